/* Stand-in for the RongCloud IM SDK's handle on its IM service (io.rong.imlib; IM SDK, not served here): the one call rong.core.tasks makes. */
package io.rong.imlib;

public interface IHandler {
    void notifyAppBackgroundChanged(boolean background) throws Exception;
}
