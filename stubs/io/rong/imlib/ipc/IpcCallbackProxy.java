/* Stand-in for the RongCloud IM SDK's holder of a callback across its IM service boundary (io.rong.imlib.ipc; IM SDK, not served here): callback is cleared once it has been answered. */
package io.rong.imlib.ipc;

public class IpcCallbackProxy<T> {

    public T callback;

    public IpcCallbackProxy(T callback) {
        this.callback = callback;
    }
}
