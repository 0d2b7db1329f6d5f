/*
 * Binds the chatnew_layout resource: a LinearLayout root holding an included toolbar, a
 * FrameLayout container, two images and a RelativeLayout tip bar. bind finds the toolbar's view by
 * id and binds it through ChatToolbarLayoutBinding.bind, so the toolbar's five views are reached
 * through the nested chatToolbar field rather than directly. The remaining views are checked after
 * the toolbar in a fixed order, and the first one missing raises an exception.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class ChatnewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding rather than a view. bind builds it before looking up any other view
   * of this layout.
   */
  @NonNull
  public final ChatToolbarLayoutBinding chatToolbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivCloseTip;

  @NonNull
  public final ImageView ivWaring;

  @NonNull
  public final RelativeLayout rlTopTip;

  private ChatnewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ChatToolbarLayoutBinding chatToolbar, @NonNull FrameLayout container,
      @NonNull ImageView ivCloseTip, @NonNull ImageView ivWaring,
      @NonNull RelativeLayout rlTopTip) {
    this.rootView = rootView;
    this.chatToolbar = chatToolbar;
    this.container = container;
    this.ivCloseTip = ivCloseTip;
    this.ivWaring = ivWaring;
    this.rlTopTip = rlTopTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatnewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatnewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The root is attached afterwards only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.chatnew_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatnewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The included toolbar is found by the chat_toolbar id, and that view is then passed to
      // ChatToolbarLayoutBinding.bind, which casts it to LinearLayout.
      id = R.id.chat_toolbar;
      View chatToolbar = rootView.findViewById(id);
      if (chatToolbar == null) {
        break missingId;
      }
      // If a view inside the toolbar is missing, the nested bind throws with that inner view's
      // name before container and the rest are checked. The break statements in this block never
      // see that failure.
      ChatToolbarLayoutBinding binding_chatToolbar = ChatToolbarLayoutBinding.bind(chatToolbar);

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_close_tip;
      ImageView ivCloseTip = rootView.findViewById(id);
      if (ivCloseTip == null) {
        break missingId;
      }

      id = R.id.iv_waring;
      ImageView ivWaring = rootView.findViewById(id);
      if (ivWaring == null) {
        break missingId;
      }

      id = R.id.rl_top_tip;
      RelativeLayout rlTopTip = rootView.findViewById(id);
      if (rlTopTip == null) {
        break missingId;
      }

      return new ChatnewLayoutBinding((LinearLayout) rootView, binding_chatToolbar, container,
          ivCloseTip, ivWaring, rlTopTip);
    }
    // Names whichever of this layout's own ids failed. Failures inside the toolbar never reach
    // this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
