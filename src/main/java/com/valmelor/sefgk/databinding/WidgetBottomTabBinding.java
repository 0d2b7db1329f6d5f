/*
 * Binds the widget_bottom_tab layout: a FrameLayout root holding fifteen named views, five
 * FrameLayout containers, five ImageViews and five TextViews. inflate produces the tree and calls
 * bind, which searches for each ID under the root in a fixed order. The first ID that is absent
 * raises a NullPointerException naming it. Only when every lookup succeeds is the private
 * constructor called and the fields filled.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class WidgetBottomTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgGame;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgMine;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final ImageView imgQuality;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final FrameLayout viewGame;

  @NonNull
  public final FrameLayout viewHome;

  @NonNull
  public final FrameLayout viewMine;

  @NonNull
  public final FrameLayout viewMsg;

  @NonNull
  public final FrameLayout viewQuality;

  /**
   * With sixteen parameters, each of the fifteen children shares its type with at least four
   * others, so this order must match the call in bind exactly. A swap still compiles and silently
   * binds the wrong view.
   */
  private WidgetBottomTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgGame,
      @NonNull ImageView imgHome, @NonNull ImageView imgMine, @NonNull ImageView imgMsg,
      @NonNull ImageView imgQuality, @NonNull TextView tvGame, @NonNull TextView tvHome,
      @NonNull TextView tvMessageNum, @NonNull TextView tvMine, @NonNull TextView tvQuality,
      @NonNull FrameLayout viewGame, @NonNull FrameLayout viewHome, @NonNull FrameLayout viewMine,
      @NonNull FrameLayout viewMsg, @NonNull FrameLayout viewQuality) {
    this.rootView = rootView;
    this.imgGame = imgGame;
    this.imgHome = imgHome;
    this.imgMine = imgMine;
    this.imgMsg = imgMsg;
    this.imgQuality = imgQuality;
    this.tvGame = tvGame;
    this.tvHome = tvHome;
    this.tvMessageNum = tvMessageNum;
    this.tvMine = tvMine;
    this.tvQuality = tvQuality;
    this.viewGame = viewGame;
    this.viewHome = viewHome;
    this.viewMine = viewMine;
    this.viewMsg = viewMsg;
    this.viewQuality = viewQuality;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the root. When attachToParent is true it must be
    // non-null, since the root is added to it by hand before binding.
    View root = inflater.inflate(R.layout.widget_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBottomTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run images first, then texts, then containers, and id tracks the current one. If all
    // ImageViews and TextViews exist and view_game does too but view_home is missing, id is
    // R.id.view_home and view_mine, view_msg and view_quality are never searched.
    missingId: {
      id = R.id.img_game;
      ImageView imgGame = rootView.findViewById(id);
      if (imgGame == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = rootView.findViewById(id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.img_mine;
      ImageView imgMine = rootView.findViewById(id);
      if (imgMine == null) {
        break missingId;
      }

      id = R.id.img_msg;
      ImageView imgMsg = rootView.findViewById(id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.img_quality;
      ImageView imgQuality = rootView.findViewById(id);
      if (imgQuality == null) {
        break missingId;
      }

      id = R.id.tv_game;
      TextView tvGame = rootView.findViewById(id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      TextView tvMessageNum = rootView.findViewById(id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_quality;
      TextView tvQuality = rootView.findViewById(id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.view_game;
      FrameLayout viewGame = rootView.findViewById(id);
      if (viewGame == null) {
        break missingId;
      }

      id = R.id.view_home;
      FrameLayout viewHome = rootView.findViewById(id);
      if (viewHome == null) {
        break missingId;
      }

      id = R.id.view_mine;
      FrameLayout viewMine = rootView.findViewById(id);
      if (viewMine == null) {
        break missingId;
      }

      id = R.id.view_msg;
      FrameLayout viewMsg = rootView.findViewById(id);
      if (viewMsg == null) {
        break missingId;
      }

      id = R.id.view_quality;
      FrameLayout viewQuality = rootView.findViewById(id);
      if (viewQuality == null) {
        break missingId;
      }

      // The cast to FrameLayout requires the bound view to be this layout's root type; otherwise a
      // ClassCastException follows, even though all fifteen lookups succeeded.
      return new WidgetBottomTabBinding((FrameLayout) rootView, imgGame, imgHome, imgMine, imgMsg,
          imgQuality, tvGame, tvHome, tvMessageNum, tvMine, tvQuality, viewGame, viewHome, viewMine,
          viewMsg, viewQuality);
    }
    // Only a break reaches here, with id holding the first missing view's ID. Its resource name
    // becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
