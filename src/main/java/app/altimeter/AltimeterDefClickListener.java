/*
 * Routes a view click to one of four static handlers on the height-measuring activity, chosen by
 * the action code fixed at construction. One listener class can serve several buttons, with each
 * instance holding the activity that it passes to the handler.
 */
package app.altimeter;

import android.view.View;

import com.valtaza.camera.kit.height.AltimeterDefActivity;

public final class AltimeterDefClickListener implements View.OnClickListener {
    public final int action;
    public final AltimeterDefActivity activity;

    public AltimeterDefClickListener(AltimeterDefActivity altimeterDefActivity, int i) {
        this.action = i;
        this.activity = altimeterDefActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Actions 0, 1 and 2 select the first three handlers; any other value, including a
        // negative one, falls through to the fourth.
        switch (this.action) {
            case 0:
                AltimeterDefActivity.onFirstClick(this.activity, view);
                return;
            case 1:
                AltimeterDefActivity.onSecondClick(this.activity, view);
                return;
            case 2:
                AltimeterDefActivity.onThirdClick(this.activity, view);
                return;
            default:
                AltimeterDefActivity.onFourthClick(this.activity, view);
                return;
        }
    }
}
