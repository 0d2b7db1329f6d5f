/*
 * Handles the result of each log send from the SLS producer for an SlsClient. A parameters-invalid
 * or unauthorized result can start one token refresh at a time, guarded by the owner's refreshing
 * flag and lock. The refresh passes the owner's token object and an SlsTokenCallbackImpl to its
 * tokenProvider. Every result is also written to logcat, and each failure is reported as an
 * slsLogError event through the shared SlsClient.
 */
package app.upload.sls;

import android.util.Log;

import com.aliyun.sls.android.producer.LogProducerCallback;
import com.aliyun.sls.android.producer.LogProducerResult;

import java.util.Arrays;

public final class SlsProducerCallback implements LogProducerCallback {

    public final SlsClient owner;

    public SlsProducerCallback(SlsClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onCall(int statusCode, String errorMessage,
            String rawBuffer, int logCount, int latencyMilli) {
        SlsClient owner = this.owner;

        LogProducerResult result = LogProducerResult.fromInt(statusCode);

        // This check runs without the lock so most callbacks skip it. The flag is read again under
        // the lock, so of two failing callbacks that arrive together, only one sets it.
        if (!owner.refreshing) {
            boolean shouldReset;
            synchronized (owner) {
                // A refresh also needs at least 10 seconds (10 * 1000 ms) since lastErrorTime. Only
                // invalid parameters or an unauthorized send trigger one; other failures are just
                // logged. Setting the flag here makes later callbacks skip the refresh branch.
                shouldReset = !owner.refreshing
                        && System.currentTimeMillis() - owner.lastErrorTime > 10 * 1000
                        && (result == LogProducerResult.LOG_PRODUCER_PARAMETERS_INVALID
                        || result == LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED);
                if (shouldReset) {
                    owner.refreshing = true;
                }
            }
            if (shouldReset) {
                // 重新获取token
                synchronized (owner) {
                    // Created on the first refresh and reused afterwards, so the provider always
                    // gets the same token object.
                    if (owner.token == null) {
                        owner.token = new SlsTokenImpl();
                    }
                    SlsTokenProvider tokenProvider = owner.tokenProvider;
                    if (tokenProvider != null) {
                        tokenProvider.getSlsToken(new SlsTokenCallbackImpl(owner), owner.token);
                    }
                }
            }
        }

        String ll = String.format("%s %s %s %s %s",
                Arrays.copyOf(new Object[]{result, errorMessage, rawBuffer, logCount, latencyMilli},
                        5));
        Log.d("LogProducerCallback", ll);

        if (result != LogProducerResult.LOG_PRODUCER_OK) {
            SlsClient.Holder.INSTANCE.log("slsLogError", result.toString());
        }
    }
}
