package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.utils.ModelView;

import jyfh.xhqb.nkre.R;

/**
 * Binds the face model screen: the photo under its model, the model choices and the save text.
 */
public class FaceBinding extends NoVariablesBinding {
    public final ModelView faceView;
    public final ImageView ivBack;
    public final RecyclerView rvFace;
    public final TextView tvSave;

    public FaceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        faceView = root.findViewById(R.id.faceView);
        ivBack = root.findViewById(R.id.ivFaceBack);
        rvFace = root.findViewById(R.id.rvFace);
        tvSave = root.findViewById(R.id.tvFaceSave);
    }
}
