package lib.pay.iap.core.inform;

/** Told when the owned purchases (after a payment) or the goods on sale may have changed. */
public interface UpdateInformer {
    void informUpdatePurchase();

    void informUpdateGoods();
}
