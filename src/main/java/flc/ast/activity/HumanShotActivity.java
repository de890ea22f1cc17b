package flc.ast.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import com.otaliastudios.cameraview.j_2;

import app.databinding.CameraBaseBinding;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import jyfh.xhqb.nkre.R;

import m2.q_2;

import m5.a_2;
import m5.b_2;
import m5.c_2;
import m5.e_2;

import n5.i_2;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Camera screen: takes one picture, writes it as a PNG, copies it to public storage and passes the
 * resulting URI string to DiscriminateActivity.
 */
public class HumanShotActivity extends BaseAc<CameraBaseBinding> {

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
        // The camera is set up only after CAMERA permission is granted. If it is refused,
        // initCameraView never runs and no result listener is registered.
        getPermission();
    }

    @Override
    public void onClickCallback(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.ivHumanStart) {
            startShot();
        }
    }

    private void initCameraView() {
        mDataBinding.cameraView.setMode(i_2.PICTURE);
        // With the activity as lifecycle owner, the CameraView opens and closes the camera along
        // with this screen.
        mDataBinding.cameraView.setLifecycleOwner(this);

        int screenWidth = DensityUtil.getWith(mContext);
        int screenHeight = DensityUtil.getHeight(mContext);

        h6.c_2 areaSelector = h6.d_2.b(screenHeight * screenWidth);
        // only sizes as wide as the screen
        h6.c_2 widthSelector = h6.d_2.h(size -> size.a == screenWidth);
        h6.c_2 pictureSizeSelector = h6.d_2.a(areaSelector, widthSelector);
        mDataBinding.cameraView.setPictureSize(pictureSizeSelector);


        mDataBinding.cameraView.r.add(new c_2() {
            @Override
            public void d(com.otaliastudios.cameraview.i_2 result) {
                showDialog(getString(R.string.loading));
                // Enabled again here because startShot disables it. The button stays disabled
                // until a result arrives.
                mDataBinding.ivStart.setEnabled(true);
                picWidth = result.b.a;
                picHeight = result.b.b;
                int screenWidth = DensityUtil.getWith(mContext);
                int screenHeight = DensityUtil.getHeight(mContext);
                // limit the decoded bitmap to the screen area
                if (picWidth * picHeight > screenWidth * screenHeight) {
                    picWidth = screenWidth;
                    picHeight = screenHeight;
                }

                result.a(picWidth, picHeight, new a_2() {
                    @Override
                    public void a(Bitmap bitmap) {
                        RxUtil.create(new RxUtil.Callback<String>() {
                            @Override
                            public void doBackground(ObservableEmitter<String> emitter) {
                                String filePath = FileUtil.generateFilePath("/myTemporary", ".png");
                                q_2.k(bitmap, filePath, Bitmap.CompressFormat.PNG);
                                emitter.onNext(FileP2pUtil.copyPrivateImgToPublic(mContext, filePath).toString());
                            }

                            @Override
                            public void accept(String s) {
                                dismissDialog();
                                // These static fields are set before startActivity, so they
                                // already hold this shot when the next screen opens.
                                DiscriminateActivity.kind = 1;
                                DiscriminateActivity.imgUri = s;
                                startActivity(DiscriminateActivity.class);
                            }
                        });
                    }
                });
            }

            // Only d reacts to the camera. The remaining callbacks are left empty.
            @Override
            public void a() {
            }

            @Override
            public void b(b_2 e) {
            }

            @Override
            public void c(e_2 video) {
            }

            @Override
            public void e() {
            }

            @Override
            public void f() {
            }

            @Override
            public void g(j_2 newValue) {
            }
        });
    }

    private void getPermission() {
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
        // Disabled before the capture call so repeated taps cannot start more shots; d enables it
        // again.
        mDataBinding.ivStart.setEnabled(false);
        if (!mDataBinding.cameraView.h()) {
            mDataBinding.cameraView.l();
        }
    }
}
