/*
 * Dialog shown when a permission was blocked, offering the app settings page or a refusal.
 * PermissionFragment creates it with PermissionArgs as arguments and the proxy's callback, then
 * calls showIfAllowed, which skips showing once state has been saved. The settings button starts
 * the settings screen from the parent fragment, so the proxy's onActivityResult makes the final
 * check. Refusing or cancelling reports a denial to callback.
 */
package g.m.a.permission;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Arrays;

/**
 * 权限请求原因说明弹框
 */
public class RationaleDialogFragment extends DialogFragment {

    public PermissionArgs args;
    /**
     * This field is not saved with the fragment, so an instance recreated by the system has no
     * callback and its buttons report nothing.
     */
    public PermissionProxyFragment.PermissionResultCallback callback;
    /**
     * Set in onSaveInstanceState. Once it is true, showIfAllowed stops showing this instance,
     * because show commits a transaction that fails after state is saved.
     */
    public boolean stateSaved = false;

    public RationaleDialogFragment() {

    }

    public void showIfAllowed(FragmentManager fragmentManager, String requestTag) {
        if (fragmentManager == null) {
            return; // 当前没添加进FragmentManager, 直接返回
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && fragmentManager.isStateSaved()) {
            return; // 当前状态不允许, 直接返回
        }
        if (stateSaved) {
            return; // 状态已保存, 不允许显示了;
        }
        // A null tag also blocks showing; the tag passed in is the request tag from
        // PermissionArgs.
        if (requestTag == null) {
            return;
        }
        show(fragmentManager, requestTag);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (callback != null) {
            // A cancel counts as a refusal and reports the full requested list as denied.
            callback.onPermissionsDenied(args.requestCode, Arrays.asList(args.permissions));
        }
        super.onCancel(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // args is rebuilt from the arguments Bundle each time the dialog is created, so it stays
        // available after recreation even though the callback field does not.
        args = new PermissionArgs(getArguments());
        View view = getActivity().getLayoutInflater().inflate(com.wellanix.framework.R.layout.layout_permission_setting_rational_dialog, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), com.wellanix.framework.R.style.MyDialogTheme);
        builder.setCancelable(false);
        builder.setView(view);
        builder.setPositiveButton(com.wellanix.framework.R.string.str_setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // 跳转应用设置界面
                int requestCode = args.requestCode;
                // The package URI opens this app's own details screen. The request code comes from
                // args, so the proxy's onActivityResult accepts the result.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                // 由父Fragment发起, 返回时在其onActivityResult中收到回调
                getParentFragment().startActivityForResult(intent, requestCode);
            }
        });
        builder.setNegativeButton(com.wellanix.framework.R.string.str_refuse, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (callback != null) {
                    callback.onPermissionsDenied(args.requestCode, Arrays.asList(args.permissions));
                }
            }
        });
        Dialog dialog = builder.create();
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }
}
