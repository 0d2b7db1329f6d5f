/* Stand-in for the SLS log producer's result codes (com.aliyun.sls.android.producer; the real producer is native and not served): the ones the app reads and the stand-in reports. */
package com.aliyun.sls.android.producer;

public enum LogProducerResult {
    LOG_PRODUCER_OK(0),
    LOG_PRODUCER_PARAMETERS_INVALID(1),
    LOG_PRODUCER_PERSISTENT_ERROR(2),
    LOG_PRODUCER_SEND_UNAUTHORIZED(3);

    private final int code;

    LogProducerResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static LogProducerResult fromInt(int code) {
        for (LogProducerResult result : values()) {
            if (result.code == code) {
                return result;
            }
        }
        throw new IllegalArgumentException("unknown result code " + code);
    }
}
