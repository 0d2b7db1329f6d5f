/*
 * Stand-in for the RongCloud IM SDK's core client (io.rong.imlib; IM SDK, not served here): the members
 * the rong.core.tasks files reach on it. When its IM service is gone (IPC disconnected), a pending
 * callback is failed with IPC_DISCONNECT; UI work runs on the main looper.
 */
package io.rong.imlib;

public class RongCoreClientImpl {

    /** Whether the app is in the foreground. */
    public static boolean isInForeground = true;
    /** Read by the tasks before they log; its value is unused. */
    public static int a_4;

    public IRongCoreListener.ConnectionStatusListener mStatusListener;

    public void ipcDisconnectCallback(IRongCoreCallback.OperationCallback callback) {
        if (callback != null) callback.onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
    }

    public void ipcDisconnectBooleanCallback(IRongCoreCallback.ResultCallback callback) {
        if (callback != null) callback.onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
    }

    public void runOnUiThread(Runnable runnable) {
        RongIMClient.post(runnable);
    }
}
