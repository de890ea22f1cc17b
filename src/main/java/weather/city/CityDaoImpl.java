/*
 * Implements the city table access by hand over a Room database. Each read acquires a pooled
 * RoomSQLiteQuery, binds any argument, runs it through DBUtil.query and maps every cursor row to a
 * new DbWeatherCity, then closes the cursor and releases the statement in finally. insertAll
 * writes a whole list through one insertion adapter inside a single transaction. Column indices
 * are looked up by name on every call, so a missing column throws before any row is read.
 */
package weather.city;

import android.database.Cursor;

import com.valtaza.weather.lib.model.bean.DbWeatherCity;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class   CityDaoImpl implements   CityDao {
    /**
     * Shared by every method; reads and the transaction in insertAll all go through it.
     */
    public final RoomDatabase db;
    /**
     * Created once in the constructor and reused by every insertAll call.
     */
    public final EntityInsertionAdapter<DbWeatherCity> insertionAdapter;

    public CityDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<DbWeatherCity>(__db) {
            // OR REPLACE means a row whose _id, or any other unique value, matches an existing row
            // overwrites that row instead of failing the insert.
            @Override
            public String createQuery() {
                // A zero _id lets SQLite assign the next row id.
                return "INSERT OR REPLACE INTO `city` (`_id`,`id`,`province`,`city`,`district`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DbWeatherCity value) {
                // Bind positions 1 to 5 follow _id, id, province, city, district. _id is bound
                // unconditionally, and each nullable string takes bindNull when null instead
                // of bindString.
                statement.bindLong(1, value._id);
                if (value.id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.id);
                }

                if (value.province == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.province);
                }

                if (value.city == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.city);
                }

                if (value.district == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.district);
                }

            }
        };
    }

    @Override
    public void insertAll(List<DbWeatherCity> city) {
        // These three calls must precede the insert. endTransaction runs in finally, so it happens whether or
        // not insertion throws.
        this.db.assertNotSuspendingTransaction();
        this.db.assertNotMainThread();
        this.db.beginTransaction();

        try {
            // The adapter inserts the rows in list order, so two rows with the same _id leave only
            // the later one; an empty list commits an empty transaction.
            this.insertionAdapter.insert(city);
            // Reached only when every row was inserted. A throw skips it and goes straight to endTransaction.
            this.db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
        } finally {
            // A transaction that was never marked successful is rolled back here, so a failure
            // partway through leaves none of the rows written.
            this.db.endTransaction();
        }

    }

    @Override
    public List<DbWeatherCity> findByCity(String city) {
        // The second argument is the number of bind arguments; the pooled statement must be
        // released afterwards, which the finally block does.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "select * from city where city = ?", 1);
        int _argIndex = 1;
        // A null city binds SQL NULL, and "city = NULL" matches no row in SQL, so null input
        // yields an empty list, not rows with a null city.
        if (city == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, city);
        }

        this.db.assertNotSuspendingTransaction();

        // false asks for the cursor not to be copied into memory first, and null passes no
        // cancellation signal.
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // _id and id are separate columns; getColumnIndexOrThrow throws
            // IllegalArgumentException when a name is absent from the result.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
            int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
            // The row count only sizes the list up front; rows are still added one by one below.
            List<DbWeatherCity> _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                DbWeatherCity _item = new DbWeatherCity();
                _item._id = _cursor.getInt(_cursorIndexOfId);
                // Each nullable column is checked with isNull so SQL NULL becomes a Java null
                // field.
                if (_cursor.isNull(_cursorIndexOfId_1)){
                    _item.id = null;
                } else {
                    _item.id = _cursor.getString(_cursorIndexOfId_1);
                }

                if (_cursor.isNull(_cursorIndexOfProvince)) {
                    _item.province = null;
                } else {
                    _item.province = _cursor.getString(_cursorIndexOfProvince);
                }

                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _item.city = null;
                } else {
                    _item.city = _cursor.getString(_cursorIndexOfCity);
                }

                if (_cursor.isNull(_cursorIndexOfDistrict)) {
                    _item.district = null;
                } else {
                    _item.district = _cursor.getString(_cursorIndexOfDistrict);
                }

                _result.add(_item);
            }

            // An empty list, never null, is returned when no row matches.
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool, and both happen
            // even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int count2() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "select count(_id) from city", 0);
        this.db.assertNotSuspendingTransaction();

        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _result;
            // An aggregate query without GROUP BY returns exactly one row, so the zero branch is
            // reached only when the cursor has no row.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
                return _result;
            } else {
                _result = 0;
                return _result;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DbWeatherCity> findByProvince(String province) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "select * from city where province = ?", 1);
        int _argIndex = 1;
        if (province == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, province);
        }

        this.db.assertNotSuspendingTransaction();

        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
            int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
            List<DbWeatherCity> _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                DbWeatherCity _item = new DbWeatherCity();
                _item._id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfId_1)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getString(_cursorIndexOfId_1);
                }

                if (_cursor.isNull(_cursorIndexOfProvince)) {
                    _item.province = null;
                } else {
                    _item.province = _cursor.getString(_cursorIndexOfProvince);
                }

                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _item.city = null;
                } else {
                    _item.city = _cursor.getString(_cursorIndexOfCity);
                }

                if (_cursor.isNull(_cursorIndexOfDistrict)) {
                    _item.district = null;
                } else {
                    _item.district = _cursor.getString(_cursorIndexOfDistrict);
                }

                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DbWeatherCity> getAll() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "select * from city", 0);
        this.db.assertNotSuspendingTransaction();

        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // The same column lookups and row mapping as in the filtered queries; an empty table
            // yields an empty list.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
            int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
            List<DbWeatherCity> _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                DbWeatherCity _item = new DbWeatherCity();
                _item._id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfId_1)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getString(_cursorIndexOfId_1);
                }

                if (_cursor.isNull(_cursorIndexOfProvince)) {
                    _item.province = null;
                } else {
                    _item.province = _cursor.getString(_cursorIndexOfProvince);
                }

                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _item.city = null;
                } else {
                    _item.city = _cursor.getString(_cursorIndexOfCity);
                }

                if (_cursor.isNull(_cursorIndexOfDistrict)) {
                    _item.district = null;
                } else {
                    _item.district = _cursor.getString(_cursorIndexOfDistrict);
                }

                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
