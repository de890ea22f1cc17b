package com.valtaza.weather.lib.model.db;

import n1.n_2;
import weather.city.CityDao;

/**
 * Database whose only DAO is cityDao.
 */
public abstract class WeatherDatabase extends n_2 {
    public abstract CityDao cityDao();
}
