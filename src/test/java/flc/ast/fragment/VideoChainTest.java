package flc.ast.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.otaliastudios.cameraview.CameraHost;
import com.otaliastudios.cameraview.CameraView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import flc.ast.HomeActivity;
import flc.ast.activity.MediaStoreProvider;
import flc.ast.activity.AppDriver;
import flc.ast.activity.ShotVideoResultActivity;
import flc.ast.activity.TextAddActivityTest;

import jyfh.xhqb.nkre.R;

/** Recording on the video tab, the result screen, and its cut, filter and text editors. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoChainTest {
    private final byte[] recording = "frames of a three second clip".getBytes();
    private HomeActivity home;

    @Before
    public void device() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION);
        CameraHost.install();
        home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
    }

    /** Records a clip on the video tab and opens the marked result. */
    private ShotVideoResultActivity record() throws Exception {
        home.findViewById(R.id.llVideo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CameraView camera = home.findViewById(R.id.cameraView);
        // The first tap gets the permissions and opens the camera.
        home.findViewById(R.id.ivCameraShoot).performClick();
        AppDriver.await(camera::isOpened);
        home.findViewById(R.id.ivCameraShoot).performClick();
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), recording);
        CameraHost.records(camera, clip);
        AppDriver.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        ShotVideoResultActivity result = (ShotVideoResultActivity) AppDriver.next(home);
        ShadowMediaMetadataRetriever.addMetadata(ShotVideoResultActivity.videoPath, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        return result;
    }

    private void savedVideoIsTheClip() throws Exception {
        AppDriver.await(() -> MediaStoreProvider.videos.size() == 1 && ShadowToast.getLatestToast() != null);
        assertArrayEquals(recording, Files.readAllBytes(new File(MediaStoreProvider.videos.get(0)).toPath()));
        MediaStoreProvider.videos.clear();
        ShadowToast.reset();
    }

    /** Opens the editor that the result screen's edit dialog offers at the given entry. */
    private Activity edit(ShotVideoResultActivity result, int entry) throws Exception {
        result.findViewById(R.id.llVideoResultEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        return AppDriver.next(result);
    }

    @Test
    public void recordingIsMarkedAndSavedOnRequestOrAtOnceWithAutoSave() throws Exception {
        ShotVideoResultActivity result = record();
        assertEquals(0, MediaStoreProvider.videos.size());
        result.findViewById(R.id.ivVideoResultDownload).performClick();
        savedVideoIsTheClip();

        // The drawer's artwork row turns auto-save on: the next result saves itself.
        home.findViewById(R.id.llSettingsArtwork).performClick();
        result = record();
        savedVideoIsTheClip();
        result.findViewById(R.id.ivVideoResultDownload).performClick();
        assertEquals(result.getString(R.string.save_auto_album), TextAddActivityTest.toast());
    }

    @Test
    public void editorsCutFilterAndWriteTextThenSave() throws Exception {
        ShotVideoResultActivity result = record();

        Activity cut = edit(result, R.id.tvDialogSelKind1);
        cut.findViewById(R.id.tvVideoCutSave).performClick();
        assertEquals(cut.getString(R.string.cut_tip), TextAddActivityTest.toast());
        // The end slider is moved to two thirds of the clip.
        View track = cut.findViewById(R.id.scrollClipView);
        long now = SystemClock.uptimeMillis();
        track.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, track.getWidth() * 2 / 3f, 1, 0));
        cut.findViewById(R.id.tvVideoCutSave).performClick();
        savedVideoIsTheClip();

        Activity filter = edit(result, R.id.tvDialogSelKind2);
        filter.findViewById(R.id.rbVideoFilterGrey).performClick();
        filter.findViewById(R.id.tvVideoFilterSave).performClick();
        savedVideoIsTheClip();

        Activity text = edit(result, R.id.tvDialogSelKind3);
        ((EditText) text.findViewById(R.id.etVideoText)).setText("Summit");
        text.findViewById(R.id.tvVideoTextRight).performClick();
        text.findViewById(R.id.tvVideoTextSave).performClick();
        savedVideoIsTheClip();
    }
}
