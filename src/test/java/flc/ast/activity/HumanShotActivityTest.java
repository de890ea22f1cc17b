/*
 * Robolectric test with native graphics for the shooting path from the ID photo screen.
 * CameraHost.install is called before the screen is built, and the test then drives the CameraView
 * through CameraHost: fails ends a shot with an error, and takes hands over a 60x80 frame. Only
 * CAMERA is granted. The test checks that the camera opens without a request, that a failed shot
 * re-enables the shutter, and that a good shot is saved to the provider and passed to
 * DiscriminateActivity by its content URI.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.otaliastudios.cameraview.CameraHost;
import com.otaliastudios.cameraview.CameraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import jyfh.xhqb.nkre.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HumanShotActivityTest {

    @Test
    public void opensWithTheCameraAloneAndItsShotGoesToThePersonCutOut() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraHost.install();
        Activity dimensions = AppDriver.fromHome(R.id.ivToolMakePhoto);
        dimensions.findViewById(R.id.ivDimensionsStartShoot).performClick();
        HumanShotActivity shot = (HumanShotActivity) AppDriver.next(dimensions);
        CameraView camera = shot.findViewById(R.id.cameraView);
        AppDriver.await(camera::isOpened);
        // CAMERA was granted before the screen was built, so no permission request should be
        // recorded.
        assertNull(shadowOf(shot).getLastRequestedPermission());

        // A shot that fails leaves the shutter working for the next one (taps half a second apart).
        View shutter = shot.findViewById(R.id.ivHumanStart);
        // Advancing the main looper a second keeps each tap clear of the half-second spacing
        // between taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shutter.performClick();
        // The shutter stays disabled while a shot is pending, so a second tap cannot start
        // another; the failure must enable it again.
        assertFalse(shutter.isEnabled());
        CameraHost.fails(camera);
        assertTrue(shutter.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shutter.performClick();
        Bitmap frame = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        // The frame's green channel is 0xA0, which is what the saved file is checked against.
        frame.eraseColor(0xFF00A000);
        CameraHost.takes(camera, frame);
        AppDriver.await(() -> shadowOf(shot).peekNextStartedActivity() != null);
        assertEquals(DiscriminateActivity.class.getName(), shadowOf(shot).getNextStartedActivity().getComponent().getClassName());
        // The shooting path leaves the static kind at 1 for the scan screen.
        assertEquals(1, DiscriminateActivity.kind);
        // The shot went to the album, and on to the cut-out by its album address.
        Bitmap saved = BitmapFactory.decodeFile(MediaStoreProvider.pictures.get(0));
        // A tolerance of 4 allows for the saved encoding shifting the channel slightly.
        assertEquals(0xA0, Color.green(saved.getPixel(30, 40)), 4);
        // The first insert into an empty picture list returns id 0, so the scan gets the images
        // URI with id 0 appended.
        assertEquals(Uri.parse(DiscriminateActivity.imgUri), ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0));
    }
}
