package lib.pay.iap.core.payment;

import java.util.ArrayList;
import java.util.List;

import lib.pay.iap.core.inform.UpdateInformer;

/**
 * The payment module's state: the client provider, the update informer and the listeners of the
 * payments under way. A result goes once to each waiting listener, then to resultListener.
 */
public class PaymentDispatcherImpl extends PaymentDispatcher {
    public static UpdateInformer informer;
    public static PayClientProvider clientProvider;
    public static final List<PayListener> payListeners = new ArrayList<>();

    @Override
    public void dispatch(PayResult result) {
        List<PayListener> waiting = new ArrayList<>(payListeners);
        payListeners.clear();
        for (PayListener l : waiting) l.onReceiveResult(result);
        if (resultListener != null) resultListener.onPaymentResult(result);
        if (result.success && informer != null) informer.informUpdatePurchase();
    }
}
