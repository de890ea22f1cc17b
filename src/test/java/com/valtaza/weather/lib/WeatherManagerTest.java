/*
 * Robolectric tests of WeatherManager. They check that first-run city data is loaded and that the
 * second run completes at once. They also check that weather lookup trims names and reports
 * unknown or blank cities as failures.
 */
package com.valtaza.weather.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valtaza.weather.lib.model.db.CityDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import stark.common.apis.base.Weather;

@RunWith(RobolectricTestRunner.class)
public class WeatherManagerTest {

    @Test
    public void firstRunLoadsCitiesIntoTheDatabaseAndReportsDone() throws Exception {
        // Stays null until the callback runs, which the polling loop below uses to detect
        // completion.
        final Boolean[] done = new Boolean[1];
        WeatherManager.initCityData(success -> done[0] = success);
        // Polls at most 100 times at 20 ms, so about 2 s in total. Each time it idles the main
        // looper so that callbacks posted there run.
        for (int i = 0; i < 100 && done[0] == null; i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Boolean.TRUE, done[0]);
        assertTrue(CityDbHelper.hasCityData());
        // One row per district, one per city in the province.
        assertEquals(2, CityDbHelper.getDistrictInCity("北京").size());
        assertEquals(2, CityDbHelper.getCityInProvince("广东").size());
        // The second run finds the rows and reports at once.
        WeatherManager.initCityData(success -> done[0] = !success);
        assertFalse(done[0]);
    }

    @Test
    public void weatherTrimsTheCitySuffixAndFailsForUnknownCities() {
        final Weather[] found = new Weather[1];
        final String[] failure = new String[1];
        // The callback must run before getWeather returns, because the assertions read found at
        // once.
        WeatherManager.getWeather(null, " 武汉市 ", (ok, msg, data) -> found[0] = data);
        assertEquals("晴", found[0].realtime.info);
        assertEquals("18", found[0].realtime.temperature);
        WeatherManager.getWeather(null, "Atlantis", (ok, msg, data) -> failure[0] = ok ? null : msg);
        assertTrue(failure[0].contains("Atlantis"));
        // A blank name is rejected with the fixed parameter message, not the unknown-city one.
        WeatherManager.getWeather(null, "  ", (ok, msg, data) -> failure[0] = ok ? null : msg);
        assertEquals("The param error.", failure[0]);
    }
}
