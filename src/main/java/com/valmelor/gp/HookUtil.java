package com.valmelor.gp;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;

import java.lang.reflect.Field;

/**
 * Puts the app's payload (the order JSON) on the billing client before a purchase flow: the client
 * has no public setter for it, so it is written into the client's own field.
 */
public class HookUtil {

    public static void doSetPayloadToBillingClient(BillingClient billingClient, String payload) {
        if (billingClient == null || TextUtils.isEmpty(payload)) {
            return;
        }
        try {
            Field field = BillingClient.class.getDeclaredField("developerPayload");
            field.setAccessible(true);
            field.set(billingClient, payload);
        } catch (ReflectiveOperationException e) {
            Log.e("PayManager", "set payload failed", e);
        }
    }
}
