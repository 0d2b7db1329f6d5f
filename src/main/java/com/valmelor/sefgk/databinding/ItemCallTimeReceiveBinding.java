/*
 * Gives typed access to the views of the item_call_time_receive layout. Either inflate overload
 * builds the layout and hands its root to bind, which looks up eight child views by id in a fixed
 * order and throws on the first one absent. The root is stored twice: as the private rootView
 * returned by getRoot, and as the public llTextReceive, so both name one object. The root must be
 * a LinearLayout for the casts in bind to succeed.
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

public final class ItemCallTimeReceiveBinding implements ViewBinding {
  /**
   * Root of the inflated layout; every looked-up field is a view from its subtree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatItemAddMoney;

  @NonNull
  public final ImageView chatItemContentImg;

  @NonNull
  public final TextView chatItemContentText;

  @NonNull
  public final ImageView chatItemFail;

  @NonNull
  public final ImageView chatItemHeader;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final TextView itemTvTime;

  /**
   * Same object as rootView. It comes from a cast of the root in bind rather than from a lookup,
   * so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout llTextReceive;

  /**
   * Private, so only bind, after all of its checks pass, can create an instance.
   */
  private ItemCallTimeReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatItemAddMoney, @NonNull ImageView chatItemContentImg,
      @NonNull TextView chatItemContentText, @NonNull ImageView chatItemFail,
      @NonNull ImageView chatItemHeader, @NonNull LinearLayout chatItemLayoutContent,
      @NonNull ProgressBar chatItemProgress, @NonNull TextView itemTvTime,
      @NonNull LinearLayout llTextReceive) {
    this.rootView = rootView;
    this.chatItemAddMoney = chatItemAddMoney;
    this.chatItemContentImg = chatItemContentImg;
    this.chatItemContentText = chatItemContentText;
    this.chatItemFail = chatItemFail;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.chatItemProgress = chatItemProgress;
    this.itemTvTime = itemTvTime;
    this.llTextReceive = llTextReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallTimeReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallTimeReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root that bind expects, never
    // the parent.
    View root = inflater.inflate(R.layout.item_call_time_receive, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallTimeReceiveBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after a break names the right view.
    int id;
    // Lookups stop at the first failure: if chat_item_content_text is absent, the message names it
    // and the five later ids are never checked.
    missingId: {
      id = R.id.chat_item_add_money;
      TextView chatItemAddMoney = rootView.findViewById(id);
      if (chatItemAddMoney == null) {
        break missingId;
      }

      id = R.id.chat_item_content_img;
      ImageView chatItemContentImg = rootView.findViewById(id);
      if (chatItemContentImg == null) {
        break missingId;
      }

      id = R.id.chat_item_content_text;
      TextView chatItemContentText = rootView.findViewById(id);
      if (chatItemContentText == null) {
        break missingId;
      }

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

      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = rootView.findViewById(id);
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

      // No lookup here, because the root is reused. A root that is not a LinearLayout fails at
      // this line with ClassCastException rather than with the missing-view error.
      LinearLayout llTextReceive = (LinearLayout) rootView;

      return new ItemCallTimeReceiveBinding((LinearLayout) rootView, chatItemAddMoney,
          chatItemContentImg, chatItemContentText, chatItemFail, chatItemHeader,
          chatItemLayoutContent, chatItemProgress, itemTvTime, llTextReceive);
    }
    // Gives a name like "com.valmelor.sefgk:id/item_tv_time" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break, with the name of the first missing view appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
