/*
 * Runs a camera screen that shoots photos or videos under a stamp overlay showing time, date,
 * weather, location and optional extra lines. Once permission exists, initData or getPermission
 * calls initCameraView, then loads city data, then starts a location client. Each fix fills the
 * location and weather fields and posts message 1 or 2 to the handler. Message 2 writes all six
 * stamp layouts in setSignetInfo and captures one of them as the stamp through setSignet. Every
 * click listener registered here, including those in the two dialogs built in initView, is this
 * fragment, so taps meet in onClickCallback. A photo goes to PreviewShootActivity through static
 * fields, and a finished video is re-encoded with a snapshot of the preview layout drawn over it.
 */
package flc.ast.fragment;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.valtaza.weather.lib.WeatherManager;

import flc.ast.activity.AlbumActivity;
import flc.ast.activity.PreviewShootActivity;
import flc.ast.activity.SignetExtraActivity;

import databinding.FragmentCameraBinding;

import callback.OnResultCallback;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.text.SimpleDateFormat;

import jyfh.xhqb.nkre.R;

import stark.common.apis.base.Weather;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.LocationUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.WorkPathUtil;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Holds all screen state in plain fields shared by click handling, camera callbacks, the location
 * handler and the delayed runnables. The toggle flags always change together with the view or
 * drawable that shows them.
 */
public class CameraFragment extends BaseNoModelFragment<FragmentCameraBinding> {

    /**
     * Switch images in the extra-info dialog, in this order: longitude/latitude, altitude,
     * cameraman and remarks. Each one flips between two drawables as its flag toggles.
     */
    private ImageView dialogImg1;
    private ImageView dialogImg2;
    private ImageView dialogImg3;
    private ImageView dialogImg4;
    /**
     * Texts in the same dialog. Texts 1 and 2 take lonlat and altitude from message 2. Texts 3 to
     * 5 take the cameraman, remarks and custom entries from onActivityResult. The confirm button
     * copies them onto the overlay.
     */
    private TextView dialogText1;
    private TextView dialogText2;
    private TextView dialogText3;
    private TextView dialogText4;
    private TextView dialogText5;

    /**
     * Both dialogs are built once in initView and reused; each show or dismiss acts on the same
     * instance.
     */
    private Dialog mySignetExtraDialog;
    private Dialog myPermissionDialog;

    /**
     * Filled by the location listener and the weather callback, and written into every stamp
     * layout by setSignetInfo. They start empty and stay empty if no fix or weather ever arrives.
     */
    private String location = "";
    private String lonlat = "";
    private String altitude = "";
    private String weather = "";

