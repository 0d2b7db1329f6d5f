package com.dordeno.xiaoying.vivaiap.payment;

import android.app.Activity;
import android.os.Bundle;

import lib.pay.iap.core.payment.PayClient;
import lib.pay.iap.core.payment.PayInfo;
import lib.pay.iap.core.payment.PayResult;
import lib.pay.iap.core.payment.PaymentDispatcherImpl;

/**
 * Runs one payment: takes the PayInfo of the buy intent ("payment_buy_intent"), lets the client of
 * its channel pay in this activity, and the client hands the result back (PayClient.sendMessage),
 * which closes it. Without a payment, a client or a usable channel it fails at once.
 */
public class ProxyPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayInfo info = getIntent().getParcelableExtra("payment_buy_intent");
        PayClient client = info == null || PaymentDispatcherImpl.clientProvider == null
                ? null : PaymentDispatcherImpl.clientProvider.getClient(info.payChannel);
        if (client == null) {
            new PaymentDispatcherImpl().dispatch(new PayResult(false, -1, "no payment client"));
            finish();
        } else if (!client.isSupportPay()) {
            client.sendMessage(this, false, -1, "payment channel not available");
        } else {
            client.doPay(this, info);
        }
    }
}
