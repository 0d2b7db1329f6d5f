/* Stand-in for the SLS log producer's send callback (com.aliyun.sls.android.producer; the real producer is native and not served). */
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {

    /**
     * Reports one send attempt: the LogProducerResult code, an error message ("" when it went
     * through), the records of the batch as JSON lines, how many records and how long the oldest
     * one waited.
     */
    void onCall(int resultCode, String errorMessage, String rawBuffer, int logCount, int latencyMilli);
}
