/*
 * Keeps final references to a screen's back button, subsampling image view, right-hand text and
 * title text, each assigned once in the constructor. SplitOriBindingImpl is a subclass that fills
 * them from its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class SubsampleBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final SubsamplingScaleImageView imageView;

    public final TextView rightText;

    public final TextView titleText;

    /**
     * rightText comes before titleText. Both are TextViews, so a caller that swaps them still
     * compiles but binds the wrong views.
     */
    public SubsampleBinding(Object bindingComponent, View root, int localFieldCount,
                            ImageView backButton,
                            SubsamplingScaleImageView imageView,
                            TextView rightText,
                            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.imageView = imageView;
        this.rightText = rightText;
        this.titleText = titleText;
    }
}
