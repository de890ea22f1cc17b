/*
 * Robolectric tests with native graphics for the ID photo path. The path runs from the home
 * screen's make-photo tool, through the album button, SelPictureActivity and DiscriminateActivity,
 * to MakePhotoActivity and then PreviewImgActivity. device registers the provider and grants media
 * reads, so the picker lists at once. pickFromAlbum walks the steps up to the scan. The first test
 * checks pixels of the saved composite. The second feeds a text file named .png and expects the
 * no-person tip.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import jyfh.xhqb.nkre.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DimensionsActivityTest {
    /**
     * Fill of the person picture, expected unchanged in the saved photo beside the dress.
     */
    private static final int GREEN = 0xFF00A000;

    @Before
    public void device() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** From the ID photo screen's album button, picks the device's only picture. */
    private DiscriminateActivity pickFromAlbum() throws Exception {
        // Each step is followed by AppDriver.next, which builds, shown, the activity the current
        // one started last.
        Activity dimensions = AppDriver.fromHome(R.id.ivToolMakePhoto);
        dimensions.findViewById(R.id.ivDimensionsAlbumSel).performClick();
        SelPictureActivity picker = (SelPictureActivity) AppDriver.next(dimensions);
        RecyclerView grid = picker.findViewById(R.id.rvSelPictureList);
        // One picture on the device means one row once the picker has loaded.
        AppDriver.await(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        return (DiscriminateActivity) AppDriver.next(picker);
    }

    @Test
    public void albumPictureBecomesAnIdPhotoWithBackgroundAndDress() throws Exception {
        MediaStoreProvider.pictures.add(AppDriver.picture("person.png", GREEN, 200, 300));
        DiscriminateActivity discriminate = pickFromAlbum();
        // The scan opens the maker only after a delay, so that start is awaited first.
        AppDriver.await(() -> shadowOf(discriminate).peekNextStartedActivity() != null);
        MakePhotoActivity make = (MakePhotoActivity) AppDriver.next(discriminate);
        AppDriver.await(() -> make.mDataBinding.photoView.k.size() == 1);
        make.findViewById(R.id.llMakePhotoBgColor).performClick();
        // Colour row 2 is expected to give 0xFFE53935 at the saved picture's edge.
        ChangeBackActivityTest.pick(make, R.id.rvColorList, 2);
        make.findViewById(R.id.llMakePhotoDress).performClick();
        // The man's tab is selected before row 0 of its list is picked.
        make.findViewById(R.id.tvManDress).performClick();
        ChangeBackActivityTest.pick(make, R.id.rvDressManList, 0);
        make.findViewById(R.id.tvMakePhotoComp).performClick();
        AppDriver.await(() -> shadowOf(make).peekNextStartedActivity() != null);
        // The maker hands over to the preview screen, and only the preview's save writes the file.
        PreviewImgActivity preview = (PreviewImgActivity) AppDriver.next(make);
        preview.findViewById(R.id.tvPreviewImgSave).performClick();
        AppDriver.await(() -> shadowOf(preview).peekNextStartedActivity() != null);

        // The picture fitted in the middle, the dress over its centre, the colour on both sides.
        Bitmap saved = BitmapFactory.decodeFile(MediaStoreProvider.pictures.get(1));
        // Column 5 falls in the colour margin, a quarter of the width falls on the picture beside
        // the dress, and the centre falls on the dress.
        int middle = saved.getHeight() / 2;
        assertEquals(0xFFE53935, saved.getPixel(5, middle));
        assertEquals(GREEN, saved.getPixel(saved.getWidth() / 4, middle));
        assertEquals(0xFF1F378D, saved.getPixel(saved.getWidth() / 2, middle));
    }

    @Test
    public void fileThatIsNoPictureGivesTheNoPersonTip() throws Exception {
        File notes = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.png");
        // Plain text under a .png name, so the file is listed as a picture but cannot be decoded
        // as one.
        Files.write(notes.toPath(), "not a picture".getBytes());
        MediaStoreProvider.pictures.add(notes.getPath());
        DiscriminateActivity discriminate = pickFromAlbum();
        // The tip arrives as a toast and is compared through TextAddActivityTest.toast.
        AppDriver.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(discriminate.getString(R.string.no_dist_human), TextAddActivityTest.toast());
    }
}
