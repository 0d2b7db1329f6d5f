/* Stand-in for the RongCloud IM SDK's client configuration (io.rong.imlib; IM SDK, not served here): rong.core.tasks only logs its text form. */
package io.rong.imlib;

public class RCConfiguration {

    private final String appKey;

    public RCConfiguration(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public String toString() {
        return "RCConfiguration{appKey=" + appKey + "}";
    }
}
