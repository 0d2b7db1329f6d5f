/*
 * Binds the item_guan_fang_receive layout's views to typed fields. Both inflate methods inflate
 * this layout and delegate to bind, which also accepts a view inflated elsewhere. bind looks up
 * ten children in order, including three numbered text fields. It treats the root as a
 * LinearLayout that also fills llTextReceive, then constructs the binding. Lookup stops at the
 * first absent ID and throws, so no binding is ever returned with a missing view.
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

/**
 * Constructed only by bind, so holding an instance means every listed child was present in the
 * bound view tree.
 */
public final class ItemGuanFangReceiveBinding implements ViewBinding {
  /**
   * Same object as llTextReceive; getRoot is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatItemAddMoney;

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
  public final TextView chatItemText1;

  @NonNull
  public final TextView chatItemText2;

  @NonNull
  public final TextView chatItemText3;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final LinearLayout llTextReceive;

  /**
   * Reachable only from bind, after each argument has passed a null check; it performs no logic
   * beyond assignment.
   */
  private ItemGuanFangReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatItemAddMoney, @NonNull TextView chatItemContentText,
      @NonNull ImageView chatItemFail, @NonNull ImageView chatItemHeader,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull ProgressBar chatItemProgress,
      @NonNull TextView chatItemText1, @NonNull TextView chatItemText2,
      @NonNull TextView chatItemText3, @NonNull TextView itemTvTime,
      @NonNull LinearLayout llTextReceive) {
    this.rootView = rootView;
    this.chatItemAddMoney = chatItemAddMoney;
    this.chatItemContentText = chatItemContentText;
    this.chatItemFail = chatItemFail;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.chatItemProgress = chatItemProgress;
    this.chatItemText1 = chatItemText1;
    this.chatItemText2 = chatItemText2;
    this.chatItemText3 = chatItemText3;
    this.itemTvTime = itemTvTime;
    this.llTextReceive = llTextReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root has no LayoutParams from a container and remains detached.
   */
  @NonNull
  public static ItemGuanFangReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuanFangReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to generate the root's LayoutParams; attachment happens
    // below, which avoids adding the view twice.
    View root = inflater.inflate(R.layout.item_guan_fang_receive, parent, false);
    // A caller passing true must also pass a non-null parent, as addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout and the tree must contain all ten IDs; a view of the wrong
   * class under an ID throws ClassCastException at that assignment.
   */
  @NonNull
  public static ItemGuanFangReceiveBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // Every lookup sets id first, so the value left on a break identifies the absent view; if
    // chat_item_text2 is missing, chat_item_text1 has already passed and id is
    // R.id.chat_item_text2.
    missingId: {
      id = R.id.chat_item_add_money;
      TextView chatItemAddMoney = rootView.findViewById(id);
      if (chatItemAddMoney == null) {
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

      // The three numbered text views are separate required IDs; the absence of any one stops
      // binding even when the others exist.
      id = R.id.chat_item_text1;
      TextView chatItemText1 = rootView.findViewById(id);
      if (chatItemText1 == null) {
        break missingId;
      }

      id = R.id.chat_item_text2;
      TextView chatItemText2 = rootView.findViewById(id);
      if (chatItemText2 == null) {
        break missingId;
      }

      id = R.id.chat_item_text3;
      TextView chatItemText3 = rootView.findViewById(id);
      if (chatItemText3 == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      TextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      // Reuses the root as llTextReceive without a lookup, so getRoot and this field return the
      // same LinearLayout.
      LinearLayout llTextReceive = (LinearLayout) rootView;

      // The argument order must match the constructor's parameter order, because several
      // parameters share the TextView type and the compiler cannot catch a swap.
      return new ItemGuanFangReceiveBinding((LinearLayout) rootView, chatItemAddMoney,
          chatItemContentText, chatItemFail, chatItemHeader, chatItemLayoutContent,
          chatItemProgress, chatItemText1, chatItemText2, chatItemText3, itemTvTime, llTextReceive);
    }
    // Entered only after a break; getResourceName renders the failing ID in package:type/entry
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
