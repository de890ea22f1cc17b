/*
 * Gives video screens one shared set of five view fields, an ImageViewTouch, an ImageView, a
 * VideoView and two TextViews, each stored once by the constructor and never reassigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VideoBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.valtaza.imgedit.view.imagezoom.ImageViewTouch imageZoom;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.VideoView videoView;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;

    /**
     * Arguments are stored in declared order. firstText and secondText share a type, so a caller
     * that swaps them compiles and gets the two texts reversed.
     */
    public VideoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.valtaza.imgedit.view.imagezoom.ImageViewTouch imageZoom
        , android.widget.ImageView imageView
        , android.widget.VideoView videoView
        , android.widget.TextView firstText
        , android.widget.TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageZoom = imageZoom;
        this.imageView = imageView;
        this.videoView = videoView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
