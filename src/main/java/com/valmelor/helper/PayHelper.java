package com.valmelor.helper;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class PayHelper {

    /**
     * Searches a copy of the cached list and returns the first item whose sku equals productId.
     * Returns null when the list is empty or nothing matches.
     */
    public static SkuDetails findSkuItemById(boolean isSub, String productId) {
        List<SkuDetails> list;
        if (isSub) {
            list = GPPayManager.getInstance().getSubList();
        } else {
            list = GPPayManager.getInstance().getSkuList();
        }
        if (list != null && list.size() > 0) {
            for (SkuDetails item : list) {
                if (item.getSku().equals(productId)) {
                    return item;
                }
            }
        }
        return null;

    }
}
