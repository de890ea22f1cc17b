/*
 * Provides two shared click listeners, both created once in the static block. Action 0 passes the
 * clicked view to the height activity's static onViewClick, and action 1 passes it to the splash
 * base activity's onViewClick. Neither instance holds an activity, so the same instance can be
 * attached to any view.
 */
package app.altimeter;

import android.view.View;

import com.valtaza.camera.kit.height.AltimeterDefActivity;

import stark.common.core.splash.ADBaseSplashActivity;

public final class AltimeterSplashClickListener implements View.OnClickListener {
    public static final AltimeterSplashClickListener altimeterListener;
    public static final AltimeterSplashClickListener splashListener;
    public final int action;

    public AltimeterSplashClickListener(int i) {
        this.action = i;
    }

    static {
        altimeterListener = new AltimeterSplashClickListener(0);
        splashListener = new AltimeterSplashClickListener(1);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any code other than 0 goes to the splash handler.
        switch (this.action) {
            case 0:
                AltimeterDefActivity.onViewClick(view);
                return;
            default:
                ADBaseSplashActivity.onViewClick(view);
                return;
        }
    }
}
