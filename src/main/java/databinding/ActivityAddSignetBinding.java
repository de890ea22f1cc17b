/*
 * Holds the signet screen's views as public final fields: the photo area and its images, the scale
 * bar, six signet layouts typed only as View, and the altitude, cameraman, custom, lon-lat and
 * remarks texts. ViewDataBinding is set up first with the root and field count. Then all 19 views
 * are stored once, in parameter order. The class holds references only and attaches no listeners.
 */
package databinding;

import android.view.View;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Typed references to the photo signet screen's views: the photo with its signet and extra
 * lines, the signet templates and scale, handed in by the subclass.
 */
public abstract class ActivityAddSignetBinding extends ViewDataBinding {

    public final ImageView ivAddSignetBack;

    public final ImageView ivAddSignetImg;

    public final ImageView ivAddSignetImg2;

    public final ImageView ivAddSignetNoSel;

    public final StkLinearLayout llAddSignetExtra;

    public final StkRelativeLayout rlAddSignetPicture;

    /**
     * A SeekBar reports progress from 0 to its max, which is 100 unless the layout sets another.
     * Turning that progress into a scale is left to the code that reads it.
     */
    public final SeekBar sbAddSignetScale;

    /**
     * Typed as plain View, so anything beyond View methods such as visibility needs a cast to the
     * layout's real class.
     */
    public final View signetLayout1;

    public final View signetLayout2;

    public final View signetLayout3;

    public final View signetLayout4;

    public final View signetLayout5;

    public final View signetLayout6;

    public final TextView tvAddSignetSave;

    public final TextView tvAddSignetAltitude;

    public final TextView tvAddSignetCameraman;

    public final TextView tvAddSignetCustom;

    public final TextView tvAddSignetLonLat;

    public final TextView tvAddSignetRemarks;

    /**
     * The six Views in a row, four ImageViews and six TextViews share types. A subclass that swaps
     * two of them still compiles and stores a view under the wrong name, and signetLayout1 to
     * signetLayout6 differ only by their number.
     */
    public ActivityAddSignetBinding(Object bindingComponent, View root, int localFieldCount,
                                    ImageView ivAddSignetBack,
                                    ImageView ivAddSignetImg,
                                    ImageView ivAddSignetImg2,
                                    ImageView ivAddSignetNoSel,
                                    StkLinearLayout llAddSignetExtra,
                                    StkRelativeLayout rlAddSignetPicture,
                                    SeekBar sbAddSignetScale,
                                    View signetLayout1,
                                    View signetLayout2,
                                    View signetLayout3,
                                    View signetLayout4,
                                    View signetLayout5,
                                    View signetLayout6,
                                    TextView tvAddSignetSave,
                                    TextView tvAddSignetAltitude,
                                    TextView tvAddSignetCameraman,
                                    TextView tvAddSignetCustom,
                                    TextView tvAddSignetLonLat,
                                    TextView tvAddSignetRemarks) {
        // Must run first, as Java requires, before any view is stored.
        super(bindingComponent, root, localFieldCount);
        this.ivAddSignetBack = ivAddSignetBack;
        this.ivAddSignetImg = ivAddSignetImg;
        this.ivAddSignetImg2 = ivAddSignetImg2;
        this.ivAddSignetNoSel = ivAddSignetNoSel;
        this.llAddSignetExtra = llAddSignetExtra;
        this.rlAddSignetPicture = rlAddSignetPicture;
        this.sbAddSignetScale = sbAddSignetScale;
        this.signetLayout1 = signetLayout1;
        this.signetLayout2 = signetLayout2;
        this.signetLayout3 = signetLayout3;
        this.signetLayout4 = signetLayout4;
        this.signetLayout5 = signetLayout5;
        this.signetLayout6 = signetLayout6;
        this.tvAddSignetSave = tvAddSignetSave;
        this.tvAddSignetAltitude = tvAddSignetAltitude;
        this.tvAddSignetCameraman = tvAddSignetCameraman;
        this.tvAddSignetCustom = tvAddSignetCustom;
        this.tvAddSignetLonLat = tvAddSignetLonLat;
        this.tvAddSignetRemarks = tvAddSignetRemarks;
    }
}
