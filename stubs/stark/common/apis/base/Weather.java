/*
 * Stand-in for the maker's weather API (stark.common.apis, not served): a city's current weather.
 */
package stark.common.apis.base;

public class Weather {
    public String city;
    public Realtime realtime;

    public static class Realtime {
        public String info;
        public String temperature;
    }
}
