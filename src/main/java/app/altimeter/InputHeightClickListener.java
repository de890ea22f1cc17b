/*
 * Forwards clicks from the height input dialog to one of the dialog's two static handlers, passing
 * along the dialog this listener was created with.
 */
package app.altimeter;

import android.view.View;

import com.valtaza.camera.kit.height.AltimeterInputHeightDialog;

public final class InputHeightClickListener implements View.OnClickListener {
    public final int action;
    public final AltimeterInputHeightDialog dialog;

    public InputHeightClickListener(AltimeterInputHeightDialog altimeterInputHeightDialog, int i) {
        this.action = i;
        this.dialog = altimeterInputHeightDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 selects the first handler; any other value selects the second.
        switch (this.action) {
            case 0:
                AltimeterInputHeightDialog.onFirstClick(this.dialog, view);
                return;
            default:
                AltimeterInputHeightDialog.onSecondClick(this.dialog, view);
                return;
        }
    }
}
