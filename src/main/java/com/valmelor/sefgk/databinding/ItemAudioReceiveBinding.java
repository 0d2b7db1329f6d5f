/*
 * Binds the item_audio_receive layout. inflate builds the tree, and bind finds ten required views
 * in the root LinearLayout, stores them with the root in final fields and returns the binding.
 * llTextReceive is not looked up: it is the root itself, so getRoot and llTextReceive return the
 * same object. A missing ID stops bind at the first absence and throws a NullPointerException
 * carrying its resource name.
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

public final class ItemAudioReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatItemAddMoney;

  @NonNull
  public final ImageView chatItemFail;

  @NonNull
  public final ImageView chatItemHeader;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final TextView chatItemName;

  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final ImageView ivAudio;

  /**
   * Same object as rootView, because bind assigns the root here without a lookup.
   */
  @NonNull
  public final LinearLayout llTextReceive;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final TextView tvDuration;

  private ItemAudioReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatItemAddMoney, @NonNull ImageView chatItemFail,
      @NonNull ImageView chatItemHeader, @NonNull LinearLayout chatItemLayoutContent,
      @NonNull TextView chatItemName, @NonNull ProgressBar chatItemProgress,
      @NonNull TextView itemTvTime, @NonNull ImageView ivAudio,
      @NonNull LinearLayout llTextReceive, @NonNull RelativeLayout rlAudio,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.chatItemAddMoney = chatItemAddMoney;
    this.chatItemFail = chatItemFail;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.chatItemName = chatItemName;
    this.chatItemProgress = chatItemProgress;
    this.itemTvTime = itemTvTime;
    this.ivAudio = ivAudio;
    this.llTextReceive = llTextReceive;
    this.rlAudio = rlAudio;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the layout root comes back for bind. parent, when
    // given, supplies LayoutParams, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_audio_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioReceiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Lookups go in a fixed order, with chat_item_add_money first and tvDuration last, so the
      // first missing ID in that order is the one reported.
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
      LinearLayout chatItemLayoutContent = rootView.findViewById(id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      id = R.id.chat_item_name;
      TextView chatItemName = rootView.findViewById(id);
      if (chatItemName == null) {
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

      id = R.id.ivAudio;
      ImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      // The root needs no null check because it is the view passed in. If the root is not a
      // LinearLayout, this cast throws ClassCastException before rlAudio or tvDuration are
      // checked.
      LinearLayout llTextReceive = (LinearLayout) rootView;

      id = R.id.rlAudio;
      RelativeLayout rlAudio = rootView.findViewById(id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // rootView and llTextReceive receive the same reference, so the binding holds the root twice
      // under different names.
      return new ItemAudioReceiveBinding((LinearLayout) rootView, chatItemAddMoney, chatItemFail,
          chatItemHeader, chatItemLayoutContent, chatItemName, chatItemProgress, itemTvTime,
          ivAudio, llTextReceive, rlAudio, tvDuration);
    }
    // getResourceName gives the full name of the ID left in id, which the message includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
