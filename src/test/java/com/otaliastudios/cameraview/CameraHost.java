package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

/**
 * The host's camera for tests: a back camera for CameraView to open, and the frames it takes.
 */
public class CameraHost {

    public static void install() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P,
                ShadowCamcorderProfile.createProfile(10, CamcorderProfile.QUALITY_480P, 2, 2, 6000000, 30, 640, 480, 3, 96000, 44100, 2));
    }

    /** Hands a JPEG of the picture to the view's listeners, as the camera does after the shutter. */
    public static void takes(CameraView view, Bitmap picture) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.data = jpeg.toByteArray();
        stub.size = new Size(picture.getWidth(), picture.getHeight());
        stub.format = PictureFormat.JPEG;
        stub.facing = Facing.BACK;
        PictureResult result = new PictureResult(stub);
        for (CameraListener listener : new ArrayList<>(view.mListeners)) {
            listener.onPictureTaken(result);
        }
    }

    /** Tells the view's listeners that the picture failed, as the camera does when a shot fails. */
    public static void fails(CameraView view) {
        for (CameraListener listener : new ArrayList<>(view.mListeners)) {
            listener.onCameraError(new CameraException(CameraException.REASON_PICTURE_FAILED));
        }
    }

    /** Hands the recorded file to the view's listeners, as the camera does when recording stops. */
    public static void records(CameraView view, File video) {
        VideoResult.Stub stub = new VideoResult.Stub();
        stub.file = video;
        stub.size = new Size(640, 480);
        stub.facing = Facing.BACK;
        VideoResult result = new VideoResult(stub);
        for (CameraListener listener : new ArrayList<>(view.mListeners)) {
            listener.onVideoTaken(result);
        }
    }
}
