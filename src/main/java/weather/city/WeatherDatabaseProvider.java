package weather.city;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.j_2;
import com.valtaza.weather.lib.model.db.WeatherDatabase;

import java.util.ArrayDeque;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import n1.e_2;
import n1.f_2;
import n1.n_2;
import n1.q_2;

/**
 * Builds the Room database by hand: configuration, implementation lookup, auto migration specs and
 * type converters, in that order.
 */
public class WeatherDatabaseProvider {

    public static WeatherDatabaseProvider instance;
    public WeatherDatabase database;


    /**
     * Throws IllegalArgumentException for a null context or a mismatched spec or converter. Throws
     * RuntimeException when the generated implementation cannot be loaded or created.
     */
    public WeatherDatabaseProvider() {
        Context context = j_2.a();
        n_2.b_2 migrationContainer = new n_2.b_2();
        if (context == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        Executor ioExecutor = l.a_2.c;
        r1.c_2 openHelperFactory = new r1.c_2();
        // write-ahead logging (3) unless the device is low on RAM (2)
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        int journalMode = activityManager != null && !activityManager.isLowRamDevice() ? 3 : 2;
        // The database file is weather.db, and both executor slots receive the same ioExecutor.
        f_2 configuration = new f_2(context, "weather.db", openHelperFactory, migrationContainer, null, true,
                journalMode, ioExecutor, ioExecutor, null, false, true, null, null, null, null, null, null);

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

        n_2 db = (n_2) implementation;
        // Must run before the steps below, because the helper lookups and the WAL setting all read
        // db.c.
        db.c = db.d(configuration);

        // match every required auto migration spec with one from the configuration
        Set requiredSpecs = db.f();
        BitSet usedSpecs = new BitSet();
        Iterator specIterator = requiredSpecs.iterator();
        while (specIterator.hasNext()) {
            Class specClass = (Class) specIterator.next();
            int foundIndex = -1;
            // Scans from the end, so when several provided specs match, the last one wins. Each
            // used index is marked.
            for (int i = configuration.f.size() - 1; i >= 0; i--) {
                if (specClass.isAssignableFrom(configuration.f.get(i).getClass())) {
                    usedSpecs.set(i);
                    foundIndex = i;
                    break;
                }
            }
            if (foundIndex < 0) {
                throw new IllegalArgumentException("A required auto migration spec (" + specClass.getCanonicalName()
                        + ") is missing in the database configuration.");
            }
            db.g.put(specClass, configuration.f.get(foundIndex));
        }
        // A provided spec that no required class claimed is an error, not ignored.
        for (int i = configuration.f.size() - 1; i >= 0; i--) {
            if (!usedSpecs.get(i)) {
                throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
            }
        }

        Iterator<o1.b_2> migrations = db.e(db.g).iterator();
        while (migrations.hasNext()) {
            o1.b_2 migration = migrations.next();
            Map migrationMap = Collections.unmodifiableMap(configuration.d.a);
            if (!migrationMap.containsKey(0)) {
                n_2.b_2 container = configuration.d;
                HashMap<Integer, TreeMap<Integer, o1.b_2>> byStartVersion = container.a;
                Integer version = 0;
                TreeMap<Integer, o1.b_2> targets = byStartVersion.get(version);
                if (targets == null) {
                    targets = new TreeMap<>();
                    container.a.put(version, targets);
                }
                o1.b_2 existing = targets.get(version);
                if (existing != null) {
                    Log.w("ROOM", "Overriding migration " + existing + " with " + migration);
                }
                targets.put(version, migration);
            }
        }

        q_2 prePackagedHelper = db.m(q_2.class, db.c);
        if (prePackagedHelper != null) {
            prePackagedHelper.g = configuration;
        }
        if (db.m(e_2.class, db.c) != null) {
            // an auto-closing open helper ends in a NullPointerException
            throw null;
        }
        // WAL is enabled only when the journal mode chosen above is 3.
        boolean writeAheadLogging = configuration.h == 3;
        db.c.setWriteAheadLoggingEnabled(writeAheadLogging);
        db.f = null;
        db.b = configuration.i;
        new ArrayDeque<>();
        db.e = configuration.g;

        // match every required type converter with one from the configuration
        Map converterMap = db.g();
        BitSet usedConverters = new BitSet();
        for (Map.Entry entry : (Set<Map.Entry>) converterMap.entrySet()) {
            Class daoClass = (Class) entry.getKey();
            for (Class converterClass : (List<Class>) entry.getValue()) {
                int foundIndex = -1;
                // Same rule as for specs: scan from the end, the last match wins, and each used
                // index is marked.
                for (int i = configuration.e.size() - 1; i >= 0; i--) {
                    if (converterClass.isAssignableFrom(configuration.e.get(i).getClass())) {
                        usedConverters.set(i);
                        foundIndex = i;
                        break;
                    }
                }
                if (foundIndex < 0) {
                    throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                            + daoClass.getCanonicalName() + " is missing in the database configuration.");
                }
                db.l.put(converterClass, configuration.e.get(foundIndex));
            }
        }
        // Any provided converter left unclaimed fails construction.
        for (int i = configuration.e.size() - 1; i >= 0; i--) {
            if (!usedConverters.get(i)) {
                Object converter = configuration.e.get(i);
                throw new IllegalArgumentException("Unexpected type converter " + converter
                        + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
            }
        }
        // Assigned last, so any failure above leaves the field unset.
        this.database = (WeatherDatabase) db;
    }

}
