/*
 * Stand-in for the maker's framework (stark.common, not served): view helpers.
 */
package stark.common.basic.utils;

import android.view.View;

public class ViewUtil {

    /** Sets the listener on a view that a layout may leave out. */
    public static void setViewClickListener(View view, View.OnClickListener listener) {
        if (view != null) view.setOnClickListener(listener);
    }
}
