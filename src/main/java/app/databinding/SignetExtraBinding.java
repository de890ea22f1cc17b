/*
 * Builds the text editor's view references itself instead of taking them from a subclass. After
 * the NoVariablesBinding constructor runs, each final field is looked up by id under the given
 * root.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import databinding.NoVariablesBinding;

import jyfh.xhqb.nkre.R;

/**
 * Binds the overlay text editor: one text, or a title and content, with save and delete.
 */
public class SignetExtraBinding extends NoVariablesBinding {
    public final EditText etExtraContent;
    public final EditText etExtraText;
    public final EditText etExtraTitle;
    public final ImageView ivExtraBack;
    public final LinearLayout llExtraTitleContent;
    public final TextView tvExtraComp;
    public final TextView tvExtraDelete;
    public final TextView tvExtraTitle;

    /**
     * findViewById returns null when the root holds no view with that id, so each field is null if
     * this binding wraps another layout. DataBinderMapperImpl builds it only for
     * activity_signet_extra.
     */
    public SignetExtraBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        etExtraContent = root.findViewById(R.id.etExtraContent);
        etExtraText = root.findViewById(R.id.etExtraText);
        etExtraTitle = root.findViewById(R.id.etExtraTitle);
        ivExtraBack = root.findViewById(R.id.ivExtraBack);
        llExtraTitleContent = root.findViewById(R.id.llExtraTitleContent);
        tvExtraComp = root.findViewById(R.id.tvExtraComp);
        tvExtraDelete = root.findViewById(R.id.tvExtraDelete);
        tvExtraTitle = root.findViewById(R.id.tvExtraTitle);
    }
}
