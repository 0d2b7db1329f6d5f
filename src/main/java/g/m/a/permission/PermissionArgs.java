/*
 * Carries one permission request (permission names, request code, tag and a from value) between
 * fragments as a Bundle. The Bundle constructor and toBundle use the same four
 * PermissionProxyFragment keys, so a round trip keeps every field. A key missing from the Bundle
 * comes back as null for the array and the tag, and as zero for the two ints.
 */
package g.m.a.permission;

import android.os.Bundle;

/**
 * 权限请求的参数
 */

public class PermissionArgs {
    public String[] permissions;
    public int requestCode;
    public String requestTag;
    public int from;

    public PermissionArgs(Bundle args) {
        permissions = args.getStringArray(PermissionProxyFragment.KEY_PERMISSIONS);
        requestCode = args.getInt(PermissionProxyFragment.KEY_REQUEST_CODE);
        requestTag = args.getString(PermissionProxyFragment.KEY_REQUEST_TAG);
        from = args.getInt(PermissionProxyFragment.KEY_FROM);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putStringArray(PermissionProxyFragment.KEY_PERMISSIONS, this.permissions);
        bundle.putInt(PermissionProxyFragment.KEY_REQUEST_CODE, this.requestCode);
        bundle.putString(PermissionProxyFragment.KEY_REQUEST_TAG, this.requestTag);
        bundle.putInt(PermissionProxyFragment.KEY_FROM, this.from);
        return bundle;
    }
}
