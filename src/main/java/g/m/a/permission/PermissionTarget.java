package g.m.a.permission;

/**
 * 权限请求回调对象
 */
public interface PermissionTarget {

}
