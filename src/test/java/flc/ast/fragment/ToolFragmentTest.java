package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.HomeActivity;
import flc.ast.activity.DimensionsActivity;
import flc.ast.activity.SelPictureActivity;

import jyfh.xhqb.nkre.R;

@RunWith(RobolectricTestRunner.class)
public class ToolFragmentTest {

    @Test
    public void toolEntriesStartTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ivToolMakePhoto).performClick();
        assertEquals(DimensionsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Each single-picture tool goes through the picker with its kind.
        int[] entries = {R.id.ivToolAddSignet, R.id.llToolBackground, R.id.llToolText, R.id.llToolCut};
        int[] kinds = {3, 2, 4, 5};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            assertEquals(SelPictureActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertEquals(false, SelPictureActivity.isMore);
            assertEquals(kinds[i], SelPictureActivity.kind);
        }
        home.findViewById(R.id.llToolSplit).performClick();
        assertEquals(SelPictureActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, SelPictureActivity.isMore);
    }
}
