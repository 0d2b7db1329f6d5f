/*
 * Two-method listener for a granted or a denied permission outcome.
 */
package g.m.a.permission;

public interface PermissionCallback {

    void onGranted();

    void onDenied();

}
