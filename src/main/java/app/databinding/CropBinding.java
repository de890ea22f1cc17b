package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

public abstract class CropBinding extends ViewDataBinding {

    public final CropImageView cropView;

    public final ImageViewTouch imageView;

    public final ImageView backButton;

    public final TextView saveText;

    /**
     * Parameters are positional: crop overlay, zoomable image, back button, then save text.
     * Subclasses must pass views in this order.
     */
    public CropBinding(Object bindingComponent, View root, int localFieldCount, CropImageView cropView, ImageViewTouch imageView, ImageView backButton, TextView saveText) {
        super(bindingComponent, root, localFieldCount);
        this.cropView = cropView;
        this.imageView = imageView;
        this.backButton = backButton;
        this.saveText = saveText;
    }
}
