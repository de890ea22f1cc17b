/*
 * Stand-in for the maker's framework (stark.common, not served): permission requests. It hands on to
 * blankj's PermissionUtils, which asks the user for what is missing through its own screen and calls
 * back once the user has answered.
 */
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;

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
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    helper.permissions.addAll(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO));
                } else {
                    helper.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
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
        PermissionUtils.permission(permissions.toArray(new String[0]))
                .callback(new PermissionUtils.SingleCallback() {
                    @Override
                    public void callback(boolean isAllGranted, List<String> granted, List<String> deniedForever, List<String> denied) {
                        if (isAllGranted) {
                            callback.onGranted();
                        } else {
                            callback.onDenied(!deniedForever.isEmpty());
                        }
                    }
                }).request();
    }

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied(boolean isNever) {
        }
    }
}
