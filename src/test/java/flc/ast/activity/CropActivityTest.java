/*
 * Robolectric test with native graphics for the crop tool. It writes a 200x100 picture, red on its
 * left half and blue on its right, and picks it through AppDriver.pickOne. It then drags the crop
 * frame's bottom-right corner to the middle of the bottom edge and saves. The saved file must be
 * exactly the 100x100 red half. touch sends single-pointer MotionEvents straight to a view, with
 * the same down and event time.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import jyfh.xhqb.nkre.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {
    /**
     * Exact ARGB value, so getPixel can be compared with it directly.
     */
    private static final int RED = 0xFFFF0000;

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void draggingTheCornerCropsToTheFrame() throws Exception {
        // Left half red, right half blue.
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF0000FF);
        Paint red = new Paint();
        red.setColor(RED);
        // The red rectangle covers columns 0 to 100 of 200, the left half.
        new Canvas(picture).drawRect(0, 0, 100, 100, red);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "halves.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // pickOne registers the provider with this file as its only picture, so the crop's save
        // lands at index 1.
        CropActivity crop = (CropActivity) AppDriver.pickOne(file.getPath(), R.id.llToolCut);

        // The frame's bottom right corner is dragged to the middle of the picture's bottom edge.
        RectF shown = ((ImageViewTouch) crop.findViewById(R.id.imageViewTouch)).getBitmapRect();
        // Coordinates come from getBitmapRect, the picture as drawn on screen, so the drag does
        // not depend on how the picture was scaled to fit.
        View frame = crop.findViewById(R.id.cropImgView);
        // The down lands on the drawn picture's bottom-right corner, where the frame's corner sits
        // at the start.
        touch(frame, MotionEvent.ACTION_DOWN, shown.right, shown.bottom);
        touch(frame, MotionEvent.ACTION_MOVE, shown.centerX(), shown.bottom);
        touch(frame, MotionEvent.ACTION_UP, shown.centerX(), shown.bottom);
        crop.findViewById(R.id.tvCropSave).performClick();
        // Saving ends by starting a screen; that start shows the file is written.
        AppDriver.await(() -> shadowOf(crop).peekNextStartedActivity() != null);

        Bitmap saved = BitmapFactory.decodeFile(MediaStoreProvider.pictures.get(1));
        // A tolerance of 1 px allows rounding when the screen drag maps back to picture pixels,
        // e.g. 99 or 101 for 100.
        assertEquals(100, saved.getWidth(), 1);
        assertEquals(100, saved.getHeight(), 1);
        // Checking every pixel shows no blue column from the right half got into the cut.
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                assertEquals(RED, saved.getPixel(x, y));
            }
        }
    }
}
