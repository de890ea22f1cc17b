/*
 * Gives camera screens one shared set of fields, a CameraView and two ImageViews, each stored once
 * by the constructor and never reassigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CameraBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.otaliastudios.cameraview.CameraView cameraView;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivStart;

    /**
     * Parameter order is cameraView, ivBack, ivStart; the two ImageViews share a type, so swapping
     * them compiles but puts the wrong view in each field.
     */
    public CameraBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.otaliastudios.cameraview.CameraView cameraView
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivStart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.ivBack = ivBack;
        this.ivStart = ivStart;
    }

}
