/*
 * Wraps a PermissionProxyFragment as the target that the shared PermissionFragment casts back to
 * reach that proxy's args and callback.
 */
package g.m.a.permission;

/**
 * 用于Fragment中的权限请求回调对象
 */
public class FragmentTarget implements PermissionTarget {

    public final PermissionProxyFragment fragment;

    public FragmentTarget(PermissionProxyFragment fragment) {
        this.fragment = fragment;
    }


}
