package lib.pay.iap.core.payment;

/** How a payment ended: success, the channel's result code and its message. */
public class PayResult {
    public final boolean success;
    public final int code;
    public final String message;

    public PayResult(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }
}
