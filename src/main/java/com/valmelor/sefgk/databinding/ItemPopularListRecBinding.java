/*
 * Binds the item_popular_list_rec layout. Its root is a CardView, and it looks up the same ten
 * child IDs, in the same order, as the holder for item_popular_list, so the two holders differ
 * only in which layout they inflate. Inflating goes through bind, which fills every final field
 * once or throws, naming the first ID it cannot find. The root card is exposed both through
 * getRoot and as itemView.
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
 * A view binding class for the view {@code R.layout.item_popular_list_rec}
 */
public final class ItemPopularListRecBinding implements ViewBinding {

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
     * Holds the root CardView itself, not a looked-up child, so it is the same object that getRoot
     * returns.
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
     * Only bind constructs holders, and every argument has been null-checked or cast from the
     * root.
     */
    private ItemPopularListRecBinding(@NonNull CardView rootView, @NonNull TextView age,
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
     * Uses a null parent, so the root is left unattached and has no parent-derived layout
     * parameters.
     */
    @NonNull
    public static ItemPopularListRecBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopularListRecBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches through the inflater. When attaching is requested, it happens in the next
        // step with addView.
        View root = inflater.inflate(R.layout.item_popular_list_rec, parent, false);
        // parent must be non-null when this branch runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopularListRecBinding bind(@NonNull View rootView) {
        int id;
        // Assigning id before each search lets the failure path below report exactly which lookup
        // broke out. The check order is age, call_img, item_head, item_image, item_price, name,
        // online_lin, online_state, online_tv and price_lin.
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

            // The cast to CardView happens after five successful lookups and before the rest. A
            // wrong root type fails here with ClassCastException rather than with the missing-view
            // message.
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

            // Only reached when every child was found.
            return new ItemPopularListRecBinding((CardView) rootView, age, callImg, itemHead,
                    itemImage, itemPrice, itemView, name, onlineLin, onlineState, onlineTv,
                    priceLin);
        }
        // Resolves the failing ID to its resource name so the thrown message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
