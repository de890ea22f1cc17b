/*
 * Robolectric tests of the video tab and the screens that follow a recording. Setup registers the
 * media provider, grants permissions, installs CameraHost and shows HomeActivity. videoTab opens
 * the camera, and record writes a fixed byte clip that CameraHost reports as the recording. The
 * VideoHandle editor in stubs copies its input unchanged, so each saved video, whether plain, cut,
 * filtered or with text, is checked to be byte-for-byte the recorded clip. Overlay pictures that
 * the screens write as PNGs are checked by their pixels instead. The last test reopens each video
 * screen with an empty path and checks that playing and closing them does not throw.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import com.blankj.utilcode.util.PathUtils;
import com.otaliastudios.cameraview.CameraHost;
import com.otaliastudios.cameraview.CameraView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import flc.ast.HomeActivity;
import flc.ast.activity.MediaStoreProvider;
import flc.ast.activity.AppDriver;
import flc.ast.activity.ChangeBackActivityTest;
import flc.ast.activity.ShotVideoResultActivity;
import flc.ast.activity.TextAddActivityTest;
import flc.ast.activity.VideoCutActivity;
import flc.ast.activity.VideoTextActivity;

import jyfh.xhqb.nkre.R;

/** Recording on the video tab, the result screen, and its cut, filter and text editors. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class VideoChainTest {
    /**
     * The content of every recording. savedVideoIsTheClip compares each saved video against these
     * exact bytes.
     */
    private final byte[] recording = "frames of a three second clip".getBytes();
    private HomeActivity home;

    @Before
    public void device() {
        // Same device setup as the camera tab tests, repeated before each test.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION);
        CameraHost.install();
        home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
    }

    /** Opens the video tab; the first tap on the shutter gets the permissions and opens the camera. */
    private CameraView videoTab() throws Exception {
        home.findViewById(R.id.llVideo).performClick();
        // Lets the tab switch finish before the shutter is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        CameraView camera = home.findViewById(R.id.cameraView);
        home.findViewById(R.id.ivCameraShoot).performClick();
        AppDriver.await(camera::isOpened);
        return camera;
    }

    /** Records a clip and opens the marked result. */
    private ShotVideoResultActivity record(CameraView camera) throws Exception {
        // With the camera already open, this tap starts recording.
        home.findViewById(R.id.ivCameraShoot).performClick();
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), recording);
        // CameraHost reports the written file to the CameraView as the finished recording.
        CameraHost.records(camera, clip);
        AppDriver.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        // AppDriver.next gives the activity that the home screen started, which is the result
        // screen.
        ShotVideoResultActivity result = (ShotVideoResultActivity) AppDriver.next(home);
        // Registers a 3000 ms duration for the path the result screen holds. Later screens that
        // read the duration of that path get three seconds.
        ShadowMediaMetadataRetriever.addMetadata(ShotVideoResultActivity.videoPath, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        return result;
    }

    /** The one picture that a screen wrote into the given folder of the app's data. */
    private static Bitmap written(String folder) {
        // Only .png files count. If the folder does not exist, listFiles gives null and the next
        // line throws.
        File[] files = new File(PathUtils.getInternalAppDataPath() + folder).listFiles((dir, name) -> name.endsWith(".png"));
        // Exactly one picture must be there; a leftover from an earlier step would fail the test.
        assertEquals(1, files.length);
        return BitmapFactory.decodeFile(files[0].getPath());
    }

    /** Counts the overlay's pixels that differ from the empty camera's within the view's bounds. */
    private static int drawnOver(Bitmap overlay, View view, int empty) {
        int[] at = new int[2];
        int[] origin = new int[2];
        // Both positions are in window coordinates. Subtracting the rlShoot origin gives the
        // view's offset in the overlay, which is assumed to cover rlShoot from its top-left
        // corner.
        view.getLocationInWindow(at);
        view.getRootView().findViewById(R.id.rlShoot).getLocationInWindow(origin);
        int drawn = 0;
        // For example, a view at (40, 300) with rlShoot at (0, 100) is scanned from x = 40 and y =
        // 200 over the view's width and height.
        for (int x = at[0] - origin[0]; x < at[0] - origin[0] + view.getWidth(); x++) {
            for (int y = at[1] - origin[1]; y < at[1] - origin[1] + view.getHeight(); y++) {
                if (overlay.getPixel(x, y) != empty) drawn++;
            }
        }
        return drawn;
    }

    private void savedVideoIsTheClip() throws Exception {
        // Waits for both the single saved video and the toast that reports the save.
        AppDriver.await(() -> MediaStoreProvider.videos.size() == 1 && ShadowToast.getLatestToast() != null);
        assertArrayEquals(recording, Files.readAllBytes(new File(MediaStoreProvider.videos.get(0)).toPath()));
        // Clearing the list and the toast lets the next save in the same test be awaited from a
        // clean state.
        MediaStoreProvider.videos.clear();
        ShadowToast.reset();
    }

    /** Opens the editor that the result screen's edit dialog offers at the given entry. */
    private Activity edit(ShotVideoResultActivity result, int entry) throws Exception {
        result.findViewById(R.id.llVideoResultEdit).performClick();
        // Shows the edit dialog before its entry is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        // Returns the editor activity that the entry's tap started.
        return AppDriver.next(result);
    }

    @Test
    public void recordingIsMarkedAndSavedOnRequestOrAtOnceWithAutoSave() throws Exception {
        CameraView camera = videoTab();
        home.findViewById(R.id.ivCameraSignet).performClick();
        home.findViewById(R.id.signetLayout1).performClick();
        View signet = home.findViewById(R.id.ivCameraSignetImg);
        AppDriver.await(() -> signet.isShown() && signet.getWidth() > 0);
        ShotVideoResultActivity result = record(camera);
        // The overlay burned into the video carries the template and none of the camera's controls.
        Bitmap overlay = written("/myTemporary");
        // The centre pixel is taken as the empty background, on the assumption that nothing is
        // drawn at the centre.
        int empty = overlay.getPixel(overlay.getWidth() / 2, overlay.getHeight() / 2);
        // Some template pixels must differ from the background, while the top bar, zoom and
        // exposure controls must leave none.
        assertTrue(drawnOver(overlay, signet, empty) > 0);
        assertEquals(0, drawnOver(overlay, home.findViewById(R.id.llCameraTop), empty));
        assertEquals(0, drawnOver(overlay, home.findViewById(R.id.llZoom), empty));
        assertEquals(0, drawnOver(overlay, home.findViewById(R.id.exposureLayout), empty));

        // Nothing is saved until the download button is tapped.
        assertEquals(0, MediaStoreProvider.videos.size());
        result.findViewById(R.id.ivVideoResultDownload).performClick();
        savedVideoIsTheClip();

        // The drawer's artwork row turns auto-save on: the next result saves itself.
        home.findViewById(R.id.llSettingsArtwork).performClick();
        // The same open camera records again. With auto-save on, the video is saved without any
        // tap.
        result = record(camera);
        savedVideoIsTheClip();
        result.findViewById(R.id.ivVideoResultDownload).performClick();
        // Downloading a video that was already saved automatically shows the save_auto_album tip.
        assertEquals(result.getString(R.string.save_auto_album), TextAddActivityTest.toast());
    }

    /** Drags the screen's progress bar, counted in seconds, to its end: the video goes to 3000 ms. */
    private static void seeksToTheEnd(Activity screen, int bar) {
        View seek = screen.findViewById(bar);
        long now = SystemClock.uptimeMillis();
        // Touches at x equal to the bar's full width, which is its far end, so the progress goes
        // to the maximum.
        seek.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seek.getWidth(), seek.getHeight() / 2f, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, seek.getWidth(), seek.getHeight() / 2f, 0));
        // The bar's maximum of 3 seconds becomes 3000 ms on the VideoView.
        assertEquals(3000, ((VideoView) screen.findViewById(R.id.videoView)).getCurrentPosition());
    }

    @Test
    public void cutNeedsARangeThenSavesIt() throws Exception {
        Activity cut = edit(record(videoTab()), R.id.tvDialogSelKind1);
        seeksToTheEnd(cut, R.id.sbProgress);
        // Without a moved slider there is no range, so saving only shows cut_tip.
        cut.findViewById(R.id.tvVideoCutSave).performClick();
        assertEquals(cut.getString(R.string.cut_tip), TextAddActivityTest.toast());
        // The end slider is moved to two thirds of the clip.
        View track = cut.findViewById(R.id.scrollClipView);
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN is sent, at two thirds of the track's width and one pixel from the
        // top.
        track.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, track.getWidth() * 2 / 3f, 1, 0));
        cut.findViewById(R.id.tvVideoCutSave).performClick();
        // The saved cut still equals the whole clip, because the editor in stubs copies its input.
        savedVideoIsTheClip();
    }

    @Test
    public void filterIsSaved() throws Exception {
        Activity filter = edit(record(videoTab()), R.id.tvDialogSelKind2);
        filter.findViewById(R.id.rbVideoFilterGrey).performClick();
        // The grey filter is not applied by the editor in stubs, so the saved file is the
        // unchanged clip.
        filter.findViewById(R.id.tvVideoFilterSave).performClick();
        savedVideoIsTheClip();
    }

    @Test
    public void textNeedsWordsThenIsSavedInItsColour() throws Exception {
        Activity text = edit(record(videoTab()), R.id.tvDialogSelKind3);
        seeksToTheEnd(text, R.id.sbVideoText);
        // With no words entered, saving must only show the please_input_text tip.
        text.findViewById(R.id.tvVideoTextSave).performClick();
        assertEquals(text.getString(R.string.please_input_text), TextAddActivityTest.toast());

        ((EditText) text.findViewById(R.id.etVideoText)).setText("Summit");
        text.findViewById(R.id.tvVideoTextRight).performClick();
        // The last colour, #C82222.
        ChangeBackActivityTest.pick(text, R.id.rvVideoTextColor, 13);
        text.findViewById(R.id.tvVideoTextSave).performClick();
        savedVideoIsTheClip();
        // The words are also written as a PNG under "/MyText". That picture, not the video, is
        // checked for the chosen colour.
        Bitmap words = written("/MyText");
        int inColour = 0;
        for (int x = 0; x < words.getWidth(); x++) {
            for (int y = 0; y < words.getHeight(); y++) {
                // Only exact colour matches are counted, so blended edge pixels do not count.
                if (words.getPixel(x, y) == 0xFFC82222) inColour++;
            }
        }
        assertTrue(inColour > 0);
    }

    @Test
    public void videoScreensOpenedAgainWithoutTheirVideoPlayAndClose() throws Exception {
        // Android reopens the screen it left in a new process: the video path is empty then.
        ShotVideoResultActivity.videoPath = "";
        VideoCutActivity.videoPath = "";
        VideoTextActivity.videoPath = "";
        // Each screen is built without an intent, so it has only the emptied static path.
        ActivityController<?>[] screens = {Robolectric.buildActivity(ShotVideoResultActivity.class).setup(),
                Robolectric.buildActivity(VideoCutActivity.class).setup(), Robolectric.buildActivity(VideoTextActivity.class).setup()};
        int[] plays = {R.id.ivVideoResultPlay, R.id.ivCutPlay, R.id.ivTextPlay};
        for (int i = 0; i < screens.length; i++) {
            // Tapping play with an empty path must not throw, and the same goes for the teardown
            // on the next line.
            screens[i].get().findViewById(plays[i]).performClick();
            screens[i].pause().stop().destroy();
        }
    }
}
