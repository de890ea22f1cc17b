/*
 * Robolectric tests for the album screen, reached through the home screen's camera-tab thumbnail.
 * Each test registers MediaStoreProvider under the "media" authority and fills its static lists
 * with picture files. It then goes through openAlbum, which builds the home screen, switches tab,
 * taps the thumbnail and builds AlbumActivity from the intent that tap started. answer plays the
 * user's reply on the permission screen the album started. Results are checked with
 * AppDriver.await because the grid fills asynchronously.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UtilsTransActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import flc.ast.HomeActivity;

import jyfh.xhqb.nkre.R;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    @Before
    public void device() {
        // Setting up the provider runs its onCreate, which empties both media lists, so each test
        // starts with no media at all.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // The media read permissions are left out here on purpose: only the first test grants
        // them, so the second test can see the album ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Opens the album from the camera tab's thumbnail, in picture or video mode. */
    private AlbumActivity openAlbum(int tab) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clicking the tab and then idling the main looper lets the tab switch settle before the
        // thumbnail is tapped.
        home.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.ivCameraAlbum).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // The album is built from the very intent the thumbnail started, so whatever that intent
        // carries, such as the mode chosen by the tab, reaches the screen.
        assertEquals(AlbumActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AlbumActivity.class, next).setup().get();
    }

    @Test
    public void listsPicturesOnTheCameraTabAndVideosOnTheVideoTab() throws Exception {
        // Granting the read permissions straight away lets the album list at once instead of
        // starting the permission screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        MediaStoreProvider.pictures.add(AppDriver.picture("first.png", 0xFFFF0000));
        MediaStoreProvider.pictures.add(AppDriver.picture("second.png", 0xFF0000FF));
        // The video list gets a PNG file under an .mp4 name; the test only counts its row.
        MediaStoreProvider.videos.add(AppDriver.picture("clip.mp4", 0xFF00FF00));

        AlbumActivity pictures = openAlbum(R.id.llCamera);
        RecyclerView grid = pictures.findViewById(R.id.rvAlbumList);
        // Two added pictures mean two grid children once loading ends; await polls up to 500
        // times, 10 ms apart, then fails the test.
        AppDriver.await(() -> grid.getChildCount() == 2);
        assertEquals(View.GONE, pictures.findViewById(R.id.ivAlbumNoData).getVisibility());

        // A second home screen is built for the video tab; the video list holds one path, so one
        // row is awaited.
        AlbumActivity videos = openAlbum(R.id.llVideo);
        RecyclerView videoGrid = videos.findViewById(R.id.rvAlbumList);
        AppDriver.await(() -> videoGrid.getChildCount() == 1);
    }

    /** The user answers the permission screen that the album opened. */
    private void answer(int result) {
        // The intent is read from the application's shadow, not the album's, because that is where
        // the permission screen's start is recorded.
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(UtilsTransActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission gets the same reply, matching the length of the requested
        // array.
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granting on the application shadow as well keeps later permission checks in line
            // with the reply; without it a granted reply would still read as denied.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void asksForThePermissionAndShowsNoDataWithoutItOrWithoutItems() throws Exception {
        // With no grant, the denied reply should leave the no-data image shown and the list
        // hidden.
        AlbumActivity denied = openAlbum(R.id.llCamera);
        answer(PackageManager.PERMISSION_DENIED);
        AppDriver.await(() -> denied.findViewById(R.id.ivAlbumNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, denied.findViewById(R.id.rvAlbumList).getVisibility());

        // Granted but with an empty provider, the album must still fall back to the no-data image.
        AlbumActivity empty = openAlbum(R.id.llCamera);
        answer(PackageManager.PERMISSION_GRANTED);
        AppDriver.await(() -> empty.findViewById(R.id.ivAlbumNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.rvAlbumList).getVisibility());
    }
}
