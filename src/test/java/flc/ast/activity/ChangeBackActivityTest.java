package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import jyfh.xhqb.nkre.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeBackActivityTest {
    private static final int GREEN = 0xFF00A000;

    public static void pick(Activity screen, int list, int position) throws Exception {
        RecyclerView items = screen.findViewById(list);
        AppDriver.await(() -> items.getChildCount() > 0);
        items.scrollToPosition(position);
        AppDriver.await(() -> items.findViewHolderForAdapterPosition(position) != null);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void savesThePersonOnTheColourCutToTheSizesRatio() throws Exception {
        DiscriminateActivity discriminate = (DiscriminateActivity) AppDriver.pickOne(
                AppDriver.picture("person.png", GREEN, 100, 300), R.id.llToolBackground);
        AppDriver.await(() -> shadowOf(discriminate).peekNextStartedActivity() != null);
        ChangeBackActivity change = (ChangeBackActivity) AppDriver.next(discriminate);
        AppDriver.await(() -> change.mDataBinding.imageView.k.size() == 1);

        change.findViewById(R.id.llChangeBackBgColor).performClick();
        pick(change, R.id.rvColorList, 3);
        change.findViewById(R.id.llChangeBackSize).performClick();
        // The last size, 35x53 mm, frames at a width to height ratio of 0.86.
        pick(change, R.id.rvSizeList, 6);
        change.findViewById(R.id.tvChangeBackComp).performClick();
        AppDriver.await(() -> shadowOf(change).peekNextStartedActivity() != null);

        Bitmap saved = BitmapFactory.decodeFile(MediaStoreProvider.pictures.get(1));
        int middle = saved.getHeight() / 2;
        assertEquals(0xFF2F80ED, saved.getPixel(2, middle));
        assertEquals(GREEN, saved.getPixel(saved.getWidth() / 2, middle));
        // The cut keeps the frame less 35 px each way.
        assertEquals(0.86, (saved.getWidth() + 35.0) / (saved.getHeight() + 35.0), 0.01);
    }
}
