/*
 * Robolectric tests of the screen that adds text to a picture. Setup uses AppDriver to pick a blue
 * picture and choose the text tool. The first test types text, picks the third colour, saves, and
 * scans the saved bitmap for a pixel in that colour. The second test saves with empty text and
 * checks for the tip toast and that no picture was added. The static toast() helper is also used
 * by other test classes to read the latest toast.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import jyfh.xhqb.nkre.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextAddActivityTest {
    private TextAddActivity screen;

    /** The text of the toast that blankj's ToastUtils showed last. */
    public static String toast() {
        // Runs the main looper's pending tasks so that a toast posted by the code under test has
        // been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the message TextView of the latest toast's view. If no toast was shown,
        // getLatestToast gives null and this throws.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Before
    public void pictureChosenForText() throws Exception {
        // The returned activity is the one opened after choosing the text tool, so this cast fails
        // if that tool leads elsewhere.
        screen = (TextAddActivity) AppDriver.pickOne(AppDriver.picture("blue.png", 0xFF0000FF), R.id.llToolText);
    }

    @Test
    public void savesThePictureWithTheTextInTheChosenColour() throws Exception {
        ((EditText) screen.findViewById(R.id.etTextAdd)).setText("MMMM");
        RecyclerView colours = screen.findViewById(R.id.rvTextColorList);
        // Waits until all 16 colour rows are laid out, because getChildAt(2) below needs the third
        // row to exist.
        AppDriver.await(() -> colours.getChildCount() == 16);
        colours.getChildAt(2).performClick();
        screen.findViewById(R.id.ivTextAddShow).performClick();
        screen.findViewById(R.id.tvTextAddSave).performClick();
        // Saving ends by going home.
        AppDriver.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Index 1 is the newly saved picture. The store already holds one entry, as the empty-text
        // test shows by expecting a size of 1.
        Bitmap saved = BitmapFactory.decodeFile(MediaStoreProvider.pictures.get(1));
        boolean coloured = false;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                // A single pixel of exactly the third colour is enough to pass, so blended pixels
                // at the letter edges do not matter.
                coloured |= saved.getPixel(x, y) == 0xFFE12D2D;
            }
        }
        assertTrue(coloured);
    }

    @Test
    public void emptyTextGivesItsTipAndSavesNothing() throws Exception {
        screen.findViewById(R.id.tvTextAddSave).performClick();
        assertEquals(screen.getString(R.string.please_input_text), toast());
        // Longer than a save takes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The count stays at the one entry the store held before the tap.
        assertEquals(1, MediaStoreProvider.pictures.size());
    }
}
