/*
 * Binds the chat_toolbar_layout resource to a holder with five required views under a LinearLayout
 * root: the chatMore image, two RelativeLayouts and two TextViews. It can be inflated on its own.
 * ChatnewLayoutBinding also calls bind on a toolbar view that was already inflated as part of that
 * layout, and in that case nothing is inflated here. bind looks the views up in declaration order
 * and stops at the first one missing.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class ChatToolbarLayoutBinding implements ViewBinding {
  /**
   * bind casts whatever view it receives to LinearLayout, whether that view was inflated here or
   * found inside another layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatMore;

  @NonNull
  public final RelativeLayout commonToolbar;

  @NonNull
  public final RelativeLayout commonToolbarBack;

  @NonNull
  public final TextView infoOnline;

  @NonNull
  public final TextView nickname;

  private ChatToolbarLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatMore,
      @NonNull RelativeLayout commonToolbar, @NonNull RelativeLayout commonToolbarBack,
      @NonNull TextView infoOnline, @NonNull TextView nickname) {
    this.rootView = rootView;
    this.chatMore = chatMore;
    this.commonToolbar = commonToolbar;
    this.commonToolbarBack = commonToolbarBack;
    this.infoOnline = infoOnline;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the toolbar's own root rather than the parent. Attaching happens
    // afterwards and only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.chat_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToolbarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups search rootView and its descendants. For example, a layout lacking only nickname
    // fails after the four earlier lookups succeed, and the message names nickname.
    missingId: {
      id = R.id.chat_more;
      ImageView chatMore = rootView.findViewById(id);
      if (chatMore == null) {
        break missingId;
      }

      id = R.id.common_toolbar;
      RelativeLayout commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.common_toolbar_back;
      RelativeLayout commonToolbarBack = rootView.findViewById(id);
      if (commonToolbarBack == null) {
        break missingId;
      }

      id = R.id.info_online;
      TextView infoOnline = rootView.findViewById(id);
      if (infoOnline == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast is the last step that can fail.
      return new ChatToolbarLayoutBinding((LinearLayout) rootView, chatMore, commonToolbar,
          commonToolbarBack, infoOnline, nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
