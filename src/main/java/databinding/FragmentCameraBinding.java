/*
 * Holds final, public references to every view of the camera screen so that callers can reach them
 * without lookups. The only code here is a constructor that passes the binding component, root and
 * local field count to ViewDataBinding and then stores each view argument in the field of the same
 * name. The class is abstract and adds no binding logic, so rebind and variable handling belong to
 * whatever extends it.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Typed references to the camera screen's views: preview, overlay, ratio, zoom, exposure, signet
 * templates and the picture and video controls, handed in by the subclass.
 */
public abstract class FragmentCameraBinding extends ViewDataBinding {
    /**
     * The preview widget comes from the otaliastudios cameraview library, not the Android
     * framework, so its API is that library's.
     */
    public final com.otaliastudios.cameraview.CameraView cameraView;
    public final android.widget.ImageView ivAddSignetNoSel;
    /**
     * It is typed as CircleImageView, not ImageView like the other icons, so a layout change to a
     * plain ImageView breaks the constructor call that passes it.
     */
    public final stark.common.basic.view.CircleImageView ivCameraAlbum;
    public final android.widget.ImageView ivCameraFlash;
    public final android.widget.ImageView ivCameraPicReversal;
    public final android.widget.ImageView ivCameraPicShoot;
    public final android.widget.ImageView ivCameraPicSignet;
    public final android.widget.ImageView ivCameraReversal;
    public final android.widget.ImageView ivCameraScale;
    public final android.widget.ImageView ivCameraSettings;
    public final android.widget.ImageView ivCameraShoot;
    public final android.widget.ImageView ivCameraSignet;
    public final android.widget.ImageView ivCameraSignetImg;
    /**
     * These three image views are matched by only two mask layouts further down, scaleMask11 and
     * scaleMask43; no mask field is paired with ivScale916.
     */
    public final android.widget.ImageView ivScale11;
    public final android.widget.ImageView ivScale43;
    public final android.widget.ImageView ivScale916;
    public final android.widget.ImageView ivViewDuiJiao;
    public final stark.common.basic.view.container.StkLinearLayout llSignetExtra;
    public final stark.common.basic.view.container.StkLinearLayout llPictureMode;
    public final stark.common.basic.view.container.StkLinearLayout llScale;
    public final stark.common.basic.view.container.StkLinearLayout llSignet;
    public final stark.common.basic.view.container.StkLinearLayout llVideoMode;
    public final stark.common.basic.view.container.StkLinearLayout llWatermark;
    public final stark.common.basic.view.container.StkLinearLayout scaleMask11;
    public final stark.common.basic.view.container.StkLinearLayout scaleMask43;
    public final stark.common.basic.view.container.StkLinearLayout llZoom;
    /**
     * The app's own MyVerticalSeekBar type, whereas sbScale below is a plain framework SeekBar, so
     * the two cannot be swapped in the constructor call.
     */
    public final flc.ast.utils.MyVerticalSeekBar sbExposure;
    public final stark.common.basic.view.container.StkRelativeLayout previewLayout;
    public final stark.common.basic.view.container.StkRelativeLayout rlShow;
    /**
     * The zoom levels each have a container here and a Normal and a Selected text further down, so
     * each level involves three fields that must be kept together.
     */
    public final stark.common.basic.view.container.StkRelativeLayout rlZoom05X;
    public final stark.common.basic.view.container.StkRelativeLayout rlZoom15X;
    public final stark.common.basic.view.container.StkRelativeLayout rlZoom1X;
    public final stark.common.basic.view.container.StkRelativeLayout rlZoom2X;
    public final android.widget.SeekBar sbScale;
    /**
     * The six signet layouts are typed as plain View, so the constructor accepts any view kind for
     * them and callers must cast before using layout-specific methods.
     */
    public final android.view.View signetLayout1;
    public final android.view.View signetLayout2;
    public final android.view.View signetLayout3;
    public final android.view.View signetLayout4;
    public final android.view.View signetLayout5;
    public final android.view.View signetLayout6;
    public final android.widget.TextView tvRecordTime;
    public final android.widget.TextView tvAltitude;
    public final android.widget.TextView tvCameraman;
    public final android.widget.TextView tvCustom;
    public final android.widget.TextView tvLonLat;
    public final android.widget.TextView tvRemarks;
    /**
     * The Normal and Selected texts come in pairs for zoom05X, zoom15X, zoom1X and zoom2X, in that
     * order, which is not the order of the rl containers above.
     */
    public final android.widget.TextView zoom05XNormal;
    public final android.widget.TextView zoom05XSelected;
    public final android.widget.TextView zoom15XNormal;
    public final android.widget.TextView zoom15XSelected;
    public final android.widget.TextView zoom1XNormal;
    public final android.widget.TextView zoom1XSelected;
    public final android.widget.TextView zoom2XNormal;
    public final android.widget.TextView zoom2XSelected;
    /**
     * Declared last even though sbExposure sits in the middle of the list. Fields follow
     * declaration order, not screen grouping, and the constructor parameters follow the same
     * order.
     */
    public final android.widget.LinearLayout exposureLayout;
    public final android.widget.TextView exposureLabel;

