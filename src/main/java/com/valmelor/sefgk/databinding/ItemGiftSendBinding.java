/*
 * Binds the item_gift_send layout's views to typed fields. The two inflate methods inflate the
 * layout and hand the root to bind, which can also be called on a view inflated elsewhere. bind
 * resolves eleven children by ID in a fixed order, stopping at the first one that is absent. It
 * then reuses the root as llTextSend and builds the binding through the private constructor. The
 * finished binding is immutable and holds no state beyond the view references.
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
 * The only way to obtain an instance is bind, so a binding exists only for a layout that contained
 * every required ID.
 */
public final class ItemGiftSendBinding implements ViewBinding {
  /**
   * Returned by getRoot; it refers to the same view as llTextSend.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatItemContentText;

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
  public final LinearLayout llTextSend;

  /**
   * Private and invoked solely from bind once every child is known to exist; it only assigns the
   * final fields.
   */
  private ItemGiftSendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatItemContentText, @NonNull ImageView chatItemFail,
      @NonNull LinearLayout chatItemFollow, @NonNull TextView chatItemFollowMoney,
      @NonNull TextView chatItemFree, @NonNull ImageView chatItemHeader,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull TextView chatItemNumberText,
      @NonNull ProgressBar chatItemProgress, @NonNull ImageView giftImg,
      @NonNull TextView itemTvTime, @NonNull LinearLayout llTextSend) {
    this.rootView = rootView;
    this.chatItemContentText = chatItemContentText;
    this.chatItemFail = chatItemFail;
    this.chatItemFollow = chatItemFollow;
    this.chatItemFollowMoney = chatItemFollowMoney;
    this.chatItemFree = chatItemFree;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.chatItemNumberText = chatItemNumberText;
    this.chatItemProgress = chatItemProgress;
    this.giftImg = giftImg;
    this.itemTvTime = itemTvTime;
    this.llTextSend = llTextSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the root then carries no LayoutParams
   * until a caller adds it to a container.
   */
  @NonNull
  public static ItemGiftSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive LayoutParams from it without attaching,
    // so the explicit addView below is the only place the root is attached.
    View root = inflater.inflate(R.layout.item_gift_send, parent, false);
    // attachToParent true with a null parent would call addView on null, so callers asking to
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view from inflate or one inflated by other means; the layout must contain all eleven
   * IDs and have a LinearLayout root.
   */
  @NonNull
  public static ItemGiftSendBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // id is overwritten before each findViewById, so when a check breaks out, id still names the
    // missing view; if chat_item_free is absent, chat_item_follow_money has already been found and
    // id is R.id.chat_item_free.
    missingId: {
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

      id = R.id.chat_item_follow;
      // findViewById is generic, so the found view is cast at this assignment; a view under this
      // ID that is not a LinearLayout throws ClassCastException instead of the missing-view error.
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

      // The root doubles as llTextSend, with no lookup of its own, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout llTextSend = (LinearLayout) rootView;

      // The root is cast twice: once for the private rootView field and once, already done above,
      // for llTextSend; both end up as the same instance.
      return new ItemGiftSendBinding((LinearLayout) rootView, chatItemContentText, chatItemFail,
          chatItemFollow, chatItemFollowMoney, chatItemFree, chatItemHeader, chatItemLayoutContent,
          chatItemNumberText, chatItemProgress, giftImg, itemTvTime, llTextSend);
    }
    // Only the break path leads here; getResourceName yields the package:type/entry name for the
    // ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first absent view only; later IDs are never checked once one is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
