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

import n1.f_2;
import n1.o_2;

import r1.c_2;
import weather.city.CityDao;
import weather.city.CityDaoImpl;

/**
 * Opens the database and checks that the existing city table has the shape of DbWeatherCity.
 */
public final class WeatherDatabase_Impl extends WeatherDatabase {
  public volatile CityDao daoInstance;

  @Override
  public q1.b_2 d(f_2 configuration) {
    final o_2 openCallback = new o_2(configuration, new o_2.a_2(1) {
      @Override
      public o_2.b_2 a(q1.a_2 _db) {
        // Expected shape: _id is a non-null INTEGER at primary key position 1. The other four
        // columns are nullable TEXT. There are no foreign keys or indices.
        final HashMap<String, p1.f_2.a_2> _columnsCity = new HashMap<String, p1.f_2.a_2>(5);
        _columnsCity.put("_id", new p1.f_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsCity.put("id", new p1.f_2.a_2("id", "TEXT", false, 0, null, 1));
        _columnsCity.put("province", new p1.f_2.a_2("province", "TEXT", false, 0, null, 1));
        _columnsCity.put("city", new p1.f_2.a_2("city", "TEXT", false, 0, null, 1));
        _columnsCity.put("district", new p1.f_2.a_2("district", "TEXT", false, 0, null, 1));
        final HashSet<p1.f_2.b_2> _foreignKeysCity = new HashSet<p1.f_2.b_2>(0);
        final HashSet<p1.f_2.d_2> _indicesCity = new HashSet<p1.f_2.d_2>(0);
        final p1.f_2 _infoCity = new p1.f_2("city", _columnsCity, _foreignKeysCity, _indicesCity);

        // Read the columns of the existing table
        final Cursor _columnCursor = _db.x("PRAGMA table_info(`city`)");
        final HashMap<String, p1.f_2.a_2> _existingColumns = new HashMap<String, p1.f_2.a_2>();
        try {
          // With no result columns the map stays empty, so the comparison below reports a
          // mismatch.
          if (_columnCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnCursor.getColumnIndex("name");
            final int _typeIndex = _columnCursor.getColumnIndex("type");
            final int _notNullIndex = _columnCursor.getColumnIndex("notnull");
            final int _pkIndex = _columnCursor.getColumnIndex("pk");
            final int _defaultValueIndex = _columnCursor.getColumnIndex("dflt_value");
            while (_columnCursor.moveToNext()) {
              final String _name = _columnCursor.getString(_nameIndex);
              final String _type = _columnCursor.getString(_typeIndex);
              final boolean _notNull = _columnCursor.getInt(_notNullIndex) != 0;
              final int _primaryKeyPosition = _columnCursor.getInt(_pkIndex);
              final String _defaultValue = _columnCursor.getString(_defaultValueIndex);
              _existingColumns.put(_name, new p1.f_2.a_2(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnCursor.close();
        }

        // Read the foreign keys of the existing table
        final HashSet<p1.f_2.b_2> _existingForeignKeys = new HashSet<p1.f_2.b_2>();
        final Cursor _foreignKeyCursor = _db.x("PRAGMA foreign_key_list(`city`)");
        try {
          final int _idIndex = _foreignKeyCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeyCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
          final List<p1.f_2.c_2> _ordered = p1.f_2.a(_foreignKeyCursor);
          final int _count = _foreignKeyCursor.getCount();
          for (int _i = 0; _i < _count; _i++) {
            _foreignKeyCursor.moveToPosition(_i);
            // A multi-column foreign key spans several rows. Only its seq 0 row starts a key, and
            // the key's columns are gathered from _ordered by matching id.
            if (_foreignKeyCursor.getInt(_seqIndex) == 0) {
              final int _id = _foreignKeyCursor.getInt(_idIndex);
              final ArrayList<String> _myColumns = new ArrayList<String>();
              final ArrayList<String> _refColumns = new ArrayList<String>();
              for (p1.f_2.c_2 _key : _ordered) {
                if (_key.a == _id) {
                  _myColumns.add(_key.c);
                  _refColumns.add(_key.d);
                }
              }
              _existingForeignKeys.add(new p1.f_2.b_2(_foreignKeyCursor.getString(_tableIndex),
                  _foreignKeyCursor.getString(_onDeleteIndex), _foreignKeyCursor.getString(_onUpdateIndex),
                  _myColumns, _refColumns));
            }
          }
        } finally {
          _foreignKeyCursor.close();
        }

        // Read the indices of the existing table; null when they cannot be read
        HashSet<p1.f_2.d_2> _existingIndices = null;
        final Cursor _indexCursor = _db.x("PRAGMA index_list(`city`)");
        try {
          final int _nameIndex = _indexCursor.getColumnIndex("name");
          final int _originIndex = _indexCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indexCursor.getColumnIndex("unique");
          // If any of these result columns is absent, the index set stays null.
          if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
            _existingIndices = new HashSet<p1.f_2.d_2>();
            while (_indexCursor.moveToNext()) {
              // Only indices from CREATE INDEX (origin "c") are compared. Those made by UNIQUE or
              // PRIMARY KEY constraints are skipped.
              if (!"c".equals(_indexCursor.getString(_originIndex))) {
                continue;
              }
              final p1.f_2.d_2 _index = p1.f_2.b(_db, _indexCursor.getString(_nameIndex),
                  _indexCursor.getInt(_uniqueIndex) == 1);
              // A single index that cannot be read makes the whole set null.
              if (_index == null) {
                _existingIndices = null;
                break;
              }
              _existingIndices.add(_index);
            }
          }
        } finally {
          _indexCursor.close();
        }

        final p1.f_2 _existingCity = new p1.f_2("city", _existingColumns, _existingForeignKeys, _existingIndices);
        // Any difference in columns, foreign keys or indices yields a failed result. Its message
        // carries both the expected and the found description.
        if (! _infoCity.equals(_existingCity)) {
          return new o_2.b_2(false, "city(com.valtaza.weather.lib.model.bean.DbWeatherCity).\n"
                  + " Expected:\n" + _infoCity + "\n"
                  + " Found:\n" + _existingCity);
        }
        return new o_2.b_2(true, null);
      }
    }, "88db138d6371759eb0270affb6455dc0", "a52f0d569b2310535522944e7a3ac29f");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context throws before the helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final c_2 _factory = (c_2) configuration.a;
    return new r1.b_2(_context, _name, openCallback, false);
  }

  @Override
  public androidx.room.InvalidationTracker c() {
    // There are no shadow tables or views, so invalidation tracks only the city table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "city");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CityDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends o1.a_2>> f() {
    final HashSet<Class<? extends o1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends o1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<o1.b_2> e(
      Map<Class<? extends o1.a_2>, o1.a_2> autoMigrationSpecs) {
    // No auto-migrations are registered.
    return Arrays.asList(new o1.b_2[0]);
  }

  @Override
  public CityDao cityDao() {
    // Double-checked locking on the volatile field creates the DAO once per database. Later calls
    // skip the lock.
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
