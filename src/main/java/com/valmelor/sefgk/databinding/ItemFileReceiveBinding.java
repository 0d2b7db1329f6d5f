/*
 * Provides typed access to the views of the item_file_receive layout. The inflate overloads build
 * the layout and pass the root to bind, which looks up nine child views by id in field order and
 * throws on the first absent one. llTextReceive is not looked up; it is the root itself cast to
 * LinearLayout, so it and getRoot name the same view. Instances hold only these final references.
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

public final class ItemFileReceiveBinding implements ViewBinding {
  /**
   * Root of the inflated layout; the nine looked-up views come from its subtree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatItemFail;

  @NonNull
  public final ImageView chatItemHeader;

  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final TextView itemTvTime;

  /**
   * Same object as rootView, taken from a cast in bind, so it has no id check of its own.
   */
  @NonNull
  public final LinearLayout llTextReceive;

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
   * Private, so only bind can supply the arguments, each already checked for null.
   */
  private ItemFileReceiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatItemFail,
      @NonNull ImageView chatItemHeader, @NonNull ProgressBar chatItemProgress,
      @NonNull TextView itemTvTime, @NonNull LinearLayout llTextReceive,
      @NonNull TextView msgTvFileName, @NonNull TextView msgTvFileSize,
      @NonNull LinearLayout rcMessage, @NonNull TextView rcMsgCanceled,
      @NonNull ImageView rcMsgIvFileTypeImage) {
    this.rootView = rootView;
    this.chatItemFail = chatItemFail;
    this.chatItemHeader = chatItemHeader;
    this.chatItemProgress = chatItemProgress;
    this.itemTvTime = itemTvTime;
    this.llTextReceive = llTextReceive;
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
  public static ItemFileReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so root is the layout's own root view; the parent only
    // shapes layout params until it is attached below.
    View root = inflater.inflate(R.layout.item_file_receive, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileReceiveBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that a break leaves it naming the view that was missing.
    int id;
    // The block is left at the first absent view. If item_tv_time and rc_message are both absent,
    // the block exits at item_tv_time and rc_message is never checked.
    missingId: {
      id = R.id.chat_item_fail;
      ImageView chatItemFail = rootView.findViewById(id);
      if (chatItemFail == null) {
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

      // This cast sits between lookups: a non-LinearLayout root fails here with ClassCastException
      // only if the first four views were found; otherwise the missing-view error comes first.
      LinearLayout llTextReceive = (LinearLayout) rootView;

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

      return new ItemFileReceiveBinding((LinearLayout) rootView, chatItemFail, chatItemHeader,
          chatItemProgress, itemTvTime, llTextReceive, msgTvFileName, msgTvFileSize, rcMessage,
          rcMsgCanceled, rcMsgIvFileTypeImage);
    }
    // Produces a name such as "com.valmelor.sefgk:id/rc_message" for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, with the resource name of the first missing view appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
