/*
 * Holds the tool tab's views as public final fields. They are stored once, after ViewDataBinding
 * is set up with the root and field count, and the class adds no listeners or logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Typed references to the tool tab's settings button and tool entries, handed in by the subclass.
 */
public abstract class ToolBarBaseBinding extends ViewDataBinding {

    public final ImageView ivToolAddSignet;

    public final ImageView ivToolMakePhoto;

    public final ImageView ivToolSettings;

    public final StkLinearLayout llToolBackground;

    public final StkLinearLayout llToolCut;

    public final StkLinearLayout llToolSplit;

    public final StkLinearLayout llToolText;

    /**
     * Three ImageViews and four StkLinearLayouts share types, so a swapped pair in the subclass
     * call still compiles and binds the wrong view.
     */
    public ToolBarBaseBinding(Object bindingComponent, View root, int localFieldCount,
                              ImageView ivToolAddSignet,
                              ImageView ivToolMakePhoto,
                              ImageView ivToolSettings,
                              StkLinearLayout llToolBackground,
                              StkLinearLayout llToolCut,
                              StkLinearLayout llToolSplit,
                              StkLinearLayout llToolText) {
        // Must run first, as Java requires; the views are copied in only afterwards.
        super(bindingComponent, root, localFieldCount);
        this.ivToolAddSignet = ivToolAddSignet;
        this.ivToolMakePhoto = ivToolMakePhoto;
        this.ivToolSettings = ivToolSettings;
        this.llToolBackground = llToolBackground;
        this.llToolCut = llToolCut;
        this.llToolSplit = llToolSplit;
        this.llToolText = llToolText;
    }
}
