/*
 * Holds typed references to the views of the item_audio_send layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind finds eleven child views by id and throws at the first one that is absent; otherwise it
 * wraps all of them, with the root, in one immutable instance. The root must be a LinearLayout,
 * because bind casts it once every lookup has succeeded. getRoot hands back the same root view
 * that bind received.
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

public final class ItemAudioSendBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; each of the eleven public view fields was found in its subtree
   * by bind.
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
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemAudioSendBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatItemFail,
      @NonNull LinearLayout chatItemFollow, @NonNull TextView chatItemFollowMoney,
      @NonNull TextView chatItemFree, @NonNull ImageView chatItemHeader,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull ProgressBar chatItemProgress,
      @NonNull TextView itemTvTime, @NonNull ImageView ivAudio, @NonNull RelativeLayout rlAudio,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.chatItemFail = chatItemFail;
    this.chatItemFollow = chatItemFollow;
    this.chatItemFollowMoney = chatItemFollowMoney;
    this.chatItemFree = chatItemFree;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.chatItemProgress = chatItemProgress;
    this.itemTvTime = itemTvTime;
    this.ivAudio = ivAudio;
    this.rlAudio = rlAudio;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater has no container to build the root's layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false, so the returned view is the layout's own root rather than the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_audio_send, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent fails here with
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioSendBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the first view that was
    // not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw. Lookups
    // run in field order, so if both chat_item_follow and tvDuration are absent, only
    // chat_item_follow is reported.
    missingId: {
      // findViewById checks rootView itself as well as all its descendants, so a matching id on
      // the root also counts as found.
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

      id = R.id.ivAudio;
      ImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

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

      // The cast fails with ClassCastException if the root is not a LinearLayout; it is reached
      // only after all eleven lookups have succeeded.
      return new ItemAudioSendBinding((LinearLayout) rootView, chatItemFail, chatItemFollow,
          chatItemFollowMoney, chatItemFree, chatItemHeader, chatItemLayoutContent,
          chatItemProgress, itemTvTime, ivAudio, rlAudio, tvDuration);
    }
    // The full resource name reads like "com.valmelor.sefgk:id/tvDuration", which identifies the
    // missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException although nothing null was dereferenced;
    // the resource name is appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
