/*
 * Binds the item_gift_receive layout's views to typed fields so callers reach them without
 * repeated lookups. Both inflate methods end in bind, and bind can also take a view inflated
 * elsewhere. bind finds nine children by ID, uses the root itself as a LinearLayout, and passes
 * everything to the private constructor. If any child is missing it throws rather than returning a
 * partial binding. The resulting object only holds final references and does no work after
 * construction.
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
 * Instances come only from bind, which null-checks every lookup first, so each field of a
 * constructed binding refers to a real view.
 */
public final class ItemGiftReceiveBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as llTextReceive.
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
  public final TextView chatItemNumberText;

  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final LinearLayout llTextReceive;

  /**
   * Called only from bind after every child has been checked; it stores the references and does
   * nothing else.
   */
  private ItemGiftReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatItemAddMoney, @NonNull TextView chatItemContentText,
      @NonNull ImageView chatItemFail, @NonNull ImageView chatItemHeader,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull TextView chatItemNumberText,
      @NonNull ProgressBar chatItemProgress, @NonNull ImageView giftImg,
      @NonNull TextView itemTvTime, @NonNull LinearLayout llTextReceive) {
    this.rootView = rootView;
    this.chatItemAddMoney = chatItemAddMoney;
    this.chatItemContentText = chatItemContentText;
    this.chatItemFail = chatItemFail;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.chatItemNumberText = chatItemNumberText;
    this.chatItemProgress = chatItemProgress;
    this.giftImg = giftImg;
    this.itemTvTime = itemTvTime;
    this.llTextReceive = llTextReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemGiftReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root from it;
    // attaching is left to the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.item_gift_receive, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast near the end throws ClassCastException after all
   * the lookups have succeeded.
   */
  @NonNull
  public static ItemGiftReceiveBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // Each lookup first assigns id, so a break leaves id naming the child that was not found; if
    // chat_item_fail is absent, id equals R.id.chat_item_fail when the block exits.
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

      id = R.id.chat_item_number_text;
      TextView chatItemNumberText = rootView.findViewById(id);
      if (chatItemNumberText == null) {
        break missingId;
      }

      id = R.id.chat_item_progress;
      ProgressBar chatItemProgress = rootView.findViewById(id);
      if (chatItemProgress == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImg = rootView.findViewById(id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      TextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as llTextReceive, so this field and getRoot return
      // the same LinearLayout.
      LinearLayout llTextReceive = (LinearLayout) rootView;

      return new ItemGiftReceiveBinding((LinearLayout) rootView, chatItemAddMoney,
          chatItemContentText, chatItemFail, chatItemHeader, chatItemLayoutContent,
          chatItemNumberText, chatItemProgress, giftImg, itemTvTime, llTextReceive);
    }
    // Reached only through a break; getResourceName turns the int ID into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child therefore fails at bind time as a NullPointerException instead of surfacing
    // later at a field's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
