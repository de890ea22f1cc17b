/*
 * Resolves the recording result screen's eight views by id from the inflated root into final
 * fields. The base constructor schedules a rebind before these assignments, and that is harmless
 * because the rebind reads none of them.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import jyfh.xhqb.nkre.R;

/**
 * Binds the recording result screen: player, time labels and its buttons.
 */
public class ShotVideoResultBinding extends NoVariablesBinding {
    public final ImageView ivVideoResultBack;
    public final ImageView ivVideoResultDownload;
    public final ImageView ivVideoResultPlay;
    /**
     * Plain LinearLayout here, unlike the library container types used in other bindings, so the
     * layout must declare a LinearLayout or a subclass under this id.
     */
    public final LinearLayout llVideoResultEdit;
    /**
     * sbProgress, tvCurrentTime, tvTotalTime and videoView reuse the id names of the video cut
     * screen. They resolve correctly only because each lookup searches this binding's own root.
     */
    public final SeekBar sbProgress;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;
    public final VideoView videoView;

    public ShotVideoResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivVideoResultBack = root.findViewById(R.id.ivVideoResultBack);
        ivVideoResultDownload = root.findViewById(R.id.ivVideoResultDownload);
        ivVideoResultPlay = root.findViewById(R.id.ivVideoResultPlay);
        llVideoResultEdit = root.findViewById(R.id.llVideoResultEdit);
        sbProgress = root.findViewById(R.id.sbProgress);
        tvCurrentTime = root.findViewById(R.id.tvCurrentTime);
        tvTotalTime = root.findViewById(R.id.tvTotalTime);
        videoView = root.findViewById(R.id.videoView);
    }
}
