/* Stand-in for the SLS log producer's exception (com.aliyun.sls.android.producer; the real producer is native and not served). */
package com.aliyun.sls.android.producer;

public class LogProducerException extends Exception {

    public LogProducerException(String message) {
        super(message);
    }
}
