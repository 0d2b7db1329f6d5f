/*
 * Exposes the views of the item_video_send layout as typed fields: a BubbleImageView, a nested
 * follow row with its own text views, a RelativeLayout content container, and the root under the
 * name llTextSend. inflate creates the tree from the layout resource and then calls bind, which is
 * also usable on its own for an existing tree. bind checks ten child IDs in a fixed order and
 * builds the binding only when all of them resolve; otherwise it throws a NullPointerException
 * naming the first one that did not.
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

public final class ItemVideoSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleImageView bivPic;

  @NonNull
  public final ImageView chatItemFail;

  /**
   * A LinearLayout nested inside the tree, unlike llTextSend, which is the root itself.
   */
  @NonNull
  public final LinearLayout chatItemFollow;

  @NonNull
  public final TextView chatItemFollowMoney;

  @NonNull
  public final TextView chatItemFree;

  @NonNull
  public final ImageView chatItemHeader;

  /**
   * This container is a RelativeLayout here, while the text layouts use a LinearLayout under the
   * same ID name; the typed lookup in bind enforces the class.
   */
  @NonNull
  public final RelativeLayout chatItemLayoutContent;

  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final ImageView ivPlay;

  /**
   * The root view under a second name; bind fills it by casting rootView, not by searching.
   */
  @NonNull
  public final LinearLayout llTextSend;

  private ItemVideoSendBinding(@NonNull LinearLayout rootView, @NonNull BubbleImageView bivPic,
      @NonNull ImageView chatItemFail, @NonNull LinearLayout chatItemFollow,
      @NonNull TextView chatItemFollowMoney, @NonNull TextView chatItemFree,
      @NonNull ImageView chatItemHeader, @NonNull RelativeLayout chatItemLayoutContent,
      @NonNull ProgressBar chatItemProgress, @NonNull TextView itemTvTime,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llTextSend) {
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
    this.ivPlay = ivPlay;
    this.llTextSend = llTextSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the parent is used only to build layout
    // params, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_video_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens after addView, so a layout missing one of the ten IDs throws with the root
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ItemVideoSendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before calling findViewById, which searches rootView and its
    // descendants. A null result breaks out with id pointing at the failed view, e.g.
    // chat_item_free when bivPic through chat_item_follow_money were all found.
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

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      // Casting the root happens only after all ten lookups succeed, so a root of another class
      // throws ClassCastException rather than the missing-ID error.
      LinearLayout llTextSend = (LinearLayout) rootView;

      return new ItemVideoSendBinding((LinearLayout) rootView, bivPic, chatItemFail,
          chatItemFollow, chatItemFollowMoney, chatItemFree, chatItemHeader, chatItemLayoutContent,
          chatItemProgress, itemTvTime, ivPlay, llTextSend);
    }
    // getResourceName renders the failed ID as package:type/entry so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
