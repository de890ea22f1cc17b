/*
 * Takes a still photo with a CameraView and hands it to DiscriminateActivity. The camera is set up
 * only after the camera permission is granted in initData, so without that grant the view is never
 * configured. A shutter tap disables the button and asks for a picture. onPictureTaken enables it
 * again, decodes a bitmap capped at the screen area, saves it as a PNG off the main thread and
 * copies it to public storage. It then passes the resulting URI string through
 * DiscriminateActivity's static fields and starts that activity.
 */
package flc.ast.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import app.databinding.CameraBaseBinding;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import jyfh.xhqb.nkre.R;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class HumanShotActivity extends BaseAc<CameraBaseBinding> {

    /**
     * Decode bounds for the latest picture: the captured size, or the screen size when the capture
     * has more pixels than the screen.
     */
    private int picWidth;
    private int picHeight;

    @Override
    public int onCreate() {
        return R.layout.activity_human_shot;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.ivStart.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onClickCallback(View v) {
        // Taps that FastClickUtil reports as too quick are dropped before any shot can start.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.ivHumanStart) {
            startShot();
        }
    }

    private void initCameraView() {
        mDataBinding.cameraView.setMode(Mode.PICTURE);
        // With the activity as lifecycle owner, CameraView opens and closes the camera along with
        // the activity, so this class makes no explicit open or close calls.
        mDataBinding.cameraView.setLifecycleOwner(this);

        int screenWidth = DensityUtil.getWith(mContext);
        int screenHeight = DensityUtil.getHeight(mContext);

        // Keeps sizes whose area is at most the screen area, and and() also requires the screen
        // width. On a 1080 x 2340 screen, a 1080 x 1920 size passes both tests, while 1440 x 1920
        // fails the width test.
        SizeSelector areaSelector = SizeSelectors.maxArea(screenHeight * screenWidth);
        // only sizes as wide as the screen
        SizeSelector widthSelector = SizeSelectors.withFilter(size -> size.getWidth() == screenWidth);
        SizeSelector pictureSizeSelector = SizeSelectors.and(areaSelector, widthSelector);
        mDataBinding.cameraView.setPictureSize(pictureSizeSelector);


        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                showDialog(getString(R.string.loading));
                mDataBinding.ivStart.setEnabled(true);
                // The taken size is the starting point for the bounds. For example, 3000 x 4000 =
                // 12,000,000 pixels exceeds 1080 x 2340 = 2,527,200, so the bounds become 1080 x
                // 2340.
                picWidth = result.getSize().getWidth();
                picHeight = result.getSize().getHeight();
                int screenWidth = DensityUtil.getWith(mContext);
                int screenHeight = DensityUtil.getHeight(mContext);
                // limit the decoded bitmap to the screen area
                if (picWidth * picHeight > screenWidth * screenHeight) {
                    picWidth = screenWidth;
                    picHeight = screenHeight;
                }

                result.toBitmap(picWidth, picHeight, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        RxUtil.create(new RxUtil.Callback<String>() {
                            @Override
                            public void doBackground(ObservableEmitter<String> emitter) {
                                // In doBackground, the bitmap is written as a PNG to a newly
                                // generated path under /myTemporary and then copied to public
                                // storage, and the copy's URI string is emitted.
                                String filePath = FileUtil.generateFilePath("/myTemporary", ".png");
                                ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.PNG);
                                emitter.onNext(FileP2pUtil.copyPrivateImgToPublic(mContext, filePath).toString());
                            }

                            @Override
                            public void accept(String s) {
                                // accept receives the URI string and passes it to
                                // DiscriminateActivity through static fields, which are set before
                                // the launch.
                                dismissDialog();
                                DiscriminateActivity.kind = 1;
                                DiscriminateActivity.imgUri = s;
                                startActivity(DiscriminateActivity.class);
                            }
                        });
                    }
                });
            }

            // Besides onPictureTaken only onCameraError reacts to the camera. The remaining
            // callbacks are left empty.
            @Override
            public void onCameraClosed() {
            }

            @Override
            public void onCameraError(CameraException e) {
                // No picture comes, so the shutter disabled by startShot works again.
                mDataBinding.ivStart.setEnabled(true);
            }

            @Override
            public void onVideoTaken(VideoResult video) {
            }

            @Override
            public void onVideoRecordingStart() {
            }

            @Override
            public void onVideoRecordingEnd() {
            }

            @Override
            public void onCameraOpened(CameraOptions newValue) {
            }
        });
    }

    private void getPermission() {
        // Only CAMERA is requested. initCameraView runs solely from onGranted, and no denial
        // callback is registered here.
        StkPermissionHelper.permission(Manifest.permission.CAMERA)
                .reqPermissionDesc(getString(R.string.get_camera_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        initCameraView();
                    }
                }).request();
    }

    private void startShot() {
        // Disabled before the capture call so repeated taps cannot start more shots; onPictureTaken enables it
        // again.
        mDataBinding.ivStart.setEnabled(false);
        // takePicture is skipped while a capture is still in progress, so one tap yields at most
        // one picture.
        if (!mDataBinding.cameraView.isTakingPicture()) {
            mDataBinding.cameraView.takePicture();
        }
    }
}
