/*
 * Gives typed access to the sixteen views of the mine_layout resource, whose root must be a
 * FrameLayout. Both inflate overloads inflate the layout detached, optionally attach it, and hand
 * the root to bind. bind resolves each id in a fixed order and builds the binding only when all
 * sixteen are present; otherwise it throws and names the first missing id. Callers can also use
 * bind alone on a tree inflated by other means, such as a fragment's view. The binding holds
 * direct references to views in that tree and does not look them up again, so a re-inflated tree
 * needs a new binding.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class MineLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView aboutImg;

  @NonNull
  public final ImageView aboutImg1;

  @NonNull
  public final RelativeLayout aboutLayout;

  @NonNull
  public final ImageView buyCoinsImg;

  @NonNull
  public final RelativeLayout buyCoinsLayout;

  /**
   * Bound as plain View, so any view class with this id satisfies the lookup, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View buyCoinsView;

  @NonNull
  public final ImageView editInfo;

  @NonNull
  public final ImageView feedbackImg;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final ImageView membershipCenterImg;

  @NonNull
  public final RelativeLayout membershipCenterLayout;

  @NonNull
  public final TextView nameTv;

  /**
   * Typed RelativeLayout, so a layout that gives this id to a different view class fails at
   * runtime with ClassCastException, not a null check.
   */
  @NonNull
  public final RelativeLayout reset;

  private MineLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView aboutImg,
      @NonNull ImageView aboutImg1, @NonNull RelativeLayout aboutLayout,
      @NonNull ImageView buyCoinsImg, @NonNull RelativeLayout buyCoinsLayout,
      @NonNull View buyCoinsView, @NonNull ImageView editInfo, @NonNull ImageView feedbackImg,
      @NonNull RelativeLayout feedbackLayout, @NonNull ImageView headImg, @NonNull TextView idTv,
      @NonNull ImageView membershipCenterImg, @NonNull RelativeLayout membershipCenterLayout,
      @NonNull TextView nameTv, @NonNull RelativeLayout reset) {
    this.rootView = rootView;
    this.aboutImg = aboutImg;
    this.aboutImg1 = aboutImg1;
    this.aboutLayout = aboutLayout;
    this.buyCoinsImg = buyCoinsImg;
    this.buyCoinsLayout = buyCoinsLayout;
    this.buyCoinsView = buyCoinsView;
    this.editInfo = editInfo;
    this.feedbackImg = feedbackImg;
    this.feedbackLayout = feedbackLayout;
    this.headImg = headImg;
    this.idTv = idTv;
    this.membershipCenterImg = membershipCenterImg;
    this.membershipCenterLayout = membershipCenterLayout;
    this.nameTv = nameTv;
    this.reset = reset;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent layout params are applied; the caller places getRoot() in
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the returned view is the layout root rather than the
    // parent, which is what bind expects to search.
    View root = inflater.inflate(R.layout.mine_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById checks rootView itself and then its descendants depth first, so an id may sit
      // at any depth; if an id repeats, the first match found is the one bound.
      id = R.id.about_img;
      ImageView aboutImg = rootView.findViewById(id);
      if (aboutImg == null) {
        break missingId;
      }

      id = R.id.about_img1;
      ImageView aboutImg1 = rootView.findViewById(id);
      if (aboutImg1 == null) {
        break missingId;
      }

      id = R.id.about_layout;
      RelativeLayout aboutLayout = rootView.findViewById(id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.buy_coins_img;
      ImageView buyCoinsImg = rootView.findViewById(id);
      if (buyCoinsImg == null) {
        break missingId;
      }

      id = R.id.buy_coins_layout;
      RelativeLayout buyCoinsLayout = rootView.findViewById(id);
      if (buyCoinsLayout == null) {
        break missingId;
      }

      id = R.id.buy_coins_view;
      View buyCoinsView = rootView.findViewById(id);
      if (buyCoinsView == null) {
        break missingId;
      }

      id = R.id.edit_info;
      ImageView editInfo = rootView.findViewById(id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.feedback_img;
      ImageView feedbackImg = rootView.findViewById(id);
      if (feedbackImg == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      RelativeLayout feedbackLayout = rootView.findViewById(id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.id_tv;
      TextView idTv = rootView.findViewById(id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.membership_center_img;
      ImageView membershipCenterImg = rootView.findViewById(id);
      if (membershipCenterImg == null) {
        break missingId;
      }

      id = R.id.membership_center_layout;
      RelativeLayout membershipCenterLayout = rootView.findViewById(id);
      if (membershipCenterLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.reset;
      RelativeLayout reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind gets a tree whose root is not a
      // FrameLayout.
      return new MineLayoutBinding((FrameLayout) rootView, aboutImg, aboutImg1, aboutLayout,
          buyCoinsImg, buyCoinsLayout, buyCoinsView, editInfo, feedbackImg, feedbackLayout, headImg,
          idTv, membershipCenterImg, membershipCenterLayout, nameTv, reset);
    }
    // Because each lookup sets id before checking, a tree that has about_img but lacks about_img1
    // reports about_img1, and lookups after the first failure are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
