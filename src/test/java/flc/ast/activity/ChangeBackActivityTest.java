/*
 * Robolectric tests with native graphics for the background-change path. A picture picked from the
 * home screen's background tool goes through DiscriminateActivity's scan to ChangeBackActivity,
 * where a colour and a size are chosen and the result is saved into MediaStoreProvider. pick is
 * shared with other tests: it waits for a list to get rows, scrolls the wanted position into place
 * and clicks that row. The second test builds DiscriminateActivity itself through its static kind
 * and imgUri fields and checks that tearing it down stops the scan.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import jyfh.xhqb.nkre.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeBackActivityTest {
    /**
     * Fill of the person picture, so it can be told apart from the chosen background in the saved
     * result.
     */
    private static final int GREEN = 0xFF00A000;

    public static void pick(Activity screen, int list, int position) throws Exception {
        RecyclerView items = screen.findViewById(list);
        AppDriver.await(() -> items.getChildCount() > 0);
        // Scrolling alone does not bind the row; the next await holds until the holder exists,
        // since findViewHolderForAdapterPosition returns null for rows not yet laid out.
        items.scrollToPosition(position);
        AppDriver.await(() -> items.findViewHolderForAdapterPosition(position) != null);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void savesThePersonOnTheColourCutToTheSizesRatio() throws Exception {
        DiscriminateActivity discriminate = (DiscriminateActivity) AppDriver.pickOne(
                AppDriver.picture("person.png", GREEN, 100, 300), R.id.llToolBackground);
        // The scan opens the next screen only after a delay, so that start is awaited rather than
        // read at once.
        AppDriver.await(() -> shadowOf(discriminate).peekNextStartedActivity() != null);
        ChangeBackActivity change = (ChangeBackActivity) AppDriver.next(discriminate);
        AppDriver.await(() -> change.mDataBinding.imageView.k.size() == 1);

        change.findViewById(R.id.llChangeBackBgColor).performClick();
        // Colour row 3 is expected to give 0xFF2F80ED on the saved background.
        pick(change, R.id.rvColorList, 3);
        change.findViewById(R.id.llChangeBackSize).performClick();
        // 35x53 mm, 413x625 px, frames at a width to height ratio of 0.66.
        pick(change, R.id.rvSizeList, 5);
        change.findViewById(R.id.tvChangeBackComp).performClick();
        // The started screen marks the end of saving, after the file has been written.
        AppDriver.await(() -> shadowOf(change).peekNextStartedActivity() != null);

        // Index 1 because index 0 is the picked picture and the provider's insert appends the
        // saved one.
        Bitmap saved = BitmapFactory.decodeFile(MediaStoreProvider.pictures.get(1));
        int middle = saved.getHeight() / 2;
        // Column 2 at mid-height lies in the background beside the person.
        assertEquals(0xFF2F80ED, saved.getPixel(2, middle));
        assertEquals(GREEN, saved.getPixel(saved.getWidth() / 2, middle));
        // The cut keeps the frame less 35 px each way.
        assertEquals(413.0 / 625, (saved.getWidth() + 35.0) / (saved.getHeight() + 35.0), 0.01);
    }

    @Test
    public void leavingTheScanStopsItAndOpensNoScreen() throws Exception {
        // No screen starts the scan here, so its static inputs are set before building.
        DiscriminateActivity.kind = 2;
        DiscriminateActivity.imgUri = Uri.fromFile(new File(AppDriver.picture("person.png", GREEN, 100, 300))).toString();
        // Only create, start and resume are run, enough to start the scan.
        ActivityController<DiscriminateActivity> scan = Robolectric.buildActivity(DiscriminateActivity.class).create().start().resume();
        View line = scan.get().findViewById(R.id.ivDiscriminateScanLine);
        scan.pause().stop().destroy();
        // The translation is read after destroy; three seconds of main-looper time then pass. An
        // unchanged value shows the scan-line movement stopped, and no started activity shows the
        // scan opened no next screen.
        float at = line.getTranslationY();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(at, line.getTranslationY(), 0);
        assertNull(shadowOf(scan.get()).getNextStartedActivity());
    }
}
