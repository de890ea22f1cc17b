/*
 * Room implementation of WeatherDatabase at schema version 1, with a single city table.
 * createOpenHelper sets up a RoomOpenHelper delegate that creates, drops and validates that table
 * and writes the identity hash into room_master_table. onOpen stores the database and starts the
 * invalidation tracker, which watches the city table. cityDao builds one CityDaoImpl per database
 * instance, using double-checked locking on the volatile daoInstance field.
 */
package com.valtaza.weather.lib.model.db;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import weather.city.CityDao;
import weather.city.CityDaoImpl;

public final class WeatherDatabase_Impl extends WeatherDatabase {
  /**
   * Volatile, so that a CityDaoImpl published by one thread is fully visible to another thread
   * reading it outside the lock in cityDao.
   */
  public volatile CityDao daoInstance;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1. The two hash strings after the delegate are handed to RoomOpenHelper,
    // which compares them with the stored identity hash.
    final RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns and their types must stay in step with onValidateSchema and DbWeatherCity,
        // or validation fails on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `city` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `province` TEXT, `city` TEXT, `district` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for that id, so reopening rewrites the hash instead
        // of adding rows.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '88db138d6371759eb0270affb6455dc0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the city table; room_master_table is left as it is.
        _db.execSQL("DROP TABLE IF EXISTS `city`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened database for RoomDatabase, then starts change tracking on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCity = new HashMap<String, TableInfo.Column>(5);
        // Only _id is non-null, and it is primary key position 1. The four text columns are
        // nullable and have no default.
        _columnsCity.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsCity.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsCity.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, 1));
        _columnsCity.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsCity.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCity = new TableInfo("city", _columnsCity, _foreignKeysCity, _indicesCity);

        // Read the columns, foreign keys and indices of the existing table
        final TableInfo _existingCity = TableInfo.read(_db, "city");
        // Any difference in columns, foreign keys or indices fails validation, with a message
        // showing both the expected and the found table.
        if (! _infoCity.equals(_existingCity)) {
          return new RoomOpenHelper.ValidationResult(false, "city(com.valtaza.weather.lib.model.bean.DbWeatherCity).\n"
                  + " Expected:\n" + _infoCity + "\n"
                  + " Found:\n" + _existingCity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "88db138d6371759eb0270affb6455dc0", "a52f0d569b2310535522944e7a3ac29f");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A missing context stops creation with IllegalArgumentException before any helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The cast requires the configured factory to be a FrameworkSQLiteOpenHelperFactory; any other
    // type raises ClassCastException.
    final FrameworkSQLiteOpenHelperFactory _factory = (FrameworkSQLiteOpenHelperFactory) configuration.sqliteOpenHelperFactory;
    return _factory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(openCallback).build());
  }

  @Override
  public androidx.room.InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // city is the only table observed, with no shadow tables and no views.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "city");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // CityDao is registered with an empty list, so it needs no type converters.
    _typeConvertersMap.put(CityDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public void clearAllTables() {
    // Deletes every row but keeps the table itself.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `city`");
  }

  @Override
  public CityDao cityDao() {
    // Takes a fast path without locking once the DAO exists. The second null check inside the lock
    // stops two threads from each creating a DAO.
    if (daoInstance != null) {
      return daoInstance;
    } else {
      synchronized(this) {
        if(daoInstance == null) {
          daoInstance = new CityDaoImpl(this);
        }
        return daoInstance;
      }
    }
  }
}
