package g.m.a.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.core.util.PreferenceHelper;

/**
 * 应用权限以防止进入无权限状态
 */
public class PermissionUtils {

    public final static String TAG = "c";
    public static PermissionRequest defaultRequest;

    /**
     * 判断相机权限
     */
    public static boolean hasCameraPermission() {
        // Checks against PreferenceHelper's context, so no activity is needed.
        return hasAllPermissions(PreferenceHelper.getContext(),
                Manifest.permission.CAMERA);
    }

    /**
     * 判断录音权限
     */
    public static boolean hasRecordAudioPermission() {
        return hasAllPermissions(PreferenceHelper.getContext(),
                Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 判断是否可以安装应用
     */
    public static boolean canInstallPackages() {
        // Before Android O there is no per-app install permission to check, so installs count as
        // allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        } else {
            boolean result =
                    PreferenceHelper.getContext().getPackageManager().canRequestPackageInstalls();
            return result;
        }
    }

    /**
     * 是否有所有权限
     * @param permissions 权限列表
     * @return true or false
     */
    public static boolean hasAllPermissions(Context context,@NonNull String... permissions) {
        // Stops at the first permission not granted. An empty list yields true.
        boolean result = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                result = false;
                break;
            }
        }
        return result;
    }

}
