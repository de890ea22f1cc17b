/*
 * Both tests write a 300x400 green photo to the screen's static imgPath, set defPos to 0, then
 * call savesPhotoUnderModel. That helper builds the screen shown, picks a model row, saves, waits
 * for the save toast and compares pixels. processStart registers the provider with no pictures
 * added, so the saved file is always index 0.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import jyfh.xhqb.nkre.R;

/** The board and face screens, which no screen starts, opened with their static fields set. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModelScreensTest {
    private static final int GREEN = 0xFF00A000;

    @Before
    public void processStart() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /**
     * Chooses the model at the position and saves: the photo shows through the model's middle, and
     * the model, stretched over the photo, at the point given as fractions of its size.
     */
    private void savesPhotoUnderModel(Class<? extends Activity> screenClass, int list, int position, int model, float x, float y, int save) throws Exception {
        // visible() lays out the views so the model list can bind the rows pick clicks.
        Activity screen = Robolectric.buildActivity(screenClass).setup().visible().get();
        ChangeBackActivityTest.pick(screen, list, position);
        screen.findViewById(save).performClick();
        // The only sign that saving finished is the toast.
        AppDriver.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.save_to_album), TextAddActivityTest.toast());

        Bitmap saved = BitmapFactory.decodeFile(MediaStoreProvider.pictures.get(0));
        // The centre of the saved picture must still show the green photo through the model.
        assertEquals(GREEN, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        Bitmap drawn = BitmapFactory.decodeResource(screen.getResources(), model);
        // Fractions turn into pixels separately for each size: for the face, 0.03 and 0.5 on a
        // 300x400 picture give column 9 and row 200. With 0 and 0 (board) the top-left corners are
        // compared.
        assertEquals(drawn.getPixel((int) (x * drawn.getWidth()), (int) (y * drawn.getHeight())),
                saved.getPixel((int) (x * saved.getWidth()), (int) (y * saved.getHeight())));
    }

    @Test
    public void boardHoldsThePhoto() throws Exception {
        BoardActivity.imgPath = AppDriver.picture("photo.png", GREEN, 300, 400);
        BoardActivity.defPos = 0;
        // Row 2 is expected to draw the resource passed as model.
        savesPhotoUnderModel(BoardActivity.class, R.id.rvBoard, 2, R.drawable.k2, 0, 0, R.id.tvBoardSave);
    }

    @Test
    public void faceHoldsThePhoto() throws Exception {
        FaceActivity.imgPath = AppDriver.picture("photo.png", GREEN, 300, 400);
        FaceActivity.defPos = 0;
        savesPhotoUnderModel(FaceActivity.class, R.id.rvFace, 2, R.drawable.l2, 0.03f, 0.5f, R.id.tvFaceSave);
    }
}
