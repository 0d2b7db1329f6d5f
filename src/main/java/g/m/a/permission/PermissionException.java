/*
 * Checked exception for a failed permission request, carrying no message or cause.
 */
package g.m.a.permission;

/**
 * 权限申请异常
 */
public class PermissionException extends Exception {

    public PermissionException() {
        super();
    }


}
