/*
 * Sends a click to one of two static handlers on the result activity, chosen by the action code
 * fixed at construction, and passes along the activity held by the listener.
 */
package app.altimeter;

import android.view.View;

import com.valtaza.camera.kit.height.AltimeterRetActivity;

public final class AltimeterRetClickListener implements View.OnClickListener {
    public final int action;
    public final AltimeterRetActivity activity;

    public AltimeterRetClickListener(AltimeterRetActivity altimeterRetActivity, int i) {
        this.action = i;
        this.activity = altimeterRetActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 reaches the first handler; every other action value goes to the second.
        switch (this.action) {
            case 0:
                AltimeterRetActivity.onFirstClick(this.activity, view);
                return;
            default:
                AltimeterRetActivity.onSecondClick(this.activity, view);
                return;
        }
    }
}
