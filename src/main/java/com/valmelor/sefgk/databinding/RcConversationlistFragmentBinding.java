/*
 * Binds the rc_conversationlist_fragment layout to typed fields. Its LinearLayout root holds a
 * conversation RecyclerView, a notice container and an io.rong.imkit SmartRefreshLayout. inflate
 * passes the root to bind, which looks up the three IDs in order. The holder is built only if all
 * three are present; otherwise bind throws an exception with the first missing ID's resource name.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

import io.rong.imkit.widget.refresh.SmartRefreshLayout;

public final class RcConversationlistFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcConversationList;

    /**
     * Typed as plain View, so a widget of any class under that ID is accepted; callers that need a
     * container type must cast it themselves.
     */
    @NonNull
    public final View rcConversationlistNoticeContainer;

    @NonNull
    public final SmartRefreshLayout rcRefresh;

    private RcConversationlistFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rcConversationList,
            @NonNull View rcConversationlistNoticeContainer,
            @NonNull SmartRefreshLayout rcRefresh) {
        this.rootView = rootView;
        this.rcConversationList = rcConversationList;
        this.rcConversationlistNoticeContainer = rcConversationlistNoticeContainer;
        this.rcRefresh = rcRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcConversationlistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is neither given parent layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcConversationlistFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the LinearLayout root, which bind then casts.
        View root = inflater.inflate(R.layout.rc_conversationlist_fragment, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcConversationlistFragmentBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its ID left in id.
        int id;
        missingId: {
            // findViewById matches the root itself and all descendants; the order of these three
            // checks decides which ID is reported when more than one is missing.
            id = R.id.rc_conversation_list;
            RecyclerView rcConversationList = rootView.findViewById(id);
            if (rcConversationList == null) {
                break missingId;
            }

            id = R.id.rc_conversationlist_notice_container;
            View rcConversationlistNoticeContainer = rootView.findViewById(id);
            if (rcConversationlistNoticeContainer == null) {
                break missingId;
            }

            id = R.id.rc_refresh;
            SmartRefreshLayout rcRefresh = rootView.findViewById(id);
            if (rcRefresh == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new RcConversationlistFragmentBinding((LinearLayout) rootView, rcConversationList,
                    rcConversationlistNoticeContainer, rcRefresh);
        }
        // If only rc_refresh is absent, the first two checks pass, the third breaks, and the
        // message names rc_refresh's resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
