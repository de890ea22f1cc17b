/*
 * Keeps the text-on-photo screen's views as public final fields. After ViewDataBinding is set up
 * with the root and field count, each view passed in is stored once. The class registers no
 * listeners and draws nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.TextStickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Typed references to the text-on-photo screen's views, handed in by the subclass.
 */
public abstract class TextAddBinding extends ViewDataBinding {

    public final EditText etTextAddInput;

    public final ImageViewTouch imgTextAdd;

    public final ImageView ivTextAddBack;

    public final ImageView ivTextAddShow;

    public final StkRelativeLayout textAddContainer;

    public final StkRecycleView rvTextAddColor;

    public final TextView tvTextAddSave;

    /**
     * A TextStickerView separate from imgTextAdd, so the text and the picture are held by
     * different views.
     */
    public final TextStickerView stickerTextView;

    /**
     * Only ivTextAddBack and ivTextAddShow share a type, so they are the one pair a subclass could
     * swap without a compile error.
     */
    public TextAddBinding(Object bindingComponent, View root, int localFieldCount,
                          EditText etTextAddInput,
                          ImageViewTouch imgTextAdd,
                          ImageView ivTextAddBack,
                          ImageView ivTextAddShow,
                          StkRelativeLayout textAddContainer,
                          StkRecycleView rvTextAddColor,
                          TextView tvTextAddSave,
                          TextStickerView stickerTextView) {
        // Must run first, as Java requires; the views are copied in only after ViewDataBinding is
        // set up.
        super(bindingComponent, root, localFieldCount);
        this.etTextAddInput = etTextAddInput;
        this.imgTextAdd = imgTextAdd;
        this.ivTextAddBack = ivTextAddBack;
        this.ivTextAddShow = ivTextAddShow;
        this.textAddContainer = textAddContainer;
        this.rvTextAddColor = rvTextAddColor;
        this.tvTextAddSave = tvTextAddSave;
        this.stickerTextView = stickerTextView;
    }
}
