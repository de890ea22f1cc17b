/*
 * Stand-in for the maker's online APIs (stark.common.apis, not served). The weather API looks
 * cities and their weather up in weather_data.tsv beside this file; an unknown city fails. The
 * human API is a plain stand-in: no segmentation service runs, so it hands back the picture at
 * the Uri as it is; a picture that cannot be read fails.
 */
package stark.common.apis;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;

import com.valtaza.weather.lib.model.bean.DbWeatherCity;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import callback.OnResultCallback;
import stark.common.apis.base.Weather;
import stark.common.apis.base.WeatherLivingIndex;

public class ApiManager {

    private static final WeatherApi WEATHER_API = new WeatherApi();

    public static WeatherApi weatherApi() {
        return WEATHER_API;
    }

    public static HumanApi humanApi() {
        return new HumanApi();
    }

    public static class HumanApi {

        /** Cuts the person out of the picture at uri (a content, file or plain path Uri). */
        public void hmBodySegBmp(LifecycleOwner owner, Uri uri, OnResultCallback<Bitmap> callback) {
            Bitmap bitmap = null;
            try (InputStream in = uri.getScheme() == null ? new FileInputStream(uri.getPath())
                    : Utils.getApp().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | RuntimeException ignored) {
            }
            if (bitmap == null) {
                callback.onResult(false, "Cannot read " + uri, null);
            } else {
                callback.onResult(true, null, bitmap);
            }
        }
    }

    public static class WeatherApi {

        /** Rows of the data file: province, city, district, weather, temperature. */
        private List<String[]> rows() {
            List<String[]> rows = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    ApiManager.class.getResourceAsStream("weather_data.tsv"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.startsWith("#") && !line.trim().isEmpty()) rows.add(line.split("\t"));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return rows;
        }

        public void getWeatherCityList(LifecycleOwner owner, OnResultCallback<List<DbWeatherCity>> callback) {
            List<DbWeatherCity> cities = new ArrayList<>();
            for (String[] row : rows()) {
                DbWeatherCity city = new DbWeatherCity();
                city.id = String.valueOf(cities.size() + 1);
                city.province = row[0];
                city.city = row[1];
                city.district = row[2];
                cities.add(city);
            }
            callback.onResult(true, null, cities);
        }

        public void getCityWeather(LifecycleOwner owner, String cityName, OnResultCallback<Weather> callback) {
            for (String[] row : rows()) {
                if (row[1].equals(cityName)) {
                    Weather weather = new Weather();
                    weather.city = row[1];
                    weather.realtime = new Weather.Realtime();
                    weather.realtime.info = row[3];
                    weather.realtime.temperature = row[4];
                    callback.onResult(true, null, weather);
                    return;
                }
            }
            callback.onResult(false, "Unknown city: " + cityName, null);
        }

        public void getWeatherLivingIndex(LifecycleOwner owner, String cityName, OnResultCallback<WeatherLivingIndex> callback) {
            callback.onResult(false, "No living index for " + cityName, null);
        }
    }
}
