/*
 * Provides typed access to the views of the item_file_send layout. Both inflate overloads build
 * the layout and pass its root to bind. bind looks up twelve child views in field order, throws on
 * the first one absent, and then wraps them together with the root. llTextSend is the root itself
 * cast to LinearLayout, so it and getRoot return one object, and it is never reported missing. The
 * class has no mutable state.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class ItemFileSendBinding implements ViewBinding {
  /**
   * Root of the inflated layout; every looked-up view field was found in its subtree.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final ProgressBar chatItemProgress;

  @NonNull
  public final TextView itemTvTime;

  /**
   * Alias of the root taken by a cast in bind, not found by id.
   */
  @NonNull
  public final LinearLayout llTextSend;

  @NonNull
  public final TextView msgTvFileName;

  @NonNull
  public final TextView msgTvFileSize;

  @NonNull
  public final LinearLayout rcMessage;

  @NonNull
  public final TextView rcMsgCanceled;

  @NonNull
  public final ImageView rcMsgIvFileTypeImage;

  /**
   * Private, so instances exist only after bind has found all twelve views.
   */
  private ItemFileSendBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatItemFail,
      @NonNull LinearLayout chatItemFollow, @NonNull TextView chatItemFollowMoney,
      @NonNull TextView chatItemFree, @NonNull ImageView chatItemHeader,
      @NonNull ProgressBar chatItemProgress, @NonNull TextView itemTvTime,
      @NonNull LinearLayout llTextSend, @NonNull TextView msgTvFileName,
      @NonNull TextView msgTvFileSize, @NonNull LinearLayout rcMessage,
      @NonNull TextView rcMsgCanceled, @NonNull ImageView rcMsgIvFileTypeImage) {
    this.rootView = rootView;
    this.chatItemFail = chatItemFail;
    this.chatItemFollow = chatItemFollow;
    this.chatItemFollowMoney = chatItemFollowMoney;
    this.chatItemFree = chatItemFree;
    this.chatItemHeader = chatItemHeader;
    this.chatItemProgress = chatItemProgress;
    this.itemTvTime = itemTvTime;
    this.llTextSend = llTextSend;
    this.msgTvFileName = msgTvFileName;
    this.msgTvFileSize = msgTvFileSize;
    this.rcMessage = rcMessage;
    this.rcMsgCanceled = rcMsgCanceled;
    this.rcMsgIvFileTypeImage = rcMsgIvFileTypeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root rather than the parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.item_file_send, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileSendBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the first missing view.
    int id;
    // Any break leaves this block, skips the return and reaches the throw. For example, if only
    // chat_item_free is absent, the first three lookups succeed and the block exits with id set to
    // R.id.chat_item_free.
    missingId: {
      // findViewById also matches rootView itself, not only its descendants.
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

      // Reached after seven successful lookups; a root that is not a LinearLayout fails here with
      // ClassCastException instead of with a missing-view error.
      LinearLayout llTextSend = (LinearLayout) rootView;

      id = R.id.msg_tv_file_name;
      TextView msgTvFileName = rootView.findViewById(id);
      if (msgTvFileName == null) {
        break missingId;
      }

      id = R.id.msg_tv_file_size;
      TextView msgTvFileSize = rootView.findViewById(id);
      if (msgTvFileSize == null) {
        break missingId;
      }

      id = R.id.rc_message;
      LinearLayout rcMessage = rootView.findViewById(id);
      if (rcMessage == null) {
        break missingId;
      }

      id = R.id.rc_msg_canceled;
      TextView rcMsgCanceled = rootView.findViewById(id);
      if (rcMsgCanceled == null) {
        break missingId;
      }

      id = R.id.rc_msg_iv_file_type_image;
      ImageView rcMsgIvFileTypeImage = rootView.findViewById(id);
      if (rcMsgIvFileTypeImage == null) {
        break missingId;
      }

      // Casts the same root again; by this point the earlier cast has already succeeded, so this
      // one cannot fail.
      return new ItemFileSendBinding((LinearLayout) rootView, chatItemFail, chatItemFollow,
          chatItemFollowMoney, chatItemFree, chatItemHeader, chatItemProgress, itemTvTime,
          llTextSend, msgTvFileName, msgTvFileSize, rcMessage, rcMsgCanceled, rcMsgIvFileTypeImage);
    }
    // Turns the numeric id into a name such as "com.valmelor.sefgk:id/chat_item_free".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break, naming the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
