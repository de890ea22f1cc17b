/*
 * Stand-in for the maker's framework (stark.common, not served): the status bar.
 */
package stark.common.basic.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class StatusBarUtils {

    /** Lets the content run under a transparent status bar; flag adds a system UI flag. */
    public static void setStatusBarTranslate(Activity activity, int flag) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | flag);
    }
}
