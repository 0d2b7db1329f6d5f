/*
 * Binds the rc_conversation_fragment layout, whose ConstraintLayout root holds the conversation
 * message list, the io.rong.imkit RongExtension input panel, that library's SmartRefreshLayout,
 * several message-count labels and two image views. inflate produces the root and passes it to
 * bind. bind resolves the nine child IDs in order and constructs the holder only when every lookup
 * succeeds. Any absent ID stops binding with a NullPointerException that names it, so the fields
 * are never null once an instance exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.widget.refresh.SmartRefreshLayout;

public final class RcConversationFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView chatCallImg;

    @NonNull
    public final ImageView giftImg;

    /**
     * Typed as the io.rong.imkit RongExtension, so the view under rc_extension must be that class
     * or a subclass.
     */
    @NonNull
    public final RongExtension rcExtension;

    @NonNull
    public final TextView rcMentionMessageCount;

    @NonNull
    public final RecyclerView rcMessageList;

    @NonNull
    public final TextView rcNewMessageNumber;

    @NonNull
    public final LinearLayout rcNotificationContainer;

    /**
     * This is the io.rong.imkit SmartRefreshLayout, not the com.scwang class used by
     * PopularFragmentLayoutBinding; the two are different types.
     */
    @NonNull
    public final SmartRefreshLayout rcRefresh;

    @NonNull
    public final TextView rcUnreadMessageCount;

    private RcConversationFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView chatCallImg, @NonNull ImageView giftImg,
            @NonNull RongExtension rcExtension, @NonNull TextView rcMentionMessageCount,
            @NonNull RecyclerView rcMessageList, @NonNull TextView rcNewMessageNumber,
            @NonNull LinearLayout rcNotificationContainer, @NonNull SmartRefreshLayout rcRefresh,
            @NonNull TextView rcUnreadMessageCount) {
        this.rootView = rootView;
        this.chatCallImg = chatCallImg;
        this.giftImg = giftImg;
        this.rcExtension = rcExtension;
        this.rcMentionMessageCount = rcMentionMessageCount;
        this.rcMessageList = rcMessageList;
        this.rcNewMessageNumber = rcNewMessageNumber;
        this.rcNotificationContainer = rcNotificationContainer;
        this.rcRefresh = rcRefresh;
        this.rcUnreadMessageCount = rcUnreadMessageCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that inflate returns the ConstraintLayout root itself; the parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.rc_conversation_fragment, parent, false);
        if (attachToParent) {
            // Attaching is done here instead of by the inflater, so bind gets the layout root
            // either way; a null parent with a true flag throws at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcConversationFragmentBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its ID left in id.
        int id;
        missingId: {
            id = R.id.chat_call_img;
            // Lookups run in declaration order, which decides which ID the exception names when
            // several are missing.
            ImageView chatCallImg = rootView.findViewById(id);
            if (chatCallImg == null) {
                break missingId;
            }

            id = R.id.gift_img;
            ImageView giftImg = rootView.findViewById(id);
            if (giftImg == null) {
                break missingId;
            }

            id = R.id.rc_extension;
            // The generic findViewById casts on assignment, so a view of another class under
            // rc_extension throws ClassCastException rather than reaching the null check.
            RongExtension rcExtension = rootView.findViewById(id);
            if (rcExtension == null) {
                break missingId;
            }

            id = R.id.rc_mention_message_count;
            TextView rcMentionMessageCount = rootView.findViewById(id);
            if (rcMentionMessageCount == null) {
                break missingId;
            }

            id = R.id.rc_message_list;
            RecyclerView rcMessageList = rootView.findViewById(id);
            if (rcMessageList == null) {
                break missingId;
            }

            id = R.id.rc_new_message_number;
            TextView rcNewMessageNumber = rootView.findViewById(id);
            if (rcNewMessageNumber == null) {
                break missingId;
            }

            id = R.id.rc_notification_container;
            LinearLayout rcNotificationContainer = rootView.findViewById(id);
            if (rcNotificationContainer == null) {
                break missingId;
            }

            // RcConversationlistFragmentBinding uses the same rc_refresh ID; each bind searches
            // only its own root, so the constant resolves to a different view in each layout.
            id = R.id.rc_refresh;
            SmartRefreshLayout rcRefresh = rootView.findViewById(id);
            if (rcRefresh == null) {
                break missingId;
            }

            id = R.id.rc_unread_message_count;
            TextView rcUnreadMessageCount = rootView.findViewById(id);
            if (rcUnreadMessageCount == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; a root of any other type
            // throws ClassCastException.
            return new RcConversationFragmentBinding((ConstraintLayout) rootView, chatCallImg,
                    giftImg, rcExtension, rcMentionMessageCount, rcMessageList, rcNewMessageNumber,
                    rcNotificationContainer, rcRefresh, rcUnreadMessageCount);
        }
        // For example, if both gift_img and rc_refresh are absent, gift_img is checked first and
        // is the one named. getResourceName throws Resources.NotFoundException for an ID that the
        // resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
