package lib.pay.iap.core.payment;

import android.app.Activity;

import com.dordeno.xiaoying.vivaiap.payment.ProxyPayActivity;

/** A payment channel's client: runs a payment in an activity and reports how it ended. */
public abstract class PayClient {
    protected final String clientName;

    public PayClient(String clientName) {
        this.clientName = clientName;
    }

    public abstract void doPay(Activity act, PayInfo payInfo);

    public abstract boolean isSupportPay();

    public abstract void release();

    /** Hands the result to the waiting listeners and closes the proxy activity that ran the payment. */
    public void sendMessage(Activity act, boolean success, int code, String message) {
        new PaymentDispatcherImpl().dispatch(new PayResult(success, code, message));
        if (act instanceof ProxyPayActivity && !act.isFinishing()) act.finish();
    }
}
