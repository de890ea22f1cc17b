/*
 * Resolves the filter screen's four views by id from the inflated root into final fields that
 * callers read directly. The base class keeps only a dirty flag and never touches them.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import jyfh.xhqb.nkre.R;

/**
 * Binds the video filter screen: player, filter choice and its buttons.
 */
public class ActivityVideoFilterBinding extends NoVariablesBinding {
    public final ImageView ivVideoFilterBack;
    public final RadioGroup rgVideoFilter;
    public final TextView tvVideoFilterSave;
    /**
     * Other screens use the same id name for their players, so this lookup finds the right view
     * only because it searches this screen's own root.
     */
    public final VideoView videoView;

    public ActivityVideoFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivVideoFilterBack = root.findViewById(R.id.ivVideoFilterBack);
        rgVideoFilter = root.findViewById(R.id.rgVideoFilter);
        tvVideoFilterSave = root.findViewById(R.id.tvVideoFilterSave);
        videoView = root.findViewById(R.id.videoView);
    }
}