    /**
     * The parameter list mirrors the field order one to one. A new view needs a field, a parameter
     * at the same position, an assignment, and a matching argument in every call. Arguments are
     * stored without null checks, so a view missing from the layout arrives as a null field.
     */
    public FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.otaliastudios.cameraview.CameraView cameraView
            , android.widget.ImageView ivAddSignetNoSel
            , stark.common.basic.view.CircleImageView ivCameraAlbum
            , android.widget.ImageView ivCameraFlash
            , android.widget.ImageView ivCameraPicReversal
            , android.widget.ImageView ivCameraPicShoot
            , android.widget.ImageView ivCameraPicSignet
            , android.widget.ImageView ivCameraReversal
            , android.widget.ImageView ivCameraScale
            , android.widget.ImageView ivCameraSettings
            , android.widget.ImageView ivCameraShoot
            , android.widget.ImageView ivCameraSignet
            , android.widget.ImageView ivCameraSignetImg
            , android.widget.ImageView ivScale11
            , android.widget.ImageView ivScale43
            , android.widget.ImageView ivScale916
            , android.widget.ImageView ivViewDuiJiao
            , stark.common.basic.view.container.StkLinearLayout llSignetExtra
            , stark.common.basic.view.container.StkLinearLayout llPictureMode
            , stark.common.basic.view.container.StkLinearLayout llScale
            , stark.common.basic.view.container.StkLinearLayout llSignet
            , stark.common.basic.view.container.StkLinearLayout llVideoMode
            , stark.common.basic.view.container.StkLinearLayout llWatermark
            , stark.common.basic.view.container.StkLinearLayout scaleMask11
            , stark.common.basic.view.container.StkLinearLayout scaleMask43
            , stark.common.basic.view.container.StkLinearLayout llZoom
            , flc.ast.utils.MyVerticalSeekBar sbExposure
            , stark.common.basic.view.container.StkRelativeLayout previewLayout
            , stark.common.basic.view.container.StkRelativeLayout rlShow
            , stark.common.basic.view.container.StkRelativeLayout rlZoom05X
            , stark.common.basic.view.container.StkRelativeLayout rlZoom15X
            , stark.common.basic.view.container.StkRelativeLayout rlZoom1X
            , stark.common.basic.view.container.StkRelativeLayout rlZoom2X
            , android.widget.SeekBar sbScale
            , android.view.View signetLayout1
            , android.view.View signetLayout2
            , android.view.View signetLayout3
            , android.view.View signetLayout4
            , android.view.View signetLayout5
            , android.view.View signetLayout6
            , android.widget.TextView tvRecordTime
            , android.widget.TextView tvAltitude
            , android.widget.TextView tvCameraman
            , android.widget.TextView tvCustom
            , android.widget.TextView tvLonLat
            , android.widget.TextView tvRemarks
            , android.widget.TextView zoom05XNormal
            , android.widget.TextView zoom05XSelected
            , android.widget.TextView zoom15XNormal
            , android.widget.TextView zoom15XSelected
            , android.widget.TextView zoom1XNormal
            , android.widget.TextView zoom1XSelected
            , android.widget.TextView zoom2XNormal
            , android.widget.TextView zoom2XSelected
            , android.widget.LinearLayout exposureLayout
            , android.widget.TextView exposureLabel
    ) {
        // ViewDataBinding is told how many observable local fields it tracks. This must happen
        // before any field is assigned because the super call must come first in a Java
        // constructor.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies the reference passed in, so the fields and the caller's views are
        // the same objects and changes made through either one are visible through both.
        this.cameraView = cameraView;
        this.ivAddSignetNoSel = ivAddSignetNoSel;
        this.ivCameraAlbum = ivCameraAlbum;
        this.ivCameraFlash = ivCameraFlash;
        this.ivCameraPicReversal = ivCameraPicReversal;
        this.ivCameraPicShoot = ivCameraPicShoot;
        this.ivCameraPicSignet = ivCameraPicSignet;
        this.ivCameraReversal = ivCameraReversal;
        this.ivCameraScale = ivCameraScale;
        this.ivCameraSettings = ivCameraSettings;
        this.ivCameraShoot = ivCameraShoot;
        this.ivCameraSignet = ivCameraSignet;
        this.ivCameraSignetImg = ivCameraSignetImg;
        this.ivScale11 = ivScale11;
        this.ivScale43 = ivScale43;
        this.ivScale916 = ivScale916;
        this.ivViewDuiJiao = ivViewDuiJiao;
        this.llSignetExtra = llSignetExtra;
        this.llPictureMode = llPictureMode;
        this.llScale = llScale;
        this.llSignet = llSignet;
        this.llVideoMode = llVideoMode;
        this.llWatermark = llWatermark;
        this.scaleMask11 = scaleMask11;
        this.scaleMask43 = scaleMask43;
        this.llZoom = llZoom;
        this.sbExposure = sbExposure;
        this.previewLayout = previewLayout;
        this.rlShow = rlShow;
        this.rlZoom05X = rlZoom05X;
        this.rlZoom15X = rlZoom15X;
        this.rlZoom1X = rlZoom1X;
        this.rlZoom2X = rlZoom2X;
        this.sbScale = sbScale;
        this.signetLayout1 = signetLayout1;
        this.signetLayout2 = signetLayout2;
        this.signetLayout3 = signetLayout3;
        this.signetLayout4 = signetLayout4;
        this.signetLayout5 = signetLayout5;
        this.signetLayout6 = signetLayout6;
        this.tvRecordTime = tvRecordTime;
        this.tvAltitude = tvAltitude;
        this.tvCameraman = tvCameraman;
        this.tvCustom = tvCustom;
        this.tvLonLat = tvLonLat;
        this.tvRemarks = tvRemarks;
        this.zoom05XNormal = zoom05XNormal;
        this.zoom05XSelected = zoom05XSelected;
        this.zoom15XNormal = zoom15XNormal;
        this.zoom15XSelected = zoom15XSelected;
        this.zoom1XNormal = zoom1XNormal;
        this.zoom1XSelected = zoom1XSelected;
        this.zoom2XNormal = zoom2XNormal;
        this.zoom2XSelected = zoom2XSelected;
        this.exposureLayout = exposureLayout;
        this.exposureLabel = exposureLabel;
    }
}
