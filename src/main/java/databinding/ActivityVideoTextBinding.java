/*
 * Collects eleven views of the video text screen by id from the inflated root, each assigned once
 * in the constructor. The base class only records whether its empty rebind has run, so callers
 * work with these fields directly.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.view.TextStickerView;

import jyfh.xhqb.nkre.R;

/**
 * Binds the video text screen: player, text sticker over it, text input, colours and buttons.
 */
public class ActivityVideoTextBinding extends NoVariablesBinding {
    public final EditText etVideoText;
    public final ImageView ivTextPlay;
    public final ImageView ivVideoTextBack;
    public final RecyclerView rvVideoTextColor;
    public final SeekBar sbVideoText;
    /**
     * The generic findViewById casts implicitly on assignment, so a view of another type under
     * this id throws ClassCastException while the binding is being built.
     */
    public final TextStickerView stickerText;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;
    public final TextView tvVideoTextRight;
    public final TextView tvVideoTextSave;
    public final VideoView videoView;

    public ActivityVideoTextBinding(DataBindingComponent bindingComponent, View root) {
        // Runs first, so invalidateAll and requestRebind happen before the fields below are set.
        // The order is harmless because executeBindings reads none of them.
        super(bindingComponent, root);
        etVideoText = root.findViewById(R.id.etVideoText);
        ivTextPlay = root.findViewById(R.id.ivTextPlay);
        ivVideoTextBack = root.findViewById(R.id.ivVideoTextBack);
        rvVideoTextColor = root.findViewById(R.id.rvVideoTextColor);
        sbVideoText = root.findViewById(R.id.sbVideoText);
        stickerText = root.findViewById(R.id.stickerText);
        tvCurrentTime = root.findViewById(R.id.tvCurrentTime);
        tvTotalTime = root.findViewById(R.id.tvTotalTime);
        tvVideoTextRight = root.findViewById(R.id.tvVideoTextRight);
        tvVideoTextSave = root.findViewById(R.id.tvVideoTextSave);
        videoView = root.findViewById(R.id.videoView);
    }
}
