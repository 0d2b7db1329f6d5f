/*
 * Binds gift_item_layout, a LinearLayout root with an image and two TextViews. bind looks these up
 * by ID and throws on the first one missing, while giftLin is not looked up at all but taken as
 * the root itself.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class GiftItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final LinearLayout giftLin;

  @NonNull
  public final TextView giftMojing;

  @NonNull
  public final TextView giftName;

  private GiftItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView giftImg,
      @NonNull LinearLayout giftLin, @NonNull TextView giftMojing, @NonNull TextView giftName) {
    this.rootView = rootView;
    this.giftImg = giftImg;
    this.giftLin = giftLin;
    this.giftMojing = giftMojing;
    this.giftName = giftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a given parent supply layout parameters without attaching; attachment
    // happens only through the addView below.
    View root = inflater.inflate(R.layout.gift_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gift_img;
      ImageView giftImg = rootView.findViewById(id);
      if (giftImg == null) {
        break missingId;
      }

      // giftLin aliases the root, so it cannot be missing and needs no ID. It sits between two
      // lookups without changing id, so a failure at gift_mojing still reports gift_mojing.
      LinearLayout giftLin = (LinearLayout) rootView;

      id = R.id.gift_mojing;
      TextView giftMojing = rootView.findViewById(id);
      if (giftMojing == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = rootView.findViewById(id);
      if (giftName == null) {
        break missingId;
      }

      // The same root object is passed twice: once as rootView for getRoot and once as giftLin.
      return new GiftItemLayoutBinding((LinearLayout) rootView, giftImg, giftLin, giftMojing,
          giftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