    /**
     * Written only by the handler: true after message 2, false after message 1.
     */
    private boolean isLocation = false;
    /**
     * Non-null only while a location request is running. startLoc will not create a second client
     * while this is set, and stopLoc releases it and clears the field.
     */
    private AMapLocationClient client;
    // 1: location or weather not ready yet, 2: both ready
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    isLocation = false;
                    // The camera stays usable while later fixes look for the weather again.
                    dismissDialog();
                    break;
                case 2:
                    isLocation = true;
                    // Turns on the stamp scale bar, which initData left disabled.
                    mDataBinding.sbScale.setEnabled(true);
                    setSignetInfo();
                    dialogText1.setText(lonlat);
                    dialogText2.setText(altitude);
                    // Releases the client after the first complete fix, so the stamp keeps the
                    // place and time of that moment.
                    stopLoc();
                    break;
            }
            return false;
        }
    });

    /**
     * Unscaled capture of the chosen stamp layout, set by setSignet. setPictureScale always scales
     * from this bitmap, so successive drags do not compound.
     */
    private Bitmap myBitmap;

    /**
     * Which extra rows the confirm button shows. Cameraman and remarks can be switched on only
     * after their text is entered. isCustom is set directly by onActivityResult instead of by a
     * switch.
     */
    private boolean isLonLat = false;
    private boolean isAltitude = false;
    private boolean isCameraman = false;
    private boolean isRemarks = false;
    private boolean isCustom = false;

    /**
     * True in video mode. The shoot-mode broadcast sets it, and initCameraView and the album
     * button read it.
     */
    private boolean isVideo = false;

    /**
     * Whether the three permissions were granted. The value is also stored under isPermission in
     * shared preferences, so later launches skip the request.
     */
    private boolean isPermission = false;

    /**
     * Visibility flags for the ratio panel, the torch and the stamp panel. Each button flips its
     * flag and the matching view together.
     */
    private boolean isScale = false;
    private boolean isFlash = false;
    private boolean isSignet = false;

    /**
     * Runs the recording timer. mRecordTime counts seconds, and the task reposts itself every
     * second until stopRecordTime removes it.
     */
    private Handler mHandler;
    private int mRecordTime;
    private final Runnable mUpdateRecordTimeTask = new Runnable() {
        public void run() {
            mRecordTime++;
            // Converts whole seconds to a minutes:seconds label; for example 65 ticks read 01:05.
            mDataBinding.tvRecordTime.setText(TimeUtils.millis2String(mRecordTime * 1000L, "mm:ss"));
            mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
        }
    };

    /**
     * Switches the camera mode when ACTION_SHOOT_MODE is broadcast. The boolean extra Shoot_Mode
     * selects video when true, and picture when it is false or absent. It swaps which shutter row
     * is visible along with the mode.
     */
    private BroadcastReceiver mBr = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isMode = intent.getBooleanExtra("Shoot_Mode", false);
            if (isMode) {
                isVideo = true;
                mDataBinding.cameraView.setMode(Mode.VIDEO);
                mDataBinding.llPictureMode.setVisibility(View.GONE);
                mDataBinding.llVideoMode.setVisibility(View.VISIBLE);
            } else {
                isVideo = false;
                mDataBinding.cameraView.setMode(Mode.PICTURE);
                mDataBinding.llPictureMode.setVisibility(View.VISIBLE);
                mDataBinding.llVideoMode.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public int onCreate() {
        return R.layout.fragment_camera;
    }

    /**
     * Stops location and unregisters the mode receiver registered in initData. It also blanks the
     * four extra-text preferences, so the next instance starts without old cameraman, remarks or
     * custom entries.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLoc();
        mContext.unregisterReceiver(mBr);
        SPUtil.putString(mContext, "Extra_Text1", "");
        SPUtil.putString(mContext, "Extra_Text2", "");
        SPUtil.putString(mContext, "Extra_Title", "");
        SPUtil.putString(mContext, "Extra_Content", "");
    }

    /**
     * Reloads the album thumbnail every time the screen returns, picking up a Save_Path written
     * while it was hidden. An empty path leaves the current image in place.
     */
    @Override
    public void onResume() {
        super.onResume();
        String path = SPUtil.getString(mContext, "Save_Path", "");
        if (!TextUtils.isEmpty(path)) {
            Glide.with(mContext).load(path).into(mDataBinding.ivCameraAlbum);
        }
    }

    /**
     * Reads back what SignetExtraActivity stored in preferences. The request codes 1001 to 1003
     * are the ones gotoExtra passes for cameraman, remarks and custom. Results other than
     * RESULT_OK change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    String cameraman = SPUtil.getString(mContext, "Extra_Text1", "");
                    if (!TextUtils.isEmpty(cameraman)) {
                        // Prefixes the entry with the cameraman_text label, so the row text
                        // differs from the plain placeholder.
                        dialogText3.setText(getString(R.string.cameraman_text) + " " + cameraman);
                    } else {
                        // Resetting to this exact placeholder matters: the cameraman switch
                        // compares against it to refuse turning on without text.
                        dialogText3.setText(R.string.cameraman);
                    }
                    break;
                case 1002:
                    String remarks = SPUtil.getString(mContext, "Extra_Text2", "");
                    if (!TextUtils.isEmpty(remarks)) {
                        dialogText4.setText(getString(R.string.remarks_text) + " " + remarks);
                    } else {
                        dialogText4.setText(R.string.remarks);
                    }
                    break;
                case 1003:
                    String title = SPUtil.getString(mContext, "Extra_Title", "");
                    String content = SPUtil.getString(mContext, "Extra_Content", "");
                    // Custom needs both a title and content. For example, title "Site" with empty
                    // content leaves custom off and restores the placeholder label.
                    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
                        isCustom = true;
                        dialogText5.setText(title + ": " + content);
                    } else {
                        isCustom = false;
                        dialogText5.setText(R.string.custom);
                    }
                    break;
            }
        }
    }

    /**
     * Sends every button, including the six stamp layouts, to onClickCallback. It also builds both
     * dialogs here, which sets the dialog text fields that the handler and onActivityResult later
     * write into.
     */
    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTranslate(mActivity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mDataBinding.ivCameraSettings.setOnClickListener(this);
        mDataBinding.ivCameraScale.setOnClickListener(this);
        mDataBinding.ivCameraFlash.setOnClickListener(this);
        mDataBinding.ivCameraAlbum.setOnClickListener(this);
        mDataBinding.ivCameraPicSignet.setOnClickListener(this);
        mDataBinding.ivCameraPicShoot.setOnClickListener(this);
        mDataBinding.ivCameraPicReversal.setOnClickListener(this);
        mDataBinding.ivCameraSignet.setOnClickListener(this);
        mDataBinding.ivCameraShoot.setOnClickListener(this);
        mDataBinding.ivCameraReversal.setOnClickListener(this);
        mDataBinding.ivScale43.setOnClickListener(this);
        mDataBinding.ivScale11.setOnClickListener(this);
        mDataBinding.ivScale916.setOnClickListener(this);
        mDataBinding.rlZoom2X.setOnClickListener(this);
        mDataBinding.rlZoom15X.setOnClickListener(this);
        mDataBinding.rlZoom1X.setOnClickListener(this);
        mDataBinding.rlZoom05X.setOnClickListener(this);
        mDataBinding.ivCameraSignetImg.setOnClickListener(this);
        mDataBinding.ivAddSignetNoSel.setOnClickListener(this);
        mDataBinding.signetLayout1.setOnClickListener(this);
        mDataBinding.signetLayout2.setOnClickListener(this);
        mDataBinding.signetLayout3.setOnClickListener(this);
        mDataBinding.signetLayout4.setOnClickListener(this);
        mDataBinding.signetLayout5.setOnClickListener(this);
        mDataBinding.signetLayout6.setOnClickListener(this);
        mDataBinding.rlShow.setOnClickListener(this);

        // Timer handler for recording, separate from the location handler.
        mHandler = new Handler();
        mRecordTime = 0;

        permissionDialog();
        signetExtraDialog();
    }

    /**
     * Sets up the scale bar, resets the extra texts and shows the exposure controls for two
     * seconds. If permission was granted earlier, it opens the camera and starts the location path
     * without asking again.
     */
    @Override
    public void initData() {
        registerBroadcastReceiver();
        // Progress 0 to 10 maps to scale 0.5 to 1.5 in onStopTrackingTouch. The starting value 5
        // gives scale 1.0.
        mDataBinding.sbScale.setMax(10);
        mDataBinding.sbScale.setProgress(5);
        mDataBinding.sbScale.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Disabled while the bitmap is rescaled and turned back on at the end of
                // setPictureScale, so drags are applied one at a time.
                mDataBinding.sbScale.setEnabled(false);
                int progress = seekBar.getProgress();
                // For example, progress 8 gives 0.8, and adding 0.5 gives scale 1.3.
                float scale = progress / 10f;
                setPictureScale((float) (0.5 + scale));
            }
        });
        // Stays off until message 2 enables it.
        mDataBinding.sbScale.setEnabled(false);

        // Starts each instance with empty cameraman, remarks and custom entries, matching the
        // clearing in onDestroy.
        SPUtil.putString(mContext, "Extra_Text1", "");
        SPUtil.putString(mContext, "Extra_Text2", "");
        SPUtil.putString(mContext, "Extra_Title", "");
        SPUtil.putString(mContext, "Extra_Content", "");

        // Shows the exposure controls briefly on entry. Tapping rlShow shows them again for five
        // seconds.
        mDataBinding.exposureLayout.setVisibility(View.VISIBLE);
        mDataBinding.sbExposure.setVisibility(View.VISIBLE);
        mDataBinding.exposureLabel.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDataBinding.exposureLayout.setVisibility(View.GONE);
                mDataBinding.sbExposure.setVisibility(View.GONE);
                mDataBinding.exposureLabel.setVisibility(View.GONE);
            }
        }, 2 * 1000);

        // A permission remembered from an earlier grant skips the request. Otherwise the first tap
        // on any control calls getPermission.
        isPermission = SPUtil.getBoolean(mContext, "isPermission", false);
        if (isPermission) {
            initCameraView();
            // The same fraction the rlZoom1X button sets, so the first zoom matches that button.
            mDataBinding.cameraView.setZoom(0.05f);
            // Location, and with it weather, starts only after city data loads successfully and
            // while the tab is still there. On failure the overlay keeps empty weather and
            // location texts.
            WeatherManager.initCityData(new WeatherManager.InitCallback() {
                @Override
                public void onComplete(boolean isSuccess) {
                    // Checking isAdded avoids starting location for a fragment that left its
                    // activity before the city data finished loading.
                    if (!isSuccess || !isAdded()) return;
                    getWeatherByMap();
                }
            });
        }
    }

    /**
     * Configures CameraView once permission exists. It sets the starting mode, binds the view to
     * the fragment's lifecycle so the camera opens and closes with it, picks the picture size, and
     * adds the listener that drives the shutter, preview hand-off and recording timer.
     */
    private void initCameraView() {
        // Starts in the mode of the tab shown. The ACTION_SHOOT_MODE broadcast switches between
        // video and picture.
        mDataBinding.cameraView.setMode(isVideo ? Mode.VIDEO : Mode.PICTURE);
        mDataBinding.cameraView.setLifecycleOwner(this);
        int width = DensityUtil.getWith(mContext);
        int height = DensityUtil.getHeight(mContext);
        // For example, a 1080 by 2340 screen keeps picture sizes of at most 2,527,200 pixels.
        SizeSelector area = SizeSelectors.maxArea(width * height);
        // only picture sizes as wide as the screen
        SizeSelector widthSelector = SizeSelectors.withFilter(size -> size.getWidth() == width);
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(area, widthSelector));
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
                mDataBinding.sbExposure.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Maps progress to an exposure offset centred on 20: progress 20 gives 0,
                        // 35 gives +1.5, and 0 gives -2.0.
                        mDataBinding.cameraView.setExposureCorrection((progress - 20) / 10f);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                // No picture comes, so the shutter disabled when it was tapped works again.
                mDataBinding.ivCameraPicShoot.setEnabled(true);
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult sPicResult) {
                // Shutter is usable again once the picture has arrived.
                mDataBinding.ivCameraPicShoot.setEnabled(true);
                // Stores the watermark position as fractions of the preview. For example, a left
                // edge at 216 px in a 1080 px preview gives 0.2. The static fields must be set
                // before the start call, because PreviewShootActivity receives nothing else from
                // here.
                PreviewShootActivity.watermarkLeftRate = mDataBinding.llWatermark.getLeft() * 1f / mDataBinding.previewLayout.getWidth();
                PreviewShootActivity.watermarkTopRate = mDataBinding.llWatermark.getTop() * 1f / mDataBinding.previewLayout.getHeight();
                PreviewShootActivity.watermarkBitmap = ImageUtils.view2Bitmap(mDataBinding.llWatermark);
                PreviewShootActivity.isVideo = false;
                PreviewShootActivity.sPicResult = sPicResult;
                startActivity(PreviewShootActivity.class);
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult sVideoResult) {
                // Videos get their overlay after recording: a copy of the file is made with a
                // preview snapshot drawn in.
                setVideoMark(sVideoResult.getFile().getPath());
            }

            @Override
            public void onVideoRecordingStart() {
                // Resets the visible timer to 00:00. The first tick comes one second later.
                mDataBinding.tvRecordTime.setVisibility(View.VISIBLE);
                mDataBinding.tvRecordTime.setText("00:00");
                startRecordTime();
            }

            @Override
            public void onVideoRecordingEnd() {
                // Hides the timer and cancels the pending tick.
                mDataBinding.tvRecordTime.setVisibility(View.GONE);
                stopRecordTime();
            }

            @Override
            public void onCameraClosed() {

            }
        });
    }

    /**
     * Handles every registered click. Without permission, any tap first asks for it. Buttons
     * guarded by isPermission then return, while the ratio, zoom, stamp and dialog controls still
     * run.
     */
    @Override
    public void onClickCallback(View v) {
        if (!isPermission) {
            getPermission();
        }
        switch (v.getId()) {
            case R.id.ivCameraAlbum:
                if (!isPermission) return;
                AlbumActivity.isVideo = isVideo;
                startActivity(AlbumActivity.class);
                break;
            case R.id.ivCameraShoot:
                if (!isPermission) return;
                // One button both starts and stops recording. onVideoTaken receives the file after
                // stopVideo finishes it.
                if (mDataBinding.cameraView.isTakingVideo()) {
                    mDataBinding.cameraView.stopVideo();
                } else {
                    // If no path is generated, no recording starts and the tap does nothing.
                    String videoFilePath = WorkPathUtil.generateVideoFilePath(null);
                    if (videoFilePath != null) {
                        mDataBinding.cameraView.takeVideo(new File(videoFilePath));
                    }
                }
                break;
            case R.id.ivCameraPicShoot:
                if (!isPermission) return;
                // Disabled before the check so repeated taps start only one capture.
                // onPictureTaken or onCameraError turns it back on.
                mDataBinding.ivCameraPicShoot.setEnabled(false);
                if (mDataBinding.cameraView.isTakingPicture()) {
                    return;
                }
                mDataBinding.cameraView.takePicture();
                break;
            case R.id.ivCameraPicReversal:
            case R.id.ivCameraReversal:
                if (!isPermission) return;
                // Flips between the back and front camera.
                mDataBinding.cameraView.setFacing(mDataBinding.cameraView.getFacing() == Facing.BACK ? Facing.FRONT : Facing.BACK);
                break;
            case R.id.ivCameraFlash:
                if (!isPermission) return;
                openFlash();
                break;
            case R.id.ivCameraScale:
                if (!isPermission) return;
                // The ratio icon both opens and closes the ratio panel. Picking a ratio also
                // closes it through clearView.
                if (isScale) {
                    isScale = false;
                    mDataBinding.llScale.setVisibility(View.GONE);
                } else {
                    isScale = true;
                    mDataBinding.llScale.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivCameraPicSignet:
            case R.id.ivCameraSignet:
                if (!isPermission) return;
                // Both stamp buttons, one per shutter row, share this flag and panel.
                if (isSignet) {
                    isSignet = false;
                    mDataBinding.llSignet.setVisibility(View.GONE);
                } else {
                    isSignet = true;
                    mDataBinding.llSignet.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivCameraSettings:
                if (!isPermission) return;
                // Only broadcasts ACTION_SETTINGS. Opening the settings is left to whatever
                // receiver handles that action.
                Intent intent = new Intent("ACTION_SETTINGS");
                mContext.sendBroadcast(intent);
                break;
            case R.id.ivScale916:
                // Each ratio button resets all three icons and masks through clearView, then marks
                // its own icon and copies it to the ratio button. ivScale916 shows no mask, so the
                // full preview stays visible.
                clearView();
                mDataBinding.ivScale916.setImageResource(R.drawable.ahfjiux);
                mDataBinding.ivCameraScale.setImageResource(R.drawable.ahfjiu);
                break;
            case R.id.ivScale43:
                clearView();
                mDataBinding.ivScale43.setImageResource(R.drawable.ahfsix);
                mDataBinding.ivCameraScale.setImageResource(R.drawable.ahuafu);
                mDataBinding.scaleMask43.setVisibility(View.VISIBLE);
                break;
            case R.id.ivScale11:
                clearView();
                mDataBinding.ivScale11.setImageResource(R.drawable.ahfyix);
                mDataBinding.ivCameraScale.setImageResource(R.drawable.ahfyi);
                mDataBinding.scaleMask11.setVisibility(View.VISIBLE);
                break;
            case R.id.rlZoom05X:
                // Each zoom button clears the selected state of all four through clearView2, shows
                // its own, and sets a fixed CameraView zoom fraction in the 0 to 1 range.
                clearView2();
                mDataBinding.zoom05XSelected.setVisibility(View.VISIBLE);
                mDataBinding.zoom05XNormal.setVisibility(View.GONE);
                mDataBinding.cameraView.setZoom(0.01f);
                break;
            case R.id.rlZoom1X:
                clearView2();
                mDataBinding.zoom1XSelected.setVisibility(View.VISIBLE);
                mDataBinding.zoom1XNormal.setVisibility(View.GONE);
                mDataBinding.cameraView.setZoom(0.05f);
                break;
            case R.id.rlZoom15X:
                clearView2();
                mDataBinding.zoom15XSelected.setVisibility(View.VISIBLE);
                mDataBinding.zoom15XNormal.setVisibility(View.GONE);
                mDataBinding.cameraView.setZoom(0.1f);
                break;
            case R.id.rlZoom2X:
                clearView2();
                mDataBinding.zoom2XSelected.setVisibility(View.VISIBLE);
                mDataBinding.zoom2XNormal.setVisibility(View.GONE);
                mDataBinding.cameraView.setZoom(0.2f);
                break;
            case R.id.rlShow:
                if (!isPermission) return;
                // Tapping the preview closes the stamp panel and shows the exposure controls for
                // five seconds.
                isSignet = false;
                mDataBinding.llSignet.setVisibility(View.GONE);

                mDataBinding.exposureLayout.setVisibility(View.VISIBLE);
                mDataBinding.sbExposure.setVisibility(View.VISIBLE);
                mDataBinding.exposureLabel.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDataBinding.exposureLayout.setVisibility(View.GONE);
                        mDataBinding.sbExposure.setVisibility(View.GONE);
                        mDataBinding.exposureLabel.setVisibility(View.GONE);
                    }
                }, 5 * 1000);
                break;
            case R.id.ivCameraSignetImg:
                // Opens the extra-info dialog. Its confirm button decides which rows appear under
                // the stamp.
                mySignetExtraDialog.show();
                break;
            case R.id.ivAddSignetNoSel:
                // Hides the stamp image and marks the no-stamp button as selected, after
                // clearView3 has cleared every layout marker.
                mDataBinding.ivCameraSignetImg.setVisibility(View.GONE);
                clearView3();
                mDataBinding.ivAddSignetNoSel.setImageResource(R.drawable.awuzhungt);
                break;
            case R.id.ivDialogSignetExtraLonLat:
                // The longitude/latitude and altitude switches toggle freely. Their texts come
                // from the last message 2.
                if (isLonLat) {
                    isLonLat = false;
                    dialogImg1.setImageResource(R.drawable.aguanshang);
                } else {
                    isLonLat = true;
                    dialogImg1.setImageResource(R.drawable.adakai);
                }
                break;
            case R.id.ivDialogSignetExtraAltitude:
                if (isAltitude) {
                    isAltitude = false;
                    dialogImg2.setImageResource(R.drawable.aguanshang);
                } else {
                    isAltitude = true;
                    dialogImg2.setImageResource(R.drawable.adakai);
                }
                break;
            case R.id.ivDialogSignetExtraCameraman:
                // Comparing with the placeholder string blocks turning this row on before a
                // cameraman is entered. onActivityResult restores the placeholder whenever the
                // entry is empty.
                if (dialogText3.getText().toString().equals(getString(R.string.cameraman))) {
                    ToastUtils.showShort(R.string.please_add_cameraman);
                    return;
                }
                if (isCameraman) {
                    isCameraman = false;
                    dialogImg3.setImageResource(R.drawable.aguanshang);
                } else {
                    isCameraman = true;
                    dialogImg3.setImageResource(R.drawable.adakai);
                }
                break;
            case R.id.ivDialogSignetExtraRemarks:
                // Same rule for remarks: the switch stays off until onActivityResult has replaced
                // the placeholder.
                if (dialogText4.getText().toString().equals(getString(R.string.remarks))) {
                    ToastUtils.showShort(R.string.please_add_remarks);
                    return;
                }
                if (isRemarks) {
                    isRemarks = false;
                    dialogImg4.setImageResource(R.drawable.aguanshang);
                } else {
                    isRemarks = true;
                    dialogImg4.setImageResource(R.drawable.adakai);
                }
                break;
            case R.id.ivDialogSignetExtraClose:
                mySignetExtraDialog.dismiss();
                break;
            case R.id.tvDialogSignetExtraComp:
                // Applies the switches. Each stamp row is shown with the dialog's current text or
                // hidden, and the whole extra block hides when all five are off.
                if (isLonLat) {
                    mDataBinding.tvLonLat.setVisibility(View.VISIBLE);
                    mDataBinding.tvLonLat.setText(dialogText1.getText().toString());
                } else {
                    mDataBinding.tvLonLat.setVisibility(View.GONE);
                }
                if (isAltitude) {
                    mDataBinding.tvAltitude.setVisibility(View.VISIBLE);
                    mDataBinding.tvAltitude.setText(dialogText2.getText().toString());
                } else {
                    mDataBinding.tvAltitude.setVisibility(View.GONE);
                }
                if (isCameraman) {
                    mDataBinding.tvCameraman.setVisibility(View.VISIBLE);
                    mDataBinding.tvCameraman.setText(dialogText3.getText().toString());
                } else {
                    mDataBinding.tvCameraman.setVisibility(View.GONE);
                }
                if (isRemarks) {
                    mDataBinding.tvRemarks.setVisibility(View.VISIBLE);
                    mDataBinding.tvRemarks.setText(dialogText4.getText().toString());
                } else {
                    mDataBinding.tvRemarks.setVisibility(View.GONE);
                }
                if (isCustom) {
                    mDataBinding.tvCustom.setVisibility(View.VISIBLE);
                    mDataBinding.tvCustom.setText(dialogText5.getText().toString());
                } else {
                    mDataBinding.tvCustom.setVisibility(View.GONE);
                }
                if (isLonLat || isAltitude || isCameraman || isRemarks || isCustom) {
                    mDataBinding.llSignetExtra.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.llSignetExtra.setVisibility(View.GONE);
                }
                mySignetExtraDialog.dismiss();
                break;
            case R.id.llDialogSignetExtraCameraman:
                // Each row opens the text editor with a request code that onActivityResult maps
                // back to the same row.
                gotoExtra(1001, getString(R.string.extra_title1));
                break;
            case R.id.llDialogSignetExtraRemarks:
                gotoExtra(1002, getString(R.string.extra_title2));
                break;
            case R.id.llDialogSignetExtraCustom:
                gotoExtra(1003, getString(R.string.extra_title3));
                break;
            case R.id.tvDialogPermLeft:
                myPermissionDialog.dismiss();
                break;
            case R.id.tvDialogPermRight:
                // The right button of the permission dialog requests the permissions; the left
                // button only closes the dialog.
                myPermissionDialog.dismiss();
                getPermission();
                break;
            case R.id.signetLayout1:
                // Each layout tap captures that layout as the stamp through setSignet. After 500
                // ms it clears all markers and shows its own. This runs after the 200 ms capture
                // in setSignet, so the capture happens before this marker is switched on.
                setSignet(mDataBinding.signetLayout1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clearView3();
                        mDataBinding.signetLayout1.findViewById(R.id.tvSignet1Sel).setVisibility(View.VISIBLE);
                    }
                }, 500);
                break;
            case R.id.signetLayout2:
                setSignet(mDataBinding.signetLayout2);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clearView3();
                        mDataBinding.signetLayout2.findViewById(R.id.tvSignet2Sel).setVisibility(View.VISIBLE);
                    }
                }, 500);
                break;
            case R.id.signetLayout3:
                setSignet(mDataBinding.signetLayout3);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clearView3();
                        mDataBinding.signetLayout3.findViewById(R.id.tvSignet3Sel).setVisibility(View.VISIBLE);
                    }
                }, 500);
                break;
            case R.id.signetLayout4:
                setSignet(mDataBinding.signetLayout4);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clearView3();
                        mDataBinding.signetLayout4.findViewById(R.id.tvSignet4Sel).setVisibility(View.VISIBLE);
                    }
                }, 500);
                break;
            case R.id.signetLayout5:
                setSignet(mDataBinding.signetLayout5);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clearView3();
                        mDataBinding.signetLayout5.findViewById(R.id.tvSignet5Sel).setVisibility(View.VISIBLE);
                    }
                }, 500);
                break;
            case R.id.signetLayout6:
                setSignet(mDataBinding.signetLayout6);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clearView3();
                        mDataBinding.signetLayout6.findViewById(R.id.tvSignet6Sel).setVisibility(View.VISIBLE);
                    }
                }, 500);
                break;
        }
    }

    /**
     * Resets the ratio panel: closes it, returns every ratio icon to its unselected drawable, and
     * hides both masks.
     */
    private void clearView() {
        isScale = false;
        mDataBinding.llScale.setVisibility(View.GONE);
        mDataBinding.ivScale43.setImageResource(R.drawable.ahuafu);
        mDataBinding.ivScale11.setImageResource(R.drawable.ahfyi);
        mDataBinding.ivScale916.setImageResource(R.drawable.ahfjiu);
        mDataBinding.scaleMask43.setVisibility(View.GONE);
        mDataBinding.scaleMask11.setVisibility(View.GONE);
    }

    /**
     * Shows the normal state of all four zoom buttons and hides every selected state, so exactly
     * one can then be marked.
     */
    private void clearView2() {
        mDataBinding.zoom2XSelected.setVisibility(View.GONE);
        mDataBinding.zoom15XSelected.setVisibility(View.GONE);
        mDataBinding.zoom1XSelected.setVisibility(View.GONE);
        mDataBinding.zoom05XSelected.setVisibility(View.GONE);
        mDataBinding.zoom2XNormal.setVisibility(View.VISIBLE);
        mDataBinding.zoom15XNormal.setVisibility(View.VISIBLE);
        mDataBinding.zoom1XNormal.setVisibility(View.VISIBLE);
        mDataBinding.zoom05XNormal.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the selection marker of all six stamp layouts and of the no-stamp button.
     */
    private void clearView3() {
        mDataBinding.ivAddSignetNoSel.setImageResource(R.drawable.awub);
        mDataBinding.signetLayout1.findViewById(R.id.tvSignet1Sel).setVisibility(View.GONE);
        mDataBinding.signetLayout2.findViewById(R.id.tvSignet2Sel).setVisibility(View.GONE);
        mDataBinding.signetLayout3.findViewById(R.id.tvSignet3Sel).setVisibility(View.GONE);
        mDataBinding.signetLayout4.findViewById(R.id.tvSignet4Sel).setVisibility(View.GONE);
        mDataBinding.signetLayout5.findViewById(R.id.tvSignet5Sel).setVisibility(View.GONE);
        mDataBinding.signetLayout6.findViewById(R.id.tvSignet6Sel).setVisibility(View.GONE);
    }

    /**
     * Requests camera, audio and fine location together. On grant, it stores the flag and runs the
     * same camera and location start as initData. On denial, it stores false, so the next tap asks
     * again.
     */
    private void getPermission() {
        StkPermissionHelper.permission("android.permission.CAMERA",
                "android.permission.RECORD_AUDIO",
                "android.permission.ACCESS_FINE_LOCATION").reqPermissionDesc(getString(R.string.get_camera_permission2))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        isPermission = true;
                        SPUtil.putBoolean(mContext, "isPermission", true);
                        initCameraView();
                        mDataBinding.cameraView.setZoom(0.05f);
                        WeatherManager.initCityData(new WeatherManager.InitCallback() {
                            @Override
                            public void onComplete(boolean isSuccess) {
                                // As in initData, location starts only after the city data loads
                                // successfully and while the fragment is still attached.
                                if (!isSuccess || !isAdded()) return;
                                getWeatherByMap();
                            }
                        });
                    }

                    @Override
                    public void onDenied(boolean isNever) {
                        isPermission = false;
                        SPUtil.putBoolean(mContext, "isPermission", false);
                    }
                }).request();
    }

    /**
     * Scales the stored capture uniformly. For example, a 400 by 120 bitmap at 1.3 becomes 520 by
     * 156. myBitmap must already be set by setSignet.
     */
    private void setPictureScale(float scale) {
        int width = myBitmap.getWidth();
        int height = myBitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The filter flag smooths pixels when resizing.
        Bitmap newBitmap = Bitmap.createBitmap(myBitmap, 0, 0, width, height, matrix, true);
        mDataBinding.ivCameraSignetImg.setImageBitmap(newBitmap);
        mDataBinding.sbScale.setEnabled(true);
    }

    /**
     * Shows a wait dialog, then 200 ms later captures the given view as the stamp bitmap and
     * displays it. When called from setSignetInfo, this dismiss also closes the location wait
     * dialog.
     */
    private void setSignet(View view) {
        showDialog(getString(R.string.set_signet_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                myBitmap = ImageUtils.view2Bitmap(view);
                mDataBinding.ivCameraSignetImg.setImageBitmap(myBitmap);
                mDataBinding.ivCameraSignetImg.setVisibility(View.VISIBLE);
            }
        }, 200);
    }

    /**
     * TORCH keeps the light on continuously, through the preview and while recording, instead of
     * firing only at capture.
     */
    private void openFlash() {
        if (isFlash) {
            isFlash = false;
            mDataBinding.ivCameraFlash.setImageResource(R.drawable.asgdguan);
            mDataBinding.cameraView.setFlash(Flash.OFF);
        } else {
            isFlash = true;
            mDataBinding.ivCameraFlash.setImageResource(R.drawable.ashangd);
            mDataBinding.cameraView.setFlash(Flash.TORCH);
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }

    /**
     * Builds the centred permission dialog at 80% of screen width; for example, 864 px on a 1080
     * px screen. Its two buttons report to onClickCallback.
     */
    private void permissionDialog() {
        myPermissionDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_permission, null);
        myPermissionDialog.setContentView(dialogView);
        myPermissionDialog.setCancelable(true);
        Window window = myPermissionDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);

        TextView tvLeft = dialogView.findViewById(R.id.tvDialogPermLeft);
        TextView tvRight = dialogView.findViewById(R.id.tvDialogPermRight);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    /**
     * Builds the full-width extra-info dialog, placed at the bottom of the screen, once. It keeps
     * references to its switch images and texts, which the handler, onActivityResult and the
     * confirm button read and write.
     */
    private void signetExtraDialog() {
        mySignetExtraDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_signet_extra, null);
        mySignetExtraDialog.setContentView(dialogView);
        mySignetExtraDialog.setCancelable(true);
        Window window = mySignetExtraDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = dm.widthPixels;
        window.setAttributes(params);

        ImageView ivClose = dialogView.findViewById(R.id.ivDialogSignetExtraClose);
        ivClose.setOnClickListener(this);
        StkLinearLayout llDialogSignetExtraCameraman = dialogView.findViewById(R.id.llDialogSignetExtraCameraman);
        StkLinearLayout llDialogSignetExtraRemarks = dialogView.findViewById(R.id.llDialogSignetExtraRemarks);
        StkLinearLayout llDialogSignetExtraCustom = dialogView.findViewById(R.id.llDialogSignetExtraCustom);
        TextView tvDialogSignetExtraComp = dialogView.findViewById(R.id.tvDialogSignetExtraComp);
        llDialogSignetExtraCameraman.setOnClickListener(this);
        llDialogSignetExtraRemarks.setOnClickListener(this);
        llDialogSignetExtraCustom.setOnClickListener(this);
        tvDialogSignetExtraComp.setOnClickListener(this);

        dialogImg1 = dialogView.findViewById(R.id.ivDialogSignetExtraLonLat);
        dialogImg2 = dialogView.findViewById(R.id.ivDialogSignetExtraAltitude);
        dialogImg3 = dialogView.findViewById(R.id.ivDialogSignetExtraCameraman);
        dialogImg4 = dialogView.findViewById(R.id.ivDialogSignetExtraRemarks);
        dialogImg1.setOnClickListener(this);
        dialogImg2.setOnClickListener(this);
        dialogImg3.setOnClickListener(this);
        dialogImg4.setOnClickListener(this);

        dialogText1 = dialogView.findViewById(R.id.tvDialogSignetExtraLonLat);
        dialogText2 = dialogView.findViewById(R.id.tvDialogSignetExtraAltitude);
        dialogText3 = dialogView.findViewById(R.id.tvDialogSignetExtraCameraman);
        dialogText4 = dialogView.findViewById(R.id.tvDialogSignetExtraRemarks);
        dialogText5 = dialogView.findViewById(R.id.tvDialogSignetExtraCustom);
    }

    /**
     * Passes the screen title through a static field before starting. The result returns to
     * onActivityResult with the given request code.
     */
    private void gotoExtra(int request, String title) {
        SignetExtraActivity.title = title;
        Intent intent = new Intent(mContext, SignetExtraActivity.class);
        startActivityForResult(intent, request);
    }

    /**
     * Asynchronous: the weather field changes only when the callback later reports success with
     * data. For example, info "Sunny" and temperature 25 give "Sunny 25°". A failure keeps the
     * previous value.
     */
    private void getWeather(String city) {
        WeatherManager.getWeather(this, city, new OnResultCallback<Weather>() {
            @Override
            public void onResult(boolean isSuccess, String msg, Weather data) {
                if (!isSuccess) return;
                if (data != null) {
                    weather = data.realtime.info + " " + data.realtime.temperature + "°";
                }
            }
        });
    }

    private void getWeatherByMap() {
        // Starts location only when the device's location service is on. Otherwise it shows a
        // toast and returns without a client.
        boolean isOpenLocService = LocationUtil.isLocationEnabled();
        if (!isOpenLocService) {
            ToastUtils.showShort(R.string.please_open_location);
            return;
        }

        startLoc();
    }

    /**
     * Stops and destroys the client, then clears the reference so startLoc can create a new one. A
     * second call does nothing.
     */
    private void stopLoc() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }

    /**
     * Creates a client that reports every 1000 ms with address details. Each fix refreshes the
     * place, coordinates and altitude, asks for weather, and then posts message 1 or 2.
     */
    private void startLoc() {
        if (client != null) {
            return;
        }

        // Closed by message 1, or by setSignet through message 2.
        showDialog(getString(R.string.get_location_ing));

        // The client is created only here and kept in the field until stopLoc runs.
        client = new AMapLocationClient(mContext);
        AMapLocationClientOption clientOption = new AMapLocationClientOption();
        clientOption.setInterval(1000);
        clientOption.setNeedAddress(true);
        client.setLocationOption(clientOption);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Null fixes and fixes with a nonzero error code are skipped, and the client waits
                // for the next one.
                if (null == location) {
                    return;
                }
                if (location.getErrorCode() != 0) {
                    return;
                }
                String province = location.getProvince();
                String city = location.getCity();
                String district = location.getDistrict();
                String street = location.getStreet();
                String streetNum = location.getStreetNum();
                String aoiName = location.getAoiName();
                // The parameter shadows the field, so the field needs the qualified name. The
                // address parts are joined without separators.
                CameraFragment.this.location = province + city + district + street + streetNum + aoiName;

                // For example, latitude 31.2 and longitude 121.5 give the longitude_and_latitude
                // label followed by 31.2°N，121.5°E.
                lonlat = getString(R.string.longitude_and_latitude) + " " + location.getLatitude() + "°N，" + location.getLongitude() + "°E";
                altitude = getString(R.string.altitude) + " " + location.getAltitude();

                // The weather answer arrives later, so the test below sees the weather set by any
                // earlier callback, not by this request.
                getWeather(location.getCity());
                // Message 2 needs both a city name and a weather text. Otherwise message 1 keeps
                // the client polling.
                if (TextUtils.isEmpty(city) || TextUtils.isEmpty(weather)) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
        client.startLocation();
    }

    /**
     * Saves a PNG snapshot of the whole preview layout in the background. It then draws the
     * snapshot over the recorded video at the camera view's size from the top-left corner and
     * writes a new temporary MP4. VideoMarkListener receives the output path. The wait dialog
     * shown first stays up while this runs.
     */
    private void setVideoMark(String videoPath) {
        showDialog(getString(R.string.ready_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Both temporary files are placed under the myTemporary folder, with .png and .mp4
                // extensions.
                String sPngFilePath = FileUtil.generateFilePath("/myTemporary", ".png");
                ImageUtils.save(ImageUtils.view2Bitmap(mDataBinding.previewLayout), sPngFilePath, Bitmap.CompressFormat.PNG);
                emitter.onNext(sPngFilePath);
            }

            @Override
            public void accept(String sPngFilePath) {
                EpDraw watermark = new EpDraw(sPngFilePath, 0, 0, mDataBinding.cameraView.getWidth(), mDataBinding.cameraView.getHeight(), false);
                watermark.setRotate(0);
                String sVideoFilePath = FileUtil.generateFilePath("/myTemporary", ".mp4");
                EpVideo videoFile = new EpVideo(videoPath);
                videoFile.addDraw(watermark);
                EpEditor.exec(videoFile, new EpEditor.OutputOption(sVideoFilePath), new VideoMarkListener(CameraFragment.this, sVideoFilePath));
            }
        });
    }

    /**
     * Listens for ACTION_SHOOT_MODE. onDestroy unregisters this receiver.
     */
    public void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter("ACTION_SHOOT_MODE");
        mContext.registerReceiver(mBr, filter);
    }

    /**
     * Removes any pending tick first, so only one timer chain runs even if recording restarts
     * quickly.
     */
    private void startRecordTime() {
        mRecordTime = 0;
        mHandler.removeCallbacks(this.mUpdateRecordTimeTask);
        mHandler.postDelayed(this.mUpdateRecordTimeTask, 1000L);
    }

    private void stopRecordTime() {
        this.mHandler.removeCallbacks(this.mUpdateRecordTimeTask);
    }

    /**
     * Maps each weekday label returned by TimeUtils.getChineseWeek to the app's week1 to week7
     * strings. A label that matches none of them falls back to week1.
     */
    private String getWeek(String time) {
        String week = getString(R.string.week1);
        if (time.equals("周一")) {
            week = getString(R.string.week1);
        } else if (time.equals("周二")) {
            week = getString(R.string.week2);
        } else if (time.equals("周三")) {
            week = getString(R.string.week3);
        } else if (time.equals("周四")) {
            week = getString(R.string.week4);
        } else if (time.equals("周五")) {
            week = getString(R.string.week5);
        } else if (time.equals("周六")) {
            week = getString(R.string.week6);
        } else if (time.equals("周日")) {
            week = getString(R.string.week7);
        }
        return week;
    }

    /**
     * Writes the current time, date, weekday, weather and location into all six stamp layouts,
     * then selects layout 2 as the stamp through setSignet. Layouts 2 and 4 put a slash before the
     * yyyy.MM.dd date. Layout 6 shows seconds and has no weekday.
     */
    private void setSignetInfo() {
        String timeForm = "HH:mm";
        String dateForm = "yyyy.MM.dd";
        String timeStr = TimeUtils.getNowString(new SimpleDateFormat(timeForm));
        String dateStr = TimeUtils.getNowString(new SimpleDateFormat(dateForm));
        // Parses the weekday back from the formatted date string, using the same pattern that
        // produced it.
        String weekStr = TimeUtils.getChineseWeek(dateStr, new SimpleDateFormat(dateForm));
        weekStr = getWeek(weekStr);

        TextView tvSignet1Time = mDataBinding.signetLayout1.findViewById(R.id.tvSignet1Time);
        TextView tvSignet1Date = mDataBinding.signetLayout1.findViewById(R.id.tvSignet1Date);
        TextView tvSignet1Week = mDataBinding.signetLayout1.findViewById(R.id.tvSignet1Week);
        TextView tvSignet1Weather = mDataBinding.signetLayout1.findViewById(R.id.tvSignet1Weather);
        TextView tvSignet1Location = mDataBinding.signetLayout1.findViewById(R.id.tvSignet1Location);
        tvSignet1Time.setText(timeStr);
        tvSignet1Date.setText(dateStr);
        tvSignet1Week.setText(weekStr);
        tvSignet1Weather.setText(weather);
        tvSignet1Location.setText(location);

        TextView tvSignet2Time = mDataBinding.signetLayout2.findViewById(R.id.tvSignet2Time);
        TextView tvSignet2Date = mDataBinding.signetLayout2.findViewById(R.id.tvSignet2Date);
        TextView tvSignet2Week = mDataBinding.signetLayout2.findViewById(R.id.tvSignet2Week);
        TextView tvSignet2Weather = mDataBinding.signetLayout2.findViewById(R.id.tvSignet2Weather);
        TextView tvSignet2Location = mDataBinding.signetLayout2.findViewById(R.id.tvSignet2Location);
        tvSignet2Time.setText(timeStr);
        tvSignet2Date.setText("/" + dateStr);
        tvSignet2Week.setText(weekStr);
        tvSignet2Weather.setText(weather);
        tvSignet2Location.setText(location);

        TextView tvSignet3Time = mDataBinding.signetLayout3.findViewById(R.id.tvSignet3Time);
        TextView tvSignet3Date = mDataBinding.signetLayout3.findViewById(R.id.tvSignet3Date);
        TextView tvSignet3Week = mDataBinding.signetLayout3.findViewById(R.id.tvSignet3Week);
        TextView tvSignet3Weather = mDataBinding.signetLayout3.findViewById(R.id.tvSignet3Weather);
        TextView tvSignet3Location = mDataBinding.signetLayout3.findViewById(R.id.tvSignet3Location);
        tvSignet3Time.setText(timeStr);
        tvSignet3Date.setText(dateStr);
        tvSignet3Week.setText(weekStr);
        tvSignet3Weather.setText(weather);
        tvSignet3Location.setText(location);

        TextView tvSignet4Time = mDataBinding.signetLayout4.findViewById(R.id.tvSignet4Time);
        TextView tvSignet4Date = mDataBinding.signetLayout4.findViewById(R.id.tvSignet4Date);
        TextView tvSignet4Week = mDataBinding.signetLayout4.findViewById(R.id.tvSignet4Week);
        TextView tvSignet4Weather = mDataBinding.signetLayout4.findViewById(R.id.tvSignet4Weather);
        TextView tvSignet4Location = mDataBinding.signetLayout4.findViewById(R.id.tvSignet4Location);
        tvSignet4Time.setText(timeStr);
        tvSignet4Date.setText("/" + dateStr);
        tvSignet4Week.setText(weekStr);
        tvSignet4Weather.setText(weather);
        tvSignet4Location.setText(location);

        TextView tvSignet5Time = mDataBinding.signetLayout5.findViewById(R.id.tvSignet5Time);
        TextView tvSignet5Date = mDataBinding.signetLayout5.findViewById(R.id.tvSignet5Date);
        TextView tvSignet5Week = mDataBinding.signetLayout5.findViewById(R.id.tvSignet5Week);
        TextView tvSignet5Weather = mDataBinding.signetLayout5.findViewById(R.id.tvSignet5Weather);
        TextView tvSignet5Location = mDataBinding.signetLayout5.findViewById(R.id.tvSignet5Location);
        tvSignet5Time.setText(timeStr);
        tvSignet5Date.setText(dateStr);
        tvSignet5Week.setText(weekStr);
        tvSignet5Weather.setText(weather);
        tvSignet5Location.setText(location);

        TextView tvSignet6Time = mDataBinding.signetLayout6.findViewById(R.id.tvSignet6Time);
        TextView tvSignet6Date = mDataBinding.signetLayout6.findViewById(R.id.tvSignet6Date);
        TextView tvSignet6Weather = mDataBinding.signetLayout6.findViewById(R.id.tvSignet6Weather);
        TextView tvSignet6Location = mDataBinding.signetLayout6.findViewById(R.id.tvSignet6Location);
        // Only this layout uses its own format, with seconds.
        tvSignet6Time.setText(TimeUtils.getNowString(new SimpleDateFormat("HH:mm:ss")));
        tvSignet6Date.setText(dateStr);
        tvSignet6Weather.setText(weather);
        tvSignet6Location.setText(location);

        // Layout 2 becomes the default stamp as soon as location data arrives. Its marker follows
        // 500 ms later, after the 200 ms capture.
        setSignet(mDataBinding.signetLayout2);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clearView3();
                mDataBinding.signetLayout2.findViewById(R.id.tvSignet2Sel).setVisibility(View.VISIBLE);
            }
        }, 500);
    }

}
