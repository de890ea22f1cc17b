/*
 * Stand-in for the maker's framework (stark.common, not served): ignores a second tap that
 * comes too soon after the first.
 */
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static long lastClick;

    /** True when the last tap was less than half a second ago. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < 500;
        lastClick = now;
        return fast;
    }
}
