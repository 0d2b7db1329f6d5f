/*
 * Holds the views of the item_popular_list layout, whose root is a CardView. The card shows an
 * image, a header image, name, age and price texts, an online-status row, and a call image. Both
 * inflate overloads end in bind, which checks ten child IDs in a fixed order and also exposes the
 * root card as itemView. Any missing ID stops the lookup and raises a NullPointerException that
 * names it. Once built, the holder's fields never change.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

/**
 * A view binding class for the view {@code R.layout.item_popular_list}
 */
public final class ItemPopularListBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView age;

    @NonNull
    public final ImageView callImg;

    @NonNull
    public final ImageView itemHead;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final TextView itemPrice;

    /**
     * Not a child view. bind stores the root CardView here, so itemView and getRoot() refer to the
     * same object.
     */
    @NonNull
    public final CardView itemView;

    @NonNull
    public final TextView name;

    @NonNull
    public final LinearLayout onlineLin;

    @NonNull
    public final TextView onlineState;

    @NonNull
    public final TextView onlineTv;

    @NonNull
    public final LinearLayout priceLin;

    /**
     * Private and reached only through bind, which passes the root twice: once as rootView and
     * once as itemView.
     */
    private ItemPopularListBinding(@NonNull CardView rootView, @NonNull TextView age,
            @NonNull ImageView callImg, @NonNull ImageView itemHead, @NonNull ImageView itemImage,
            @NonNull TextView itemPrice, @NonNull CardView itemView, @NonNull TextView name,
            @NonNull LinearLayout onlineLin, @NonNull TextView onlineState,
            @NonNull TextView onlineTv, @NonNull LinearLayout priceLin) {
        this.rootView = rootView;
        this.age = age;
        this.callImg = callImg;
        this.itemHead = itemHead;
        this.itemImage = itemImage;
        this.itemPrice = itemPrice;
        this.itemView = itemView;
        this.name = name;
        this.onlineLin = onlineLin;
        this.onlineState = onlineState;
        this.onlineTv = onlineTv;
        this.priceLin = priceLin;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching.
     */
    @NonNull
    public static ItemPopularListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopularListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, whatever the caller asked. The inflater uses parent
        // only for layout parameters.
        View root = inflater.inflate(R.layout.item_popular_list, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopularListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its ID in id first, so a break reports the first missing view. Later
        // IDs are not checked once one fails.
        missingId: {
            id = R.id.age;
            TextView age = rootView.findViewById(id);
            if (age == null) {
                break missingId;
            }

            id = R.id.call_img;
            ImageView callImg = rootView.findViewById(id);
            if (callImg == null) {
                break missingId;
            }

            id = R.id.item_head;
            ImageView itemHead = rootView.findViewById(id);
            if (itemHead == null) {
                break missingId;
            }

            id = R.id.item_image;
            ImageView itemImage = rootView.findViewById(id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.item_price;
            TextView itemPrice = rootView.findViewById(id);
            if (itemPrice == null) {
                break missingId;
            }

            // This cast sits between the item_price and name lookups. A root that is not a
            // CardView throws ClassCastException here, even if name or a later ID is also missing.
            CardView itemView = (CardView) rootView;

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.online_lin;
            LinearLayout onlineLin = rootView.findViewById(id);
            if (onlineLin == null) {
                break missingId;
            }

            id = R.id.online_state;
            TextView onlineState = rootView.findViewById(id);
            if (onlineState == null) {
                break missingId;
            }

            id = R.id.online_tv;
            TextView onlineTv = rootView.findViewById(id);
            if (onlineTv == null) {
                break missingId;
            }

            id = R.id.price_lin;
            LinearLayout priceLin = rootView.findViewById(id);
            if (priceLin == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null views.
            return new ItemPopularListBinding((CardView) rootView, age, callImg, itemHead, itemImage,
                    itemPrice, itemView, name, onlineLin, onlineState, onlineTv, priceLin);
        }
        // Turns the ID left in id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
