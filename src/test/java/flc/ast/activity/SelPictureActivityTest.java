package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import jyfh.xhqb.nkre.R;

@RunWith(RobolectricTestRunner.class)
public class SelPictureActivityTest {
    private String first;
    private String second;

    /** Lets background work finish and the main thread run what it posted, delayed work too. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            TimeUnit.MILLISECONDS.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens, shown, the screen that the given one started last. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** On a device whose only picture is at the path, picks it for the tool of the kind and opens that tool. */
    static Activity pickOne(String path, int kind) throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        MediaStoreProvider.pictures.add(path);
        SelPictureActivity.isMore = false;
        SelPictureActivity.kind = kind;
        SelPictureActivity picker = Robolectric.buildActivity(SelPictureActivity.class).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rvSelPictureList);
        await(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        return next(picker);
    }

    static String picture(String name, int color) throws Exception {
        return picture(name, color, 40, 30);
    }

    static String picture(String name, int color, int width, int height) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Before
    public void deviceWithTwoPictures() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        first = picture("first.png", 0xFFFF0000);
        second = picture("second.png", 0xFF0000FF);
        MediaStoreProvider.pictures.addAll(Arrays.asList(first, second));
    }

    private SelPictureActivity open(boolean isMore, int kind) throws Exception {
        SelPictureActivity.isMore = isMore;
        SelPictureActivity.kind = kind;
        SelPictureActivity picker = Robolectric.buildActivity(SelPictureActivity.class).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rvSelPictureList);
        await(() -> grid.getChildCount() == 2);
        return picker;
    }

    private static View cell(SelPictureActivity picker, int position) {
        return ((RecyclerView) picker.findViewById(R.id.rvSelPictureList)).getChildAt(position);
    }

    @Test
    public void onePictureGoesToTheToolOfItsKind() throws Exception {
        SelPictureActivity picker = open(false, 4);
        cell(picker, 1).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(TextAddActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(second, TextAddActivity.imgPath);

        picker = open(false, 2);
        cell(picker, 0).performClick();
        assertEquals(DiscriminateActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, DiscriminateActivity.kind);
        assertEquals(first, DiscriminateActivity.imgUri);
    }

    @Test
    public void severalPicturesAreJoinedTheChosenWay() throws Exception {
        SelPictureActivity picker = open(true, 0);
        cell(picker, 0).performClick();
        picker.findViewById(R.id.tvSelPictureNext).performClick();
        // One picture is not enough to join.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        cell(picker, 1).performClick();
        picker.findViewById(R.id.tvSelPictureNext).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, 1, 1);
        assertEquals(SplitOriActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Arrays.asList(first, second), SplitOriActivity.listPath);
        assertEquals(false, SplitOriActivity.isOri);
    }
}
