package weather.city;

import android.database.Cursor;

import com.valtaza.weather.lib.model.bean.DbWeatherCity;

import java.util.ArrayList;
import java.util.List;

import n1.h_2;
import n1.n_2;
import n1.p_2;

import q1.e_2;

/**
 * Reads and writes the city table. Queries look up columns by name, so the table's column order
 * does not affect the mapping.
 */
public final class   CityDaoImpl implements   CityDao {
    public final n_2 db;
    public final h_2<DbWeatherCity> insertionAdapter;

    public CityDaoImpl(n_2 __db) {
        this.db = __db;
        this.insertionAdapter = new h_2<DbWeatherCity>(__db) {

            @Override
            public void a(e_2 statement, DbWeatherCity value) {
                // Bind positions 1 to 5 follow _id, id, province, city, district. _id is bound
                // unconditionally, and each nullable string takes the f branch when null instead
                // of b.
                statement.d(1, value._id);
                if (value.id == null) {
                    statement.f(2);
                } else {
                    statement.b(2, value.id);
                }

                if (value.province == null) {
                    statement.f(3);
                } else {
                    statement.b(3, value.province);
                }

                if (value.city == null) {
                    statement.f(4);
                } else {
                    statement.b(4, value.city);
                }

                if (value.district == null) {
                    statement.f(5);
                } else {
                    statement.b(5, value.district);
                }

            }
        };
    }

    @Override
    public void insertAll(List<DbWeatherCity> city) {
        // These three calls must precede the insert. j runs in finally, so it happens whether or
        // not insertion throws.
        this.db.b();
        this.db.a();
        this.db.i();

        try {
            this.insertionAdapter.d(city);
            // Reached only when every row was inserted. A throw skips it and goes straight to j.
            this.db.c.z().u();
        } finally {
            this.db.j();
        }

    }

    @Override
    public List<DbWeatherCity> findByCity(String city) {
        // Returns the rows whose city equals the argument, possibly an empty list, never null.
        p_2 _statement = p_2.a(
                "select * from city where city = ?", 1);
        int _argIndex = 1;
        if (city == null) {
            _statement.f(_argIndex);
        } else {
            _statement.b(_argIndex, city);
        }

        this.db.b();

        Cursor _cursor = p1.c_2.a(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = p1.b_2.a(_cursor, "_id");
            int _cursorIndexOfId_1 = p1.b_2.a(_cursor, "id");
            int _cursorIndexOfProvince = p1.b_2.a(_cursor, "province");
            int _cursorIndexOfCity = p1.b_2.a(_cursor, "city");
            int _cursorIndexOfDistrict = p1.b_2.a(_cursor, "district");
            // Capacity is sized from the row count so the list does not regrow.
            List<DbWeatherCity> _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                DbWeatherCity _item = new DbWeatherCity();
                // _id is read as an int with no null check, unlike the string columns.
                _item._id = _cursor.getInt(_cursorIndexOfId);
                // A NULL column stays null in the bean.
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

            return _result;
        } finally {
            // Cursor and statement are released even if mapping a row throws.
            _cursor.close();
            _statement.i();
        }
    }

    @Override
    public int count2() {
        p_2 _statement = p_2.a(
                "select count(_id) from city", 0);
        this.db.b();

        Cursor _cursor = p1.c_2.a(this.db, _statement, false, null);
        try {
            int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
                return _result;
            } else {
                _result = 0;
                return _result;
            }
        } finally {
            _cursor.close();
            _statement.i();
        }
    }

    @Override
    public List<DbWeatherCity> findByProvince(String province) {
        p_2 _statement = p_2.a(
                "select * from city where province = ?", 1);
        int _argIndex = 1;
        if (province == null) {
            _statement.f(_argIndex);
        } else {
            _statement.b(_argIndex, province);
        }

        this.db.b();

        Cursor _cursor = p1.c_2.a(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = p1.b_2.a(_cursor, "_id");
            int _cursorIndexOfId_1 = p1.b_2.a(_cursor, "id");
            int _cursorIndexOfProvince = p1.b_2.a(_cursor, "province");
            int _cursorIndexOfCity = p1.b_2.a(_cursor, "city");
            int _cursorIndexOfDistrict = p1.b_2.a(_cursor, "district");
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
            _statement.i();
        }
    }

    @Override
    public List<DbWeatherCity> getAll() {
        p_2 _statement = p_2.a(
                "select * from city", 0);
        this.db.b();

        Cursor _cursor = p1.c_2.a(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = p1.b_2.a(_cursor, "_id");
            int _cursorIndexOfId_1 = p1.b_2.a(_cursor, "id");
            int _cursorIndexOfProvince = p1.b_2.a(_cursor, "province");
            int _cursorIndexOfCity = p1.b_2.a(_cursor, "city");
            int _cursorIndexOfDistrict = p1.b_2.a(_cursor, "district");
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
            _statement.i();
        }
    }
}
