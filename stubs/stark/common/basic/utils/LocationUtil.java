/*
 * Stand-in for the maker's framework (stark.common, not served): location settings.
 */
package stark.common.basic.utils;

import android.content.Context;
import android.location.LocationManager;

import com.blankj.utilcode.util.Utils;

public class LocationUtil {

    public static boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isLocationEnabled();
    }
}
