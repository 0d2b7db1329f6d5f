package lib.pay.iap.core.payment;

/** Hands a payment's result to whoever waits for it. */
public abstract class PaymentDispatcher {
    /** Hears every payment's result. */
    public static PaymentResultListener resultListener;

    public abstract void dispatch(PayResult result);
}
