/*
 * Finds and holds the views of the item_image_send layout. The root is a LinearLayout that
 * contains an image bubble, failure and progress indicators, a header image, time and amount
 * texts, and a follow row. Both inflate overloads end in bind, which is also the entry point for a
 * root that was inflated elsewhere. bind looks up each required child by ID, in a fixed order, and
 * hands the results to the private constructor. Every field is final and set once, so a holder
 * always reflects the root it was built from.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;
import com.valmelor.widget.BubbleImageView;

/**
 * A view binding class for the view {@code R.layout.item_image_send}
 */
public final class ItemImageSendBinding implements ViewBinding {

    /**
     * The root returned by getRoot. bind fills it from the same View it searched, so it is also
     * the object stored in llTextSend.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BubbleImageView bivPic;

    @NonNull
    public final ImageView chatItemFail;

    @NonNull
    public final LinearLayout chatItemFollow;

    @NonNull
    public final TextView chatItemFollowMoney;

    @NonNull
    public final TextView chatItemFree;

    @NonNull
    public final ImageView chatItemHeader;

    @NonNull
    public final RelativeLayout chatItemLayoutContent;

    @NonNull
    public final ProgressBar chatItemProgress;

    @NonNull
    public final TextView itemTvTime;

    /**
     * Not looked up by ID. bind casts the root itself into this field, so llTextSend and getRoot()
     * are the same object for every instance.
     */
    @NonNull
    public final LinearLayout llTextSend;

    /**
     * Private, so bind is the only way to build a holder, and it passes only views it has already
     * checked to be non-null.
     */
    private ItemImageSendBinding(@NonNull LinearLayout rootView, @NonNull BubbleImageView bivPic,
            @NonNull ImageView chatItemFail, @NonNull LinearLayout chatItemFollow,
            @NonNull TextView chatItemFollowMoney, @NonNull TextView chatItemFree,
            @NonNull ImageView chatItemHeader, @NonNull RelativeLayout chatItemLayoutContent,
            @NonNull ProgressBar chatItemProgress, @NonNull TextView itemTvTime,
            @NonNull LinearLayout llTextSend) {
        this.rootView = rootView;
        this.bivPic = bivPic;
        this.chatItemFail = chatItemFail;
        this.chatItemFollow = chatItemFollow;
        this.chatItemFollowMoney = chatItemFollowMoney;
        this.chatItemFree = chatItemFree;
        this.chatItemHeader = chatItemHeader;
        this.chatItemLayoutContent = chatItemLayoutContent;
        this.chatItemProgress = chatItemProgress;
        this.itemTvTime = itemTvTime;
        this.llTextSend = llTextSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root is not attached anywhere and gets no layout parameters
     * from a container.
     */
    @NonNull
    public static ItemImageSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. A non-null parent still lets it build layout
        // parameters for that container, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_image_send, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageSendBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID into id before searching. A break out of this block therefore
        // leaves id holding the first ID that was not found. IDs are checked in the order listed,
        // and later ones are not tried.
        missingId: {
            id = R.id.bivPic;
            BubbleImageView bivPic = rootView.findViewById(id);
            if (bivPic == null) {
                break missingId;
            }

            id = R.id.chat_item_fail;
            ImageView chatItemFail = rootView.findViewById(id);
            if (chatItemFail == null) {
                break missingId;
            }

            id = R.id.chat_item_follow;
            LinearLayout chatItemFollow = rootView.findViewById(id);
            if (chatItemFollow == null) {
                break missingId;
            }

            id = R.id.chat_item_follow_money;
            TextView chatItemFollowMoney = rootView.findViewById(id);
            if (chatItemFollowMoney == null) {
                break missingId;
            }

            id = R.id.chat_item_free;
            TextView chatItemFree = rootView.findViewById(id);
            if (chatItemFree == null) {
                break missingId;
            }

            id = R.id.chat_item_header;
            ImageView chatItemHeader = rootView.findViewById(id);
            if (chatItemHeader == null) {
                break missingId;
            }

            id = R.id.chat_item_layout_content;
            RelativeLayout chatItemLayoutContent = rootView.findViewById(id);
            if (chatItemLayoutContent == null) {
                break missingId;
            }

            id = R.id.chat_item_progress;
            ProgressBar chatItemProgress = rootView.findViewById(id);
            if (chatItemProgress == null) {
                break missingId;
            }

            id = R.id.item_tv_time;
            TextView itemTvTime = rootView.findViewById(id);
            if (itemTvTime == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout. That happens only after
            // all nine lookups have succeeded.
            LinearLayout llTextSend = (LinearLayout) rootView;

            return new ItemImageSendBinding((LinearLayout) rootView, bivPic, chatItemFail,
                    chatItemFollow, chatItemFollowMoney, chatItemFree, chatItemHeader,
                    chatItemLayoutContent, chatItemProgress, itemTvTime, llTextSend);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // package:type/entry name, so the message names the absent view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
