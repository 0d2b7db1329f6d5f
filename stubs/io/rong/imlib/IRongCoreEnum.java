/* Stand-in for the RongCloud IM SDK's core error codes (io.rong.imlib; IM SDK, not served here): the ones rong.core.tasks report. */
package io.rong.imlib;

public interface IRongCoreEnum {

    enum CoreErrorCode {
        IPC_DISCONNECT(33001), PARAMETER_ERROR(33003);

        private final int value;

        CoreErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
