package app.upload.sls;

import com.aliyun.sls.android.producer.LogProducerConfig;

/**
 * Puts fresh credentials into the owner's producer config and ends the owner's refresh. Either
 * way the end time goes into lastErrorTime, so the next refresh waits its 10 seconds.
 */
public class SlsTokenCallbackImpl implements SlsTokenCallback {

    private final SlsClient owner;

    public SlsTokenCallbackImpl(SlsClient owner) {
        this.owner = owner;
    }

    @Override
    public void onTokenSuccess(String accessKey, String accessSecret, String securityToken) {
        synchronized (owner) {
            LogProducerConfig config = owner.producerConfig;
            if (config != null) {
                config.resetSecurityToken(accessKey, accessSecret, securityToken);
            }
            owner.lastErrorTime = System.currentTimeMillis();
        }
        owner.refreshing = false;
    }

    @Override
    public void onTokenFailure() {
        synchronized (owner) {
            owner.lastErrorTime = System.currentTimeMillis();
        }
        owner.refreshing = false;
    }
}
