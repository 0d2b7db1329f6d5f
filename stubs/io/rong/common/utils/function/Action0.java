/* Stand-in for the RongCloud IM SDK's no-argument action (io.rong.common.utils.function; IM SDK, not served here). */
package io.rong.common.utils.function;

public interface Action0 {
    void call();
}
