package com.valmelor.gp;

import java.util.List;

/** The in-app and subscription goods ids the billing manager serves (given at GooglePaymentMgr.init). */
public interface GoodsIdsProvider {
    List<String> getInAppGoodsIds();

    List<String> getSubGoodsIds();
}
