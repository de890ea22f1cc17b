/*
 * Robolectric tests of the launcher screen. Each test starts HomeActivity through the package's
 * launch intent. The tests check the default tool tab, the video tab's mode broadcast, the
 * settings drawer and the auto-save toggle.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import androidx.core.view.GravityCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import flc.ast.fragment.ToolFragment;

import jyfh.xhqb.nkre.R;

import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Checks that the launch intent resolves to HomeActivity in singleTask mode. It then runs the
     * activity through create, start and resume, and returns it visible.
     */
    private HomeActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        try {
            // Screens that go home after a save reach the one home, not a second one.
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(launch.getComponent(), 0).launchMode);
        } catch (PackageManager.NameNotFoundException e) {
            // Turns a missing component into a test failure, so start() needs no throws clause.
            throw new AssertionError(e);
        }
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, launch).setup();
        return controller.get();
    }

    @Test
    public void launcherStartsHomeOnTheToolTab() {
        HomeActivity home = start();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragContent) instanceof ToolFragment);
        assertTrue(home.findViewById(R.id.ivToolMakePhoto).isShown());
        // The tool tab's selected marker shows by default.
        assertEquals(View.VISIBLE, home.mDataBinding.tvToolSel.getVisibility());
    }

    @Test
    public void videoTabSendsVideoModeAndSettingsOpensDrawer() {
        HomeActivity home = start();
        final Boolean[] mode = new Boolean[1];
        // Registered as CameraFragment registers its receiver.
        home.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mode[0] = intent.getBooleanExtra("Shoot_Mode", false);
            }
        }, new IntentFilter("ACTION_SHOOT_MODE"));
        // Switches to the video tab. Idling the main looper delivers the broadcast to the receiver
        // above.
        home.mDataBinding.llVideo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A true Shoot_Mode extra means video mode.
        assertEquals(Boolean.TRUE, mode[0]);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragContent).isVisible());
        assertTrue(home.findViewById(R.id.cameraView).isShown());
        assertEquals(View.VISIBLE, home.mDataBinding.tvVideoSel.getVisibility());

        assertFalse(home.mDataBinding.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Returns to the tool tab first, so its settings button is shown and can be clicked.
        home.findViewById(R.id.llTool).performClick();
        home.findViewById(R.id.ivToolSettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The drawer slides open over the frames that the host draws.
        View decor = home.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Advances 20 frames of 50 ms each, about 1 s, drawing each frame so the drawer animation
        // can finish.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(canvas);
        }
        assertTrue(home.mDataBinding.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void artworkRowTogglesAutoSave() {
        HomeActivity home = start();
        // The preference is expected unset at the start, so it reads as false.
        assertFalse(SPUtil.getBoolean(home, "isAutoSave", false));
        home.mDataBinding.llSettingsArtwork.performClick();
        assertTrue(SPUtil.getBoolean(home, "isAutoSave", false));
        // The first click sets auto-save on and shows the adakai drawable. The second click sets
        // auto-save back to false.
        assertEquals(R.drawable.adakai, shadowOf(home.mDataBinding.ivSettingsArtwork.getDrawable()).getCreatedFromResId());
        home.mDataBinding.llSettingsArtwork.performClick();
        assertFalse(SPUtil.getBoolean(home, "isAutoSave", false));
    }
}
