/*
 * Stand-in for the maker's weather API (stark.common.apis, not served): a city's living index,
 * which the stand-in's data file does not hold.
 */
package stark.common.apis.base;

public class WeatherLivingIndex {
}
