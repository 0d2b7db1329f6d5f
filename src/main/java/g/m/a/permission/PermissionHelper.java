/*
 * Static entry points that start a permission request from an activity by attaching a new
 * PermissionProxyFragment. Each method builds an argument Bundle with its permission group,
 * request code 123, tag "FillUserInfo" and from value 1002, and puts a result callback on the
 * proxy. It then swaps out any proxy already under PROXY_TAG and adds the new one over
 * android.R.id.content. The proxy starts the request itself once its view is created, so the
 * methods differ only in the PermissionGroups array they ask for and in what their callbacks do.
 */
package g.m.a.permission;

import android.Manifest;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.activity.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;

import java.util.List;

public class PermissionHelper{

    /**
     * All three methods share this tag, so each call replaces the proxy left by an earlier call.
     */
    private static final String PROXY_TAG = "PermissionProxyFragment";

    /**
     * 申请权限
     * @param activity activity
     */
    @AfterPermissionGranted(123)
    public static void requestAll(FragmentActivity activity){
        String[] perms = PermissionGroups.ALL_PERMISSIONS;
        PermissionProxyFragment.PermissionResultCallback callback = new PermissionProxyFragment.PermissionResultCallback() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                // Scans the list it is given and posts one EventBus message when camera is present
                // and another when fine location is present; other entries are ignored.
                for (int i = 0; i < perms.size(); i++) {
                    if (Manifest.permission.CAMERA.equals(perms.get(i))) {
                       //相机
                        EventBus.getDefault().post(new EventMessage<>("getCameraPermission"));
                    } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(perms.get(i))) {
                     //定位
                        EventBus.getDefault().post(new EventMessage<>("getLocation"));
                    }
                }
            }

            // A denial leads to no action for this request.
            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
            }
        };
        PermissionProxyFragment fragment = new PermissionProxyFragment();
        Bundle args = new Bundle();
        args.putStringArray(PermissionProxyFragment.KEY_PERMISSIONS, perms);
        args.putInt(PermissionProxyFragment.KEY_REQUEST_CODE, 123);
        args.putString(PermissionProxyFragment.KEY_REQUEST_TAG, "FillUserInfo");
        args.putInt(PermissionProxyFragment.KEY_FROM, 1002);
        fragment.setArguments(args);
        fragment.callback = callback;
        FragmentManager fragmentManager =
                activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The old proxy is removed in the same transaction that adds the new one. commitNow
        // applies both at once instead of queuing them, so findFragmentByTag on a later call finds
        // the new proxy.
        Fragment old = fragmentManager.findFragmentByTag(PROXY_TAG);
        if (old != null) transaction.remove(old);
        transaction.add(android.R.id.content, fragment, PROXY_TAG);
        transaction.commitNow();
    }

    /**
     * 相机 录音权限
     * @param activity
     */
    @AfterPermissionGranted(123)
    public static void requestCameraAndAudio(FragmentActivity activity) {
        String[] perms = PermissionGroups.CAMERA_AND_AUDIO;
        PermissionProxyFragment.PermissionResultCallback callback = new PermissionProxyFragment.PermissionResultCallback() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                for (int i = 0; i < perms.size(); i++) {
                    if (Manifest.permission.CAMERA.equals(perms.get(i))) {
                        break;
                    }
                }
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
            }
        };
        PermissionProxyFragment fragment = new PermissionProxyFragment();
        Bundle args = new Bundle();
        args.putStringArray(PermissionProxyFragment.KEY_PERMISSIONS, perms);
        args.putInt(PermissionProxyFragment.KEY_REQUEST_CODE, 123);
        args.putString(PermissionProxyFragment.KEY_REQUEST_TAG, "FillUserInfo");
        args.putInt(PermissionProxyFragment.KEY_FROM, 1002);
        fragment.setArguments(args);
        fragment.callback = callback;
        FragmentManager fragmentManager =
                activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment old = fragmentManager.findFragmentByTag(PROXY_TAG);
        if (old != null) transaction.remove(old);
        transaction.add(android.R.id.content, fragment, PROXY_TAG);
        transaction.commitNow();
    }

    /**
     * 外部存储 读写权限
     * @param activity
     */
    @AfterPermissionGranted(123)
    public static void requestReadAndWrite(FragmentActivity activity,Runnable action) {
        // Same flow as requestAll, but for the read and write group, and it runs action once the
        // whole group is granted.
        String[] perms = PermissionGroups.READ_AND_WRITE;
        PermissionProxyFragment.PermissionResultCallback callback = new PermissionProxyFragment.PermissionResultCallback() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                // action is called without a null check and only after a grant; a denial leaves it
                // unrun.
                action.run();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
            }
        };
        PermissionProxyFragment fragment = new PermissionProxyFragment();
        Bundle args = new Bundle();
        args.putStringArray(PermissionProxyFragment.KEY_PERMISSIONS, perms);
        args.putInt(PermissionProxyFragment.KEY_REQUEST_CODE, 123);
        args.putString(PermissionProxyFragment.KEY_REQUEST_TAG, "FillUserInfo");
        args.putInt(PermissionProxyFragment.KEY_FROM, 1002);
        fragment.setArguments(args);
        fragment.callback = callback;
        FragmentManager fragmentManager =
                activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment old = fragmentManager.findFragmentByTag(PROXY_TAG);
        if (old != null) transaction.remove(old);
        transaction.add(android.R.id.content, fragment, PROXY_TAG);
        transaction.commitNow();
    }

}
