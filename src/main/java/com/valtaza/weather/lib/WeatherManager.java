/*
 * Entry point for weather lookups and for seeding the local city table. getWeather and
 * getWeatherLivingIndex trim the name, report an empty name through the callback, strip one suffix
 * character and forward the request to ApiManager.weatherApi(). initCityData asks
 * CityDbHelper.hasCityData whether rows exist; it either reports success at once or fetches the
 * remote city list and hands it to CityInsertTask. Until rows are inserted, the CityDbHelper
 * queries return empty lists.
 */
package com.valtaza.weather.lib;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;

import com.valtaza.weather.lib.model.bean.DbWeatherCity;
import com.valtaza.weather.lib.model.db.CityDbHelper;

import java.util.List;

import callback.OnResultCallback;
import stark.common.apis.ApiManager;
import stark.common.apis.base.Weather;
import stark.common.apis.base.WeatherLivingIndex;
import stark.common.basic.utils.RxUtil;

/**
 * 天气管理（注意输入城市名时，若以市/区/县结尾，会自动去除尾部字符，只取前边的部分作为城市名）
 */
@Keep
public class WeatherManager {

    public static void getWeather(LifecycleOwner owner, String cityName, OnResultCallback<Weather> callback) {
        // cityName must be non-null, because trim runs before the emptiness check. A name of only
        // spaces becomes empty here.
        cityName = cityName.trim();
        if (TextUtils.isEmpty(cityName)) {
            if (callback != null) {
                callback.onResult(false, "The param error.", null);
            }
            return;
        }
        // Only the last character is checked, and at most one is removed. For example, "杭州市"
        // becomes "杭州", while "杭州" is sent unchanged.
        char lastChar = cityName.charAt(cityName.length() - 1);
        if (lastChar == '市' || lastChar == '区' || lastChar == '县') {
            cityName = cityName.substring(0, cityName.length() - 1);
        }
        ApiManager.weatherApi().getCityWeather(owner, cityName, callback);
    }

    public static void getWeatherLivingIndex(LifecycleOwner owner, String cityName, OnResultCallback<WeatherLivingIndex> callback) {
        cityName = cityName.trim();
        if (TextUtils.isEmpty(cityName)) {
            if (callback != null) {
                callback.onResult(false, "The param error.", null);
            }
            return;
        }
        char lastChar = cityName.charAt(cityName.length() - 1);
        if (lastChar == '市' || lastChar == '区' || lastChar == '县') {
            cityName = cityName.substring(0, cityName.length() - 1);
        }
        ApiManager.weatherApi().getWeatherLivingIndex(owner, cityName, callback);
    }

    /**
     * Package-visible, so other classes in this package can report completion with the same null
     * check.
     */
    static void handleCallback(InitCallback callback, boolean result) {
        if (callback != null) {
            callback.onComplete(result);
        }
    }

    private static void loadCityData(InitCallback callback) {
        ApiManager.weatherApi().getWeatherCityList(null, new OnResultCallback<List<DbWeatherCity>>() {
            @Override
            public void onResult(boolean result, String msg, List<DbWeatherCity> list) {
                // Only the list decides the outcome, and result and msg are ignored. A null or
                // empty list reports failure; a non-empty list goes to CityInsertTask along with
                // the callback.
                if (list != null && list.size() > 0) {
                    RxUtil.create(new CityInsertTask(callback, list));
                }else {
                    handleCallback(callback, false);
                }
            }
        });
    }

    public interface InitCallback {
        void onComplete(boolean success);
    }

    public static void initCityData(InitCallback callback) {
        // When the table already has rows, this reports success without any network request.
        // Otherwise the outcome comes later, through loadCityData.
        if (!CityDbHelper.hasCityData()) {
            loadCityData(callback);
        }else {
            handleCallback(callback, true);
        }
    }
}
