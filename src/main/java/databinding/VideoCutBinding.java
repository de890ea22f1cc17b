/*
 * Resolves the video cut screen's eight views by id from the inflated root into final fields.
 * Callers use them directly, and the base class only tracks a dirty flag for its empty rebind.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import com.banshengyanyu.bottomtrackviewlib.ScrollClipView;

import jyfh.xhqb.nkre.R;

/**
 * Binds the video cut screen: player, clip track, time labels and its buttons.
 */
public class VideoCutBinding extends NoVariablesBinding {
    public final ImageView ivCutBack;
    public final ImageView ivCutPlay;
    public final SeekBar sbProgress;
    /**
     * ScrollClipView comes from the bottomtrackviewlib library. A view of another type under this
     * id fails with ClassCastException when it is assigned.
     */
    public final ScrollClipView scrollClipView;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;
    public final TextView tvVideoCutSave;
    public final VideoView videoView;

    /**
     * Calls super first, so the rebind is requested before any lookup. The lookups then yield null
     * for ids the layout does not define.
     */
    public VideoCutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivCutBack = root.findViewById(R.id.ivCutBack);
        ivCutPlay = root.findViewById(R.id.ivCutPlay);
        sbProgress = root.findViewById(R.id.sbProgress);
        scrollClipView = root.findViewById(R.id.scrollClipView);
        tvCurrentTime = root.findViewById(R.id.tvCurrentTime);
        tvTotalTime = root.findViewById(R.id.tvTotalTime);
        tvVideoCutSave = root.findViewById(R.id.tvVideoCutSave);
        videoView = root.findViewById(R.id.videoView);
    }
}
