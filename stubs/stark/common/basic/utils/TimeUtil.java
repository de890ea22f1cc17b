/*
 * Stand-in for the maker's framework (stark.common, not served): time texts.
 */
package stark.common.basic.utils;

import java.util.Locale;

public class TimeUtil {

    /** Milliseconds as minutes and seconds, such as 65000 as "01:05". */
    public static String getMmss(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
