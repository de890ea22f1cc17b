package flc.ast.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import flc.ast.HomeActivity;

import jyfh.xhqb.nkre.R;

/** Drives the app as a user and a device would: waits, follows started screens, picks pictures. */
public class AppDriver {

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

    /** Opens the home screen's tool tab and taps the tool entry; returns the screen it opens. */
    static Activity fromHome(int toolEntry) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(toolEntry).performClick();
        return next(home);
    }

    /**
     * On a device whose only picture is at the path, taps the home screen's tool entry, picks the
     * picture and opens the tool.
     */
    static Activity pickOne(String path, int toolEntry) throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        MediaStoreProvider.pictures.add(path);
        Activity picker = fromHome(toolEntry);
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
}
