package weather.city;

import android.app.ActivityManager;
import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.blankj.utilcode.util.Utils;
import com.valtaza.weather.lib.model.db.WeatherDatabase;

import java.util.concurrent.Executor;

/**
 * Builds the Room database by hand: configuration, then the implementation lookup, which Room's
 * init sets up from the configuration.
 */
public class WeatherDatabaseProvider {

    public static WeatherDatabaseProvider instance;
    public WeatherDatabase database;


    /**
     * Throws IllegalArgumentException for a null context. Throws
     * RuntimeException when the generated implementation cannot be loaded or created.
     */
    public WeatherDatabaseProvider() {
        Context context = Utils.getApp();
        RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
        if (context == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
        FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
        // write-ahead logging unless the device is low on RAM
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        RoomDatabase.JournalMode journalMode = activityManager != null && !activityManager.isLowRamDevice()
                ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE;
        // The database file is weather.db, and both executor slots receive the same ioExecutor.
        DatabaseConfiguration configuration = new DatabaseConfiguration(context, "weather.db", openHelperFactory, migrationContainer, null, true,
                journalMode, ioExecutor, ioExecutor, null, false, true, null, null, null, null, null, null, null);

        // locate the generated "<Name>_Impl" class next to WeatherDatabase
        String packageName = WeatherDatabase.class.getPackage().getName();
        String canonicalName = WeatherDatabase.class.getCanonicalName();
        // A top-level a.b.Foo gives Foo_Impl, loaded as a.b.Foo_Impl. A nested a.b.Outer.Foo gives
        // Outer_Foo_Impl.
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object implementation;
        try {
            implementation = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                    WeatherDatabase.class.getClassLoader()).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for " + WeatherDatabase.class.getCanonicalName()
                    + ". " + implName + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor" + WeatherDatabase.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of " + WeatherDatabase.class.getCanonicalName());
        }

        RoomDatabase db = (RoomDatabase) implementation;
        // Opens the helper, matches auto migration specs and type converters and applies the
        // journal mode and executors of the configuration.
        db.init(configuration);
        // Assigned last, so any failure above leaves the field unset.
        this.database = (WeatherDatabase) db;
    }

}
