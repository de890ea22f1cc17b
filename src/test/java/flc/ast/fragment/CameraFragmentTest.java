/*
 * Robolectric tests of the home screen's camera tab, which is driven through CameraHost. Setup
 * registers the media provider, grants the permissions, installs the camera host, shows
 * HomeActivity, switches to the camera tab and opens the camera in picture mode. shootAndSave
 * feeds a solid green frame as the taken picture and follows it through PreviewShootActivity. It
 * checks that saving returns home and records the path, then decodes the file. The tests use the
 * green pixels to tell the photo apart from any watermark drawn over it. They also check that a
 * failed shot keeps the shutter enabled, and that an unknown place closes the location dialog and
 * leaves no mode receiver after destroy.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraHost;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Mode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import flc.ast.HomeActivity;
import flc.ast.activity.MediaStoreProvider;
import flc.ast.activity.PreviewShootActivity;
import flc.ast.activity.AppDriver;
import flc.ast.activity.SignetExtraActivity;
import flc.ast.activity.TextAddActivityTest;

import jyfh.xhqb.nkre.R;

import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class CameraFragmentTest {
    /**
     * Every photo pixel has this colour, so any other colour in a saved picture came from the
     * overlay.
     */
    private static final int GREEN = 0xFF00A000;
    /**
     * Kept so that a test can drive the activity through pause, stop and destroy.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    /** Shoots a green frame on the camera tab and saves it from the preview; returns the saved picture. */
    private Bitmap shootAndSave() throws Exception {
        home.findViewById(R.id.ivCameraPicShoot).performClick();
        View preview = home.findViewById(R.id.rlShoot);
        // The frame has the preview view's size. The test then measures the watermark area in
        // saved-picture pixels using on-screen view sizes.
        Bitmap frame = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
        frame.eraseColor(GREEN);
        // CameraHost hands the frame to the CameraView as if the camera had taken it.
        CameraHost.takes(home.findViewById(R.id.cameraView), frame);
        AppDriver.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        PreviewShootActivity shot = (PreviewShootActivity) AppDriver.next(home);
        // Waits for the preview image to load, so that saving has a picture to write.
        AppDriver.await(() -> ((ImageView) shot.findViewById(R.id.ivPreviewShootImg)).getDrawable() != null);
        shot.findViewById(R.id.tvPreviewShootSave).performClick();
        AppDriver.await(() -> shadowOf(shot).peekNextStartedActivity() != null);
        // Saving ends by starting HomeActivity, and the next started activity is consumed here.
        assertEquals(HomeActivity.class.getName(), shadowOf(shot).getNextStartedActivity().getComponent().getClassName());
        // The last entry in the provider is the picture this save inserted.
        String path = MediaStoreProvider.pictures.get(MediaStoreProvider.pictures.size() - 1);
        // The saved path must also be stored in the "Save_Path" preference.
        assertEquals(path, SPUtil.getString(home, "Save_Path", ""));
        return BitmapFactory.decodeFile(path);
    }

    @Before
    public void cameraTab() throws Exception {
        // Registers the test's media provider under the "media" authority, so inserts from the app
        // are recorded in its lists.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Grants the permissions up front so that the first shutter tap opens the camera without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION);
        // Runs before the activity is built, so the CameraView on the tab is created with the test
        // host already installed.
        CameraHost.install();
        // visible() attaches the window, so views are measured and laid out and their sizes and
        // isShown are meaningful.
        controller = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        home = controller.get();
        home.findViewById(R.id.llCamera).performClick();
        // Lets the tab switch finish before the shutter is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The first tap gets the permissions and opens the camera.
        home.findViewById(R.id.ivCameraPicShoot).performClick();
        CameraView camera = home.findViewById(R.id.cameraView);
        // Blocks until the camera reports it is open, so later shots are not refused.
        AppDriver.await(camera::isOpened);
        // The camera takes pictures on this tab: in video mode it refuses them.
        assertEquals(Mode.PICTURE, camera.getMode());
    }

    /** Types a text into the extras line's own screen and hands it back to the camera tab. */
    private void enterExtra(Dialog extras, int lineId, String text) {
        // Tapping a line starts SignetExtraActivity; getNextStartedActivity then takes that intent
        // off the queue.
        extras.findViewById(lineId).performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        // Builds the editing screen from the intercepted intent, so it gets the extras that the
        // camera tab sent.
        SignetExtraActivity screen = Robolectric.buildActivity(SignetExtraActivity.class, edit).setup().get();
        ((EditText) screen.findViewById(R.id.etExtraText)).setText(text);
        screen.findViewById(R.id.tvExtraComp).performClick();
        // Delivers that screen's result to HomeActivity as if it had finished, and this is how the
        // dialog learns the entered text.
        shadowOf(home).receiveResult(edit, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void photoIsSavedWithTheTemplateAndItsExtras() throws Exception {
        // Opens the template panel; signetLayout1 picks the first template.
        home.findViewById(R.id.ivCameraPicSignet).performClick();
        home.findViewById(R.id.signetLayout1).performClick();
        View signet = home.findViewById(R.id.ivCameraSignetImg);
        // Waits until the template is shown and laid out, because it is tapped next and its height
        // is used later.
        AppDriver.await(() -> signet.isShown() && signet.getWidth() > 0);
        // Tapping the placed template opens the extras dialog, which is taken from ShadowDialog on
        // the next line.
        signet.performClick();
        Dialog extras = ShadowDialog.getLatestDialog();
        // Without a name the cameraman line cannot be turned on.
        extras.findViewById(R.id.ivDialogSignetExtraCameraman).performClick();
        assertEquals(home.getString(R.string.please_add_cameraman), TextAddActivityTest.toast());

        enterExtra(extras, R.id.llDialogSignetExtraCameraman, "Li Lei");
        enterExtra(extras, R.id.llDialogSignetExtraRemarks, "Site A");
        // The lines can be switched on now that they have text.
        extras.findViewById(R.id.ivDialogSignetExtraCameraman).performClick();
        extras.findViewById(R.id.ivDialogSignetExtraRemarks).performClick();
        extras.findViewById(R.id.tvDialogSignetExtraComp).performClick();
        TextView cameraman = home.findViewById(R.id.tvSignetExtraCameraman);
        TextView remarks = home.findViewById(R.id.tvSignetExtraRemarks);
        // Each shown line has its label, a space and the entered text.
        assertEquals(home.getString(R.string.cameraman_text) + " Li Lei", cameraman.getText().toString());
        assertEquals(home.getString(R.string.remarks_text) + " Site A", remarks.getText().toString());
        // Waits for layout so that the extras lines have a size before the shot is taken.
        AppDriver.await(() -> remarks.isShown() && remarks.getHeight() > 0);

        Bitmap marked = shootAndSave();
        // The template and its extras sit where they stood on the preview; the rest is the photo.
        View watermark = home.findViewById(R.id.llCameraView);
        // The watermark's offset is the preview rate times the picture size. For example, a
        // 360-pixel-wide picture and a rate of 0.1 give left = (int) 36.0 = 36.
        int left = (int) (marked.getWidth() * PreviewShootActivity.watermarkLeftRate);
        int top = (int) (marked.getHeight() * PreviewShootActivity.watermarkTopRate);
        // The allowed area has the watermark view's on-screen size. This holds because the frame
        // was made the size of the preview.
        Rect area = new Rect(left, top, left + watermark.getWidth(), top + watermark.getHeight());
        int underTemplate = 0;
        for (int x = 0; x < marked.getWidth(); x++) {
            for (int y = 0; y < marked.getHeight(); y++) {
                if (marked.getPixel(x, y) == GREEN) continue;
                // Every non-green pixel must fall inside the watermark area.
                assertTrue(area.contains(x, y));
                // Counts drawn pixels below the template's own height, which can only come from
                // the extras lines under it.
                if (y >= top + signet.getHeight()) underTemplate++;
            }
        }
        assertTrue(underTemplate > 0);
    }

    @Test
    public void photoWithoutTemplateIsSavedAsTaken() throws Exception {
        // A shot that fails leaves the shutter working for the next one.
        home.findViewById(R.id.ivCameraPicShoot).performClick();
        CameraHost.fails(home.findViewById(R.id.cameraView));
        // After the failure, the shutter must stay enabled so that shootAndSave can take a second
        // shot.
        assertTrue(home.findViewById(R.id.ivCameraPicShoot).isEnabled());
        Bitmap plain = shootAndSave();
        for (int x = 0; x < plain.getWidth(); x++) {
            for (int y = 0; y < plain.getHeight(); y++) {
                // Every pixel must be exactly green: nothing is drawn over the photo and no colour
                // changes.
                assertEquals(GREEN, plain.getPixel(x, y));
            }
        }
    }

    /** The host's geocoder: every point lies in a town that the weather service does not know. */
    @Implements(Geocoder.class)
    public static class NowhereGeocoder {
        /**
         * Replaces Geocoder.getFromLocation. It ignores the coordinates and the limit and always
         * returns one address whose locality is "Nowhere".
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("Nowhere");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = NowhereGeocoder.class)
    public void aPlaceWithoutWeatherLeavesTheCameraUsableAndTheClosedAppHearsNoModes() throws Exception {
        // With its cities loaded the tab looks for its place.
        AppDriver.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog looking = ShadowDialog.getLatestDialog();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.1);
        fix.setLongitude(113.3);
        // Hands the fix to the location listeners registered with LocationManager. Through the
        // shadow geocoder, that fix resolves to "Nowhere".
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the place has no weather, the dialog must be closed so that the camera can be used.
        assertFalse(looking.isShowing());

        // Runs the full teardown, so that anything registered with the application should be
        // unregistered.
        controller.pause().stop().destroy();
        // No receiver for "ACTION_SHOOT_MODE" may remain registered once the activity is
        // destroyed.
        assertTrue(shadowOf(home.getApplication()).getReceiversForIntent(new Intent("ACTION_SHOOT_MODE")).isEmpty());
    }
}
