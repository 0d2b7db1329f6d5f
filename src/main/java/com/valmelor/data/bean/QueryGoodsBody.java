/*
 * A body for a goods query, filled only through its setters. It has no getters, so none of its
 * values is read back through this class; they leave it only when the object as a whole is turned
 * into a request.
 */
package com.valmelor.data.bean;

public class QueryGoodsBody {
    private String packageAppId;
    private String appId;
    private String userId;
    private String productId;
    /**
     * A primitive int, so the category holds 0 if setGoodsSecondCategory is never called.
     */
    private int goodsSecondCategory;

    public void setPackageAppId(String packageAppId) {
        this.packageAppId = packageAppId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setGoodsSecondCategory(int goodsSecondCategory) {
        this.goodsSecondCategory = goodsSecondCategory;
    }
}
