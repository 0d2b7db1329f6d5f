/*
 * Headless fragment that asks the system for permissions and turns the raw result into a grant or
 * a denial for the current PermissionProxyFragment. A proxy sets the shared instance's
 * requestCode, permissions and callbackTarget, then calls requestPermissions on it.
 * onRequestPermissionsResult hands the result to EasyPermissions, which calls onPermissionsGranted
 * or onPermissionsDenied here. Both handlers cast callbackTarget to FragmentTarget to reach the
 * proxy's callback and args. Once they act on a result, they clear the target through
 * PermissionUtils.onPermissionHandled.
 */
package g.m.a.permission;

import android.Manifest;

import androidx.fragment.app.Fragment;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.List;

/**
 * 权限代理fragment
 */
public class PermissionFragment extends Fragment implements EasyPermissions.PermissionCallbacks {

    public int requestCode;
    public PermissionTarget callbackTarget;
    public String[] permissions;
    /**
     * One shared instance is reused across requests; getInstance creates it lazily and is
     * synchronized so that two threads cannot create two instances.
     */
    public static PermissionFragment instance;

    synchronized public static PermissionFragment getInstance() {
        if (instance == null) {
            instance = new PermissionFragment();
        }
        return instance;
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Nothing happens unless a proxy has set a non-empty permissions array; otherwise the
        // result is dropped.
        if (this.permissions != null && this.permissions.length > 0) {

            // 有权限被永久拒绝时, 弹框引导去设置页
            boolean result = false;
            // shouldShowRequestPermissionRationale returns false for a permission the user blocked
            // with don't-ask-again. One such entry in perms is therefore enough to send the user
            // towards settings instead of reporting a plain denial.
            for (String s : perms) {
                if (!shouldShowRequestPermissionRationale(s)) {
                    result = true;
                    break;
                }
            }
            if (result && callbackTarget != null) {
                // The target must be a FragmentTarget; its proxy supplies the args for the dialog
                // and the callback that the dialog reports to later.
                PermissionProxyFragment proxyFragment = ((FragmentTarget) callbackTarget).fragment;
                PermissionArgs args = proxyFragment.args;
                PermissionProxyFragment.PermissionResultCallback callback = proxyFragment.callback;
                RationaleDialogFragment dialog = new RationaleDialogFragment();
                dialog.setArguments(args.toBundle());
                dialog.callback = callback;
                // Showing the dialog in the proxy's child manager makes the proxy the dialog's
                // parent fragment, and the parent receives the settings result. If that manager
                // throws IllegalStateException, the dialog falls back to the proxy's own manager.
                try {
                    dialog.showIfAllowed(proxyFragment.getChildFragmentManager(), args.requestTag);
                } catch (IllegalStateException e) {
                    dialog.showIfAllowed(proxyFragment.getFragmentManager(), args.requestTag);
                }
                PermissionUtils.onPermissionHandled();
            } else {
                if (callbackTarget != null) {
                    // Without a blocked permission, the denial goes straight to the proxy's
                    // callback with the denied list from EasyPermissions.
                    PermissionProxyFragment.PermissionResultCallback callback =
                            ((FragmentTarget) callbackTarget).fragment.callback;
                    if (callback != null) {
                        callback.onPermissionsDenied(requestCode, perms);
                    }
                    PermissionUtils.onPermissionHandled();
                }
            }


        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (this.permissions != null && this.permissions.length > 0) {
            boolean result = true;
            // A grant is reported only when every requested permission is now held. A partial
            // grant therefore produces no grant callback here, and EasyPermissions reports the
            // missing permissions through onPermissionsDenied.
            if (!EasyPermissions.hasPermissions(getContext(), permissions)) {
                result = false;
            }

            if (result && callbackTarget != null) {
                PermissionProxyFragment.PermissionResultCallback callback =
                        ((FragmentTarget) callbackTarget).fragment.callback;
                if (callback != null) {
                    callback.onPermissionsGranted(requestCode, perms);
                }
                PermissionUtils.onPermissionHandled();
            }

            for (String permission : this.permissions) {
                switch (permission) {
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        break;
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                        break;
                }

            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the raw results to EasyPermissions together with this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
