package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import jyfh.xhqb.nkre.R;

/**
 * Binds the shot preview layout: the zoomable picture, the video with its play button, and the
 * back and save texts. It has no variables.
 */
public class VideoBaseBindingImpl extends VideoBaseBinding {

    public VideoBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            , root.findViewById(R.id.ivPreviewShootImg)
            , root.findViewById(R.id.ivVideoPlay)
            , root.findViewById(R.id.videoView)
            , root.findViewById(R.id.tvPreviewShootBack)
            , root.findViewById(R.id.tvPreviewShootSave)
            );
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
