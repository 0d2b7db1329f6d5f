/*
 * Carries one payment's details across an intent as a Parcelable. writeToParcel writes the fields
 * in a fixed order, and CREATOR reads them back in that same order through the private
 * constructor. The extras Bundle rides along.
 */
package lib.pay.iap.core.payment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One payment to make: the channel, the goods (sku) id, the order's details and the channel's
 * extras. It travels to ProxyPayActivity as the intent extra "payment_buy_intent".
 */
public class PayInfo implements Parcelable {
    public final String payChannel;
    public final String skuId;
    public final String title;
    public final String price;
    public final int quantity;
    public final String currency;
    public final String orderId;
    public final String accountId;
    public final String profileId;
    public final String payload;
    public final boolean consumable;
    public final Bundle extras;

    public PayInfo(String payChannel, String skuId, String title, String price, int quantity, String currency,
                   String orderId, String accountId, String profileId, String payload, boolean consumable) {
        // Public callers always start with an empty Bundle; extras can then be put into it through
        // the final reference.
        this(payChannel, skuId, title, price, quantity, currency, orderId, accountId, profileId, payload, consumable, new Bundle());
    }

    /**
     * Private, so only this constructor and CREATOR can supply an existing Bundle.
     */
    private PayInfo(String payChannel, String skuId, String title, String price, int quantity, String currency,
                    String orderId, String accountId, String profileId, String payload, boolean consumable, Bundle extras) {
        this.payChannel = payChannel;
        this.skuId = skuId;
        this.title = title;
        this.price = price;
        this.quantity = quantity;
        this.currency = currency;
        this.orderId = orderId;
        this.accountId = accountId;
        this.profileId = profileId;
        this.payload = payload;
        this.consumable = consumable;
        this.extras = extras;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order must match the reads in createFromParcel one for one; adding a field means
        // changing both places.
        out.writeString(payChannel);
        out.writeString(skuId);
        out.writeString(title);
        out.writeString(price);
        out.writeInt(quantity);
        out.writeString(currency);
        out.writeString(orderId);
        out.writeString(accountId);
        out.writeString(profileId);
        out.writeString(payload);
        // Parcel has no boolean write here, so 1 stands for true and 0 for false.
        out.writeInt(consumable ? 1 : 0);
        out.writeBundle(extras);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PayInfo> CREATOR = new Creator<PayInfo>() {
        @Override
        public PayInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads follow writeToParcel's order;
            // the last int becomes consumable only when it is 1.
            return new PayInfo(in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readInt() == 1, in.readBundle(PayInfo.class.getClassLoader()));
        }

        @Override
        public PayInfo[] newArray(int size) {
            return new PayInfo[size];
        }
    };
}
