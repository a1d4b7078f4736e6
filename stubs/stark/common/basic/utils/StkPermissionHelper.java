// Stand-in for stark.common.basic.utils.StkPermissionHelper: a builder that checks runtime
// permissions and asks for the missing ones through utilcodex PermissionUtils, calling onGranted only when all are held.
package stark.common.basic.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

public class StkPermissionHelper {
    /** Pseudo-permission for reading the device's pictures and videos. */
    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    private final String[] permissions;
    private final boolean manageStorage;
    private String desc;
    private PermissionHelper.PermissionCallback callback;

    public static abstract class ACallback implements PermissionHelper.PermissionCallback {
    }

    private StkPermissionHelper(String[] permissions, boolean manageStorage) {
        this.permissions = permissions;
        this.manageStorage = manageStorage;
    }

    public static StkPermissionHelper permission(String... permissions) {
        if (permissions.length == 1 && ACCESS_IMAGE_VIDEO.equals(permissions[0])) {
            permissions = Build.VERSION.SDK_INT >= 33
                    ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                    : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new StkPermissionHelper(permissions, false);
    }

    /**
     * All-files access from API 30 on (granted in the system settings), WRITE_EXTERNAL_STORAGE below it.
     */
    public static StkPermissionHelper reqManageExternalStoragePermission() {
        if (Build.VERSION.SDK_INT >= 30) {
            return new StkPermissionHelper(new String[0], true);
        }
        return new StkPermissionHelper(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, false);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(PermissionHelper.PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Calls onGranted at once when everything is held; otherwise shows the description and asks. A denial calls onDenied.
     */
    public void request() {
        if (manageStorage ? Environment.isExternalStorageManager() : PermissionUtils.isGranted(permissions)) {
            callback.onGranted();
            return;
        }
        if (!TextUtils.isEmpty(desc)) {
            ToastUtils.showShort(desc);
        }
        if (manageStorage) {
            Context context = Utils.getApp();
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied() {
                callback.onDenied();
            }
        }).request();
    }
}
