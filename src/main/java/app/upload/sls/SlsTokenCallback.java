package app.upload.sls;

/**
 * Result of an SLS token request; exactly one method is called per completed request.
 */
public interface SlsTokenCallback {

    void onTokenSuccess(String accessKey, String accessSecret, String securityToken);

    void onTokenFailure();
}
