/*
 * Declares the Room database for this module and exposes the city DAO.
 */
package com.valtaza.weather.lib.model.db;

import androidx.room.RoomDatabase;

import weather.city.CityDao;

public abstract class WeatherDatabase extends RoomDatabase {
    public abstract CityDao cityDao();
}
