package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.UtilsFileProvider;

import org.robolectric.Robolectric;

/**
 * The tests' application (robolectric.properties): Robolectric makes a new application for each
 * test but creates none of the manifest's providers, so this does that host part of the process
 * start, creating blankj's provider, which hands blankj's Utils this application.
 */
public class ProcessStartApplication extends Application {

    @Override
    public void onCreate() {
        Robolectric.buildContentProvider(UtilsFileProvider.class).create();
        super.onCreate();
    }
}
