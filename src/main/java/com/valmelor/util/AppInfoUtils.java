package com.valmelor.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

/**
 * Facts about the installed app and the device setting it runs under: the current language and
 * the version code.
 */
public class AppInfoUtils {

    private AppInfoUtils() {
    }

    /**
     * The language of the context's current configuration, e.g. "en"; the default locale's when
     * the configuration has none.
     */
    public static String getLanguage(Context context) {
        Locale locale = null;
        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (!context.getResources().getConfiguration().getLocales().isEmpty()) {
                    locale = context.getResources().getConfiguration().getLocales().get(0);
                }
            } else {
                locale = context.getResources().getConfiguration().locale;
            }
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return locale.getLanguage();
    }

    /**
     * The versionCode of this package; 0 when it cannot be read.
     */
    public static int getVersionCode(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The key prefix of values that hold for one installed version only: the version code as text,
     * so such a value is looked up afresh after an update.
     */
    public static String getPrefix(Context context) {
        return String.valueOf(getVersionCode(context));
    }
}
