/*
 * Defines a zero default code; loading the class reads the app-name string from the application
 * context.
 */
package g.m.a.common;

import com.valmelor.MYApplication;

public class AppInfo {
    public static final int DEFAULT_CODE = 0;

    static {
        // 读取应用名称
        MYApplication.getAppContext().getString(com.wellanix.framework.R.string.app_name);
    }
}
