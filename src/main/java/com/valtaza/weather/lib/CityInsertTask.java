/*
 * An RxUtil callback in two steps. doBackground inserts the city list and emits whether the
 * database now holds city data. accept then passes that flag, with the stored callback, to
 * WeatherManager.handleCallback.
 */
package com.valtaza.weather.lib;

import com.valtaza.weather.lib.model.bean.DbWeatherCity;
import com.valtaza.weather.lib.model.db.CityDbHelper;

import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Stores the fetched city rows off the main thread, then reports the first-run load as done.
 */
public class CityInsertTask implements RxUtil.Callback<Boolean> {
    private final WeatherManager.InitCallback callback;
    private final List<DbWeatherCity> list;

    public CityInsertTask(WeatherManager.InitCallback callback, List<DbWeatherCity> list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        CityDbHelper.insertCity(list);
        // Checked after the insert, so the flag reflects what the database holds rather than
        // whether this insert alone added rows.
        emitter.onNext(CityDbHelper.hasCityData());
    }

    @Override
    public void accept(Boolean success) {
        WeatherManager.handleCallback(callback, success);
    }
}
