/*
 * Stand-in for the maker's framework (stark.common, not served): permission requests. The stand-in asks no
 * one: it grants or denies from the real permission state of the app.
 */
package stark.common.basic.utils;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StkPermissionHelper {

    private final List<String> permissions = new ArrayList<>();
    private ACallback callback;

    public static StkPermissionHelper permission(String... permissions) {
        StkPermissionHelper helper = new StkPermissionHelper();
        for (String permission : permissions) {
            if ("stark.permission.ACCESS_IMAGE_VIDEO".equals(permission)) {
                // The framework's name for reading the device's pictures and videos.
                helper.permissions.addAll(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO));
            } else {
                helper.permissions.add(permission);
            }
        }
        return helper;
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied(false);
                return;
            }
        }
        callback.onGranted();
    }

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied(boolean needReq) {
        }
    }
}
