/*
 * Declares the reads, the row count and the bulk insert for the city table, implemented by
 * CityDaoImpl.
 */
package weather.city;

import com.valtaza.weather.lib.model.bean.DbWeatherCity;

import java.util.List;

public interface   CityDao {

      List<DbWeatherCity> getAll();


     List<DbWeatherCity> findByCity(String city);


      List<DbWeatherCity> findByProvince(String province);


      int count2();

      void insertAll(List<DbWeatherCity> city);
}
