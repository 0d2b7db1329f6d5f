/*
 * Fragment that runs one permission request and reports its outcome to the
 * PermissionResultCallback set on callback before the fragment is attached. When its view is
 * created, it reads its arguments into PermissionArgs and reports a grant at once if every
 * permission is already held. Otherwise it hands the request to the shared PermissionFragment,
 * attached as its child, with a FragmentTarget pointing back to itself. Results reach callback
 * either from PermissionFragment or from onActivityResult here, after a trip to the app settings
 * page started by RationaleDialogFragment.
 */
package g.m.a.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import java.util.Arrays;
import java.util.List;

/**
 * 权限代理fragment
 */

public class PermissionProxyFragment extends Fragment {

    /**
     * These Bundle keys are shared with PermissionArgs and the rationale dialog's arguments;
     * changing one breaks reading of Bundles written with the old value.
     */
    public static final String KEY_PERMISSIONS = "key_permissions";
    public static final String KEY_REQUEST_CODE = "key_request_code";
    public static final String KEY_REQUEST_TAG = "key_request_tag";
    public static final String KEY_FROM = "key_from";

    /**
     * Set by the creator before the fragment is attached and cleared in onDestroy, so the null
     * checks drop any result that arrives after destruction.
     */
    public PermissionResultCallback callback;
    /**
     * Filled by startPermissionRequest; until then, onActivityResult ignores every result.
     */
    public PermissionArgs args;

    /**
     * 权限申请回调
     */
    public interface PermissionResultCallback {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so layout parameters on the root of the layout file are not
        // applied.
        return inflater.inflate(com.wellanix.framework.R.layout.layout_permission_proxy, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts each time the view is created, so a recreated view starts it again.
        startPermissionRequest();
    }

    /**
     * 开始请求权限
     */
    public void startPermissionRequest() {
        final PermissionArgs args = new PermissionArgs(getArguments());
        this.args = args;
        final int requestCode = args.requestCode;
        final String[] permissions = args.permissions;
        FragmentTarget target = new FragmentTarget(this);
        Context context = getActivity();
        boolean result = true;
        if (!EasyPermissions.hasPermissions(context, permissions)) {
            result = false;
        }
        // When everything is already granted, it reports the grant and returns.
        if (result) {
            if (callback != null) {
                // Reports the full requested list, not only newly granted entries.
                callback.onPermissionsGranted(requestCode, Arrays.asList(permissions));
            }
            return;
        }

        // 申请权限
        PermissionFragment shared = PermissionFragment.getInstance();
        // The shared fragment may still be attached under an earlier activity; it is removed, with
        // state loss allowed, so that it can be added again under this proxy.
        if (shared.isAdded() && shared.getActivity() != getActivity()) {
            shared.getParentFragmentManager().beginTransaction().remove(shared).commitNowAllowingStateLoss();
        }
        // Added as a headless child of this proxy with commitNow, so the fragment is attached
        // before requestPermissions is called on it.
        if (!PermissionFragment.getInstance().isAdded()) {
            FragmentManager fragmentMgr = getChildFragmentManager();
            FragmentTransaction transaction = fragmentMgr.beginTransaction();
            transaction.add(PermissionFragment.getInstance(), "PermissionFragmentProxy");
            transaction.commitNow();
        }
        // These three fields must be set before the request, because PermissionFragment's handlers
        // read them when the result returns; a later request overwrites them.
        PermissionFragment.getInstance().callbackTarget = target;
        PermissionFragment.getInstance().requestCode = requestCode;
        PermissionFragment.getInstance().permissions = permissions;
        // 开始申请权限, 没有说明文字时直接申请
        PermissionFragment fragment = PermissionFragment.getInstance();
        if (!TextUtils.isEmpty("")) {
            int code = fragment.requestCode;
            String[] perms = fragment.permissions;
            String positiveText = fragment.getString(android.R.string.ok);
            String negativeText = fragment.getString(android.R.string.cancel);
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(fragment, code, perms).setRationale("")
                    .setPositiveButtonText(positiveText).setNegativeButtonText(negativeText).build());
        } else {
            // The request goes through the shared fragment, so the system result arrives in that
            // fragment's onRequestPermissionsResult rather than here.
            fragment.requestPermissions(fragment.permissions, fragment.requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results with this request's code, which is the return from the app settings
        // page opened by the rationale dialog.
        if (args == null || requestCode != args.requestCode) {
            return; // 无效的requestCode, 忽略;
        }

        // Permissions are checked again instead of reading resultCode or data, and both outcomes
        // report the full requested list.
        boolean isAllGranted = EasyPermissions.hasPermissions(getContext(), args.permissions);
        if (isAllGranted) {
            if (callback != null) {
                callback.onPermissionsGranted(args.requestCode, Arrays.asList(args.permissions));
            }
        } else {
            if (callback != null) {
                callback.onPermissionsDenied(args.requestCode, Arrays.asList(args.permissions));
            }
        }
    }


}
