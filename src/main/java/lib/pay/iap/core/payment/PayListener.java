package lib.pay.iap.core.payment;

/** Hears the result of one payment started through the payment module. */
public interface PayListener {
    void onReceiveResult(PayResult payResult);
}
