/*
 * Stand-in for the maker's framework (stark.common, not served): ad and statistics events. A plain stand-in:
 * it shows no ads and records nothing.
 */
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /** Would show a banner ad in container. */
    public void statEvent1(Activity activity, ViewGroup container) {
    }
}
