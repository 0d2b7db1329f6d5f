/*
 * Binds gift_animation_item, a FrameLayout root holding an image, a RelativeLayout container, a
 * RoundedImageView from the roundedimageview library and two TextViews. Both inflate overloads end
 * in bind, which finds every child by ID. bind either returns a fully populated binding or throws
 * a NullPointerException naming the first missing view.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.valmelor.sefgk.R;

public final class GiftAnimationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGiftImg;

  @NonNull
  public final RelativeLayout prlGiftAnimationItem;

  @NonNull
  public final RoundedImageView rivGiftMyAvatar;

  @NonNull
  public final TextView tvGiftAmount;

  @NonNull
  public final TextView tvUserName;

  private GiftAnimationItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGiftImg,
      @NonNull RelativeLayout prlGiftAnimationItem, @NonNull RoundedImageView rivGiftMyAvatar,
      @NonNull TextView tvGiftAmount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivGiftImg = ivGiftImg;
    this.prlGiftAnimationItem = prlGiftAnimationItem;
    this.rivGiftMyAvatar = rivGiftMyAvatar;
    this.tvGiftAmount = tvGiftAmount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftAnimationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftAnimationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a given parent shape the layout parameters; the addView
    // below then attaches the view only when the caller asks for it.
    View root = inflater.inflate(R.layout.gift_animation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftAnimationItemBinding bind(@NonNull View rootView) {
    // The labeled block gives every failing lookup one shared error path after it, and id carries
    // which lookup failed.
    int id;
    missingId: {
      id = R.id.iv_gift_img;
      ImageView ivGiftImg = rootView.findViewById(id);
      if (ivGiftImg == null) {
        break missingId;
      }

      id = R.id.prl_gift_animation_item;
      RelativeLayout prlGiftAnimationItem = rootView.findViewById(id);
      if (prlGiftAnimationItem == null) {
        break missingId;
      }

      id = R.id.riv_gift_my_avatar;
      // The declared type is RoundedImageView; if the layout puts a plain ImageView under this ID,
      // the assignment throws ClassCastException instead of returning null.
      RoundedImageView rivGiftMyAvatar = rootView.findViewById(id);
      if (rivGiftMyAvatar == null) {
        break missingId;
      }

      id = R.id.tv_gift_amount;
      TextView tvGiftAmount = rootView.findViewById(id);
      if (tvGiftAmount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; rootView must be a FrameLayout or the cast
      // throws.
      return new GiftAnimationItemBinding((FrameLayout) rootView, ivGiftImg, prlGiftAnimationItem,
          rivGiftMyAvatar, tvGiftAmount, tvUserName);
    }
    // id still holds the ID of the first failed lookup; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
