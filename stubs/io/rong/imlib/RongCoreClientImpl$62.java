/* Stand-in for an operation object of the RongCloud IM SDK's core client (io.rong.imlib; IM SDK, not served here): it knows the client it works for (this$0), which rong.core.tasks reaches through it. */
package io.rong.imlib;

public final class RongCoreClientImpl$62 {

    public final RongCoreClientImpl this$0;

    public RongCoreClientImpl$62(RongCoreClientImpl client) {
        this.this$0 = client;
    }
}
