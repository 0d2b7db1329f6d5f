package core.base.common.toast;

import lib.logger.core.Logger;

/**
 * Reports short notices by tag and text. The calls carry no Context, so nothing is shown on
 * screen: each notice is written to the Logger (errors at error level, the rest at info level).
 */
public class ToastHelper {

    private ToastHelper() {
    }

    public static void show(String tag, String message) {
        Logger.info(tag, message);
    }

    public static void showToast(String tag, String message) {
        Logger.info(tag, message);
    }

    public static void showError(String tag, String message) {
        Logger.error(tag, message);
    }

    public static void log(String tag, String message) {
        Logger.log(tag, message);
    }
}
