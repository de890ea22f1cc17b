/*
 * Looks up the preview screen's container, picture and two texts by id from the inflated root into
 * final fields that callers read directly.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import jyfh.xhqb.nkre.R;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binds the ID photo preview: the picture, its container and the back and save texts.
 */
public class PreviewImgBinding extends NoVariablesBinding {
    public final StkRelativeLayout rootView;
    public final ImageView ivPreview;
    public final TextView tvPreviewImgBack;
    public final TextView tvPreviewImgSave;

    public PreviewImgBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The field is called rootView but is looked up by the rlPreviewImgRoot id inside root. It
        // is the binding's root only if that id is on the root view itself.
        rootView = root.findViewById(R.id.rlPreviewImgRoot);
        ivPreview = root.findViewById(R.id.ivPreview);
        tvPreviewImgBack = root.findViewById(R.id.tvPreviewImgBack);
        tvPreviewImgSave = root.findViewById(R.id.tvPreviewImgSave);
    }
}
