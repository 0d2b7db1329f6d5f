/*
 * Binds gift_dialog and exposes its LinearLayout root and six children, including the
 * IndicatorView and WrapContentHeightViewPager types from com.valmelor.widget. inflate obtains the
 * tree and bind finds the children in order, throwing on the first ID not found. Every field of a
 * returned binding therefore refers to a view that was present when bind ran.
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
import com.valmelor.widget.IndicatorView;
import com.valmelor.widget.WrapContentHeightViewPager;

public final class GiftDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coinsImg;

  @NonNull
  public final TextView coinsTv;

  @NonNull
  public final WrapContentHeightViewPager giftVp;

  @NonNull
  public final LinearLayout goRecharge;

  @NonNull
  public final IndicatorView indGift;

  @NonNull
  public final TextView sendTv;

  private GiftDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView coinsImg,
      @NonNull TextView coinsTv, @NonNull WrapContentHeightViewPager giftVp,
      @NonNull LinearLayout goRecharge, @NonNull IndicatorView indGift,
      @NonNull TextView sendTv) {
    this.rootView = rootView;
    this.coinsImg = coinsImg;
    this.coinsTv = coinsTv;
    this.giftVp = giftVp;
    this.goRecharge = goRecharge;
    this.indGift = indGift;
    this.sendTv = sendTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that attachment happens only through addView, and only when
    // attachToParent is true; a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break jumps past the return it still names the view
    // that could not be found.
    int id;
    missingId: {
      id = R.id.coins_img;
      ImageView coinsImg = rootView.findViewById(id);
      if (coinsImg == null) {
        break missingId;
      }

      id = R.id.coins_tv;
      TextView coinsTv = rootView.findViewById(id);
      if (coinsTv == null) {
        break missingId;
      }

      id = R.id.gift_vp;
      // The view with gift_vp must be a WrapContentHeightViewPager; any other type makes this
      // assignment throw ClassCastException.
      WrapContentHeightViewPager giftVp = rootView.findViewById(id);
      if (giftVp == null) {
        break missingId;
      }

      id = R.id.go_recharge;
      LinearLayout goRecharge = rootView.findViewById(id);
      if (goRecharge == null) {
        break missingId;
      }

      id = R.id.ind_gift;
      // Likewise, ind_gift must resolve to an IndicatorView, or a ClassCastException is thrown
      // here.
      IndicatorView indGift = rootView.findViewById(id);
      if (indGift == null) {
        break missingId;
      }

      id = R.id.send_tv;
      TextView sendTv = rootView.findViewById(id);
      if (sendTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a LinearLayout.
      return new GiftDialogBinding((LinearLayout) rootView, coinsImg, coinsTv, giftVp, goRecharge,
          indGift, sendTv);
    }
    // Builds the error message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
