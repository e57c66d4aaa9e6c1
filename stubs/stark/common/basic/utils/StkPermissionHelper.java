/*
 * Stand-in for the maker's base library (stark.common.basic), which is not served: asks for
 * permissions through utilcode's PermissionUtils; the library's own permission names stand for the
 * platform's media permissions of the running Android version.
 */
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps the two library permission names to the running Android version's media permissions, passes
 * other names through, and asks for all through utilcode's PermissionUtils; reqPermissionDesc
 * ignores its text, and request needs a callback set first.
 */
public class StkPermissionHelper {
    private final List<String> mPermissions = new ArrayList<>();
    private ACallback mCallback;

    public static StkPermissionHelper permission(String... permissions) {
        StkPermissionHelper helper = new StkPermissionHelper();
        for (String permission : permissions) {
            if ("stark.permission.ACCESS_IMAGE_VIDEO".equals(permission)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Collections.addAll(helper.mPermissions, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
                } else {
                    helper.mPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            } else if ("stark.permission.ACCESS_AUDIO".equals(permission)) {
                helper.mPermissions.add(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                helper.mPermissions.add(permission);
            }
        }
        return helper;
    }

    /** The text that tells the user why the permissions are asked for. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        PermissionUtils.permission(mPermissions.toArray(new String[0])).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> granted) {
                mCallback.onGranted();
            }

            @Override
            public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                mCallback.onDenied(!deniedForever.isEmpty());
            }
        }).request();
    }

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied(boolean alwaysDenied) {
        }
    }
}
