package g.m.a.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.valmelor.MYApplication;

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
        // Checks against the application context, so no activity is needed.
        return hasAllPermissions(MYApplication.getAppContext(),
                Manifest.permission.CAMERA);
    }

    /**
     * 判断录音权限
     */
    public static boolean hasRecordAudioPermission() {
        return hasAllPermissions(MYApplication.getAppContext(),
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
                    MYApplication.getAppContext().getPackageManager().canRequestPackageInstalls();
            return result;
        }
    }

    /**
     * Ends the request of the shared PermissionFragment once its result has been handed on: its
     * target is cleared, so a repeated or late result reaches no callback until the next proxy
     * sets a new target.
     */
    public static void onPermissionHandled() {
        PermissionFragment fragment = PermissionFragment.instance;
        if (fragment != null) {
            fragment.callbackTarget = null;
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
