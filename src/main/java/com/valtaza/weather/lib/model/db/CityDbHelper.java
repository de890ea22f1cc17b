/*
 * Static queries over the city table that reduce rows to one per province, city or district. Each
 * call gets the DAO through dao(), which lazily creates the shared WeatherDatabaseProvider, then
 * runs the query. Duplicates are then collapsed by the relevant field, keeping the order in which
 * values were first seen. hasCityData and insertCity support the seeding done by
 * WeatherManager.initCityData.
 */
package com.valtaza.weather.lib.model.db;

import androidx.annotation.Keep;

import com.valtaza.weather.lib.model.bean.DbWeatherCity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import weather.city.CityDao;
import weather.city.WeatherDatabaseProvider;

@Keep
public class CityDbHelper {

    /**
     * The shared instance is created and read under the class lock, so concurrent first calls
     * build only one provider. The DAO itself is fetched after the lock is released.
     */
    private static CityDao dao() {
        WeatherDatabaseProvider provider;
        // Lazily create the shared database holder
        synchronized (WeatherDatabaseProvider.class) {
            if (WeatherDatabaseProvider.instance == null) {
                WeatherDatabaseProvider.instance = new WeatherDatabaseProvider();
            }
            provider = WeatherDatabaseProvider.instance;
        }
        return provider.database.cityDao();
    }

    /**
     * Returns whole rows, one per distinct city value. A null or empty DAO result gives a new
     * empty list, never null.
     */
    public static List<DbWeatherCity> getAllCity() {
        List<DbWeatherCity> list = new ArrayList<>();

        List<DbWeatherCity> tmp = dao().getAll();
        if (tmp == null || tmp.size() == 0) return list;

        // Keep only the first entry of each city, in original order
        LinkedHashMap<String, DbWeatherCity> map = new LinkedHashMap<>();
        for (DbWeatherCity item : tmp) {
            // Example: the rows (浙江,杭州,西湖), (浙江,杭州,滨江) and (浙江,宁波,海曙) give two entries: the 西湖 row
            // for 杭州 and the 海曙 row for 宁波. LinkedHashMap accepts a null key, so all rows with no
            // city collapse into one entry.
            if (!map.containsKey(item.city)) {
                map.put(item.city, item);
            }
        }

        Set<String> set = map.keySet();
        for (String key : set) {
            list.add(map.get(key));
        }

        return list;
    }

    /**
     * Applies the same reduction keyed by province. Each returned row is only a representative,
     * and its city and district come from whichever row appeared first.
     */
    public static List<DbWeatherCity> getProvinces() {
        List<DbWeatherCity> list = new ArrayList<>();

        List<DbWeatherCity> tmp = dao().getAll();
        if (tmp == null || tmp.size() == 0) return list;

        LinkedHashMap<String, DbWeatherCity> map = new LinkedHashMap<>();
        for (DbWeatherCity item : tmp) {
            if (!map.containsKey(item.province)) {
                map.put(item.province, item);
            }
        }

        Set<String> set = map.keySet();
        for (String key : set) {
            list.add(map.get(key));
        }

        return list;
    }

    public static List<DbWeatherCity> getCityInProvince(String province) {
        List<DbWeatherCity> list = new ArrayList<>();

        // Filtering by province is done by findByProvince. Rows are then reduced by city, as in
        // getAllCity.
        List<DbWeatherCity> tmp = dao().findByProvince(province);
        if (tmp == null || tmp.size() == 0) return list;

        LinkedHashMap<String, DbWeatherCity> map = new LinkedHashMap<>();
        for (DbWeatherCity item : tmp) {
            if (!map.containsKey(item.city)) {
                map.put(item.city, item);
            }
        }

        Set<String> set = map.keySet();
        for (String key : set) {
            list.add(map.get(key));
        }

        return list;
    }

    public static List<DbWeatherCity> getDistrictInCity(String city) {
        List<DbWeatherCity> list = new ArrayList<>();

        // Rows returned by findByCity are reduced by district, keeping the first row seen for each
        // district.
        List<DbWeatherCity> tmp = dao().findByCity(city);
        if (tmp == null || tmp.size() == 0) return list;

        LinkedHashMap<String, DbWeatherCity> map = new LinkedHashMap<>();
        for (DbWeatherCity item : tmp) {
            if (!map.containsKey(item.district)) {
                map.put(item.district, item);
            }
        }

        Set<String> set = map.keySet();
        for (String key : set) {
            list.add(map.get(key));
        }

        return list;
    }

    public static boolean hasCityData() {
        int cnt = dao().count2();
        // True as soon as count2 reports at least one row.
        return cnt > 0;
    }

    public static void insertCity(List<DbWeatherCity> list) {
        // Null or empty input returns without touching the database.
        if (list == null || list.size() == 0) return;
        dao().insertAll(list);
    }
}
