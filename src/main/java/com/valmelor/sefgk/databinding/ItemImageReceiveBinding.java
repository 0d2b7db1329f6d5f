/*
 * Binds the item_image_receive layout's views to typed fields, including a BubbleImageView and a
 * RelativeLayout content container. The inflate methods inflate the layout and pass the root to
 * bind. bind looks up seven children in order, stops at the first absent ID and throws with its
 * resource name. Otherwise it reuses the LinearLayout root as llTextReceive and builds the
 * binding. The binding holds only final references.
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
 * Constructed solely by bind, so every child reference is present once an instance exists.
 */
public final class ItemImageReceiveBinding implements ViewBinding {
  /**
   * Same object as llTextReceive; exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as BubbleImageView, so the view under bivPic in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final BubbleImageView bivPic;

  @NonNull
  public final TextView chatItemAddMoney;

  @NonNull
  public final ImageView chatItemFail;

  @NonNull
  public final ImageView chatItemHeader;

  /**
   * Typed as RelativeLayout in this layout; code written against the LinearLayout content
   * containers in the other item bindings does not apply here unchanged.
   */
  @NonNull
  public final RelativeLayout chatItemLayoutContent;

  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final LinearLayout llTextReceive;

  /**
   * Called only from bind after each child has been found; it only assigns fields.
   */
  private ItemImageReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleImageView bivPic, @NonNull TextView chatItemAddMoney,
      @NonNull ImageView chatItemFail, @NonNull ImageView chatItemHeader,
      @NonNull RelativeLayout chatItemLayoutContent, @NonNull ProgressBar chatItemProgress,
      @NonNull TextView itemTvTime, @NonNull LinearLayout llTextReceive) {
    this.rootView = rootView;
    this.bivPic = bivPic;
    this.chatItemAddMoney = chatItemAddMoney;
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

  /**
   * Inflates with no parent, leaving the root detached and without container LayoutParams.
   */
  @NonNull
  public static ItemImageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; attaching happens in the next step, so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.item_image_receive, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root and all seven IDs; a view of the wrong class under an ID throws
   * ClassCastException at its assignment instead of the missing-view error.
   */
  @NonNull
  public static ItemImageReceiveBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // Each lookup first records its ID in id, so a break leaves id pointing at the absent view; if
    // chat_item_header is missing, id is R.id.chat_item_header.
    missingId: {
      // The assignment casts the found view to BubbleImageView through findViewById's generic
      // return type.
      id = R.id.bivPic;
      BubbleImageView bivPic = rootView.findViewById(id);
      if (bivPic == null) {
        break missingId;
      }

      id = R.id.chat_item_add_money;
      TextView chatItemAddMoney = rootView.findViewById(id);
      if (chatItemAddMoney == null) {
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
      // The found view is cast to RelativeLayout here, so a layout using another container type
      // under this ID fails with ClassCastException.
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

      // The root also serves as llTextReceive without a lookup, so this field and getRoot return
      // the same view.
      LinearLayout llTextReceive = (LinearLayout) rootView;

      // The argument order follows the constructor's parameters, several of which share a type, so
      // a reordering here is not caught by the compiler.
      return new ItemImageReceiveBinding((LinearLayout) rootView, bivPic, chatItemAddMoney,
          chatItemFail, chatItemHeader, chatItemLayoutContent, chatItemProgress, itemTvTime,
          llTextReceive);
    }
    // Only the break path reaches here; getResourceName gives the package:type/entry name of the
    // ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
