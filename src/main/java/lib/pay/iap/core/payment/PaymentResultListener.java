package lib.pay.iap.core.payment;

/** Hears the result of every payment. */
public interface PaymentResultListener {
    void onPaymentResult(PayResult payResult);
}
