/*
 * Robolectric tests with native graphics for the join tool. device puts a red and a blue 40x30
 * picture into the provider. join picks both in the multi picker and checks that one picture alone
 * opens no choice dialog. It then clicks the chosen list item, builds the joining screen, saves,
 * expects a return home and decodes the saved file at index 2. The tests check the sizes and
 * colour placement of the vertical and side-by-side joins, and that the free puzzle contains both
 * colours.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.HomeActivity;

import jyfh.xhqb.nkre.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplitActivityTest {
    private static final int RED = 0xFFFF0000;
    private static final int BLUE = 0xFF0000FF;

    @Before
    public void deviceWithTwoPictures() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        MediaStoreProvider.pictures.add(AppDriver.picture("red.png", RED));
        // Both pictures use AppDriver's default 40x30 size, so a join has a known size.
        MediaStoreProvider.pictures.add(AppDriver.picture("blue.png", BLUE));
    }

    /** Picks both pictures in the multi picker, chooses a way to join them and saves. */
    private Bitmap join(int choice, int saveButton) throws Exception {
        Activity picker = AppDriver.fromHome(R.id.llToolSplit);
        RecyclerView grid = picker.findViewById(R.id.rvSelPictureList);
        AppDriver.await(() -> grid.getChildCount() == 2);
        // Selecting one picture and pressing next must open no dialog.
        grid.getChildAt(0).performClick();
        picker.findViewById(R.id.tvSelPictureNext).performClick();
        // One picture is not enough to join.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        grid.getChildAt(1).performClick();
        // With two selected, next opens the AlertDialog whose list items pick the way to join.
        picker.findViewById(R.id.tvSelPictureNext).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, choice, choice);
        Activity joiner = AppDriver.next(picker);
        // The screen is used only once the choice dialog has closed.
        AppDriver.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        joiner.findViewById(saveButton).performClick();
        // Saving ends by going home.
        AppDriver.await(() -> shadowOf(joiner).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(joiner).getNextStartedActivity().getComponent().getClassName());
        // Index 2 because the two inputs occupy 0 and 1 and the provider appends the saved
        // picture.
        return BitmapFactory.decodeFile(MediaStoreProvider.pictures.get(2));
    }

    @Test
    public void joinsVerticallyAndSideBySide() throws Exception {
        Bitmap vertical = join(0, R.id.tvSplitOriRight);
        // Stacking two 40x30 pictures gives 40x60: row 10 falls in the red top, row 50 in the blue
        // bottom.
        assertEquals(40, vertical.getWidth());
        assertEquals(60, vertical.getHeight());
        assertEquals(RED, vertical.getPixel(20, 10));
        assertEquals(BLUE, vertical.getPixel(20, 50));

        // Removing the first result lets the next save land at index 2 again, where join reads it.
        MediaStoreProvider.pictures.remove(2);
        Bitmap sideBySide = join(1, R.id.tvSplitOriRight);
        // Side by side gives 80x30: column 10 falls in red, column 70 in blue.
        assertEquals(80, sideBySide.getWidth());
        assertEquals(30, sideBySide.getHeight());
        assertEquals(RED, sideBySide.getPixel(10, 15));
        assertEquals(BLUE, sideBySide.getPixel(70, 15));
    }

    @Test
    public void puzzleSavesBothPictures() throws Exception {
        Bitmap puzzle = join(2, R.id.tvSplitFreeRight);
        boolean red = false, blue = false;
        // Sampling every fourth pixel only checks that both colours appear, without fixing where
        // the puzzle places each picture.
        for (int x = 0; x < puzzle.getWidth(); x += 4) {
            for (int y = 0; y < puzzle.getHeight(); y += 4) {
                red |= puzzle.getPixel(x, y) == RED;
                blue |= puzzle.getPixel(x, y) == BLUE;
            }
        }
        assertTrue(red && blue);
    }
}
