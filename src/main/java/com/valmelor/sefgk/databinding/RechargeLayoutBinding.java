/*
 * Binds the full recharge screen's root RelativeLayout and its four required views, including the
 * close image, into one object. The inflate methods inflate without attaching, add the root to the
 * parent only when asked, and then call bind. bind looks up the buy button, close image, list and
 * coin count in that order and either returns the binding or throws, naming the first id that is
 * missing.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

/**
 * Binding for recharge_layout. The buy button, the close image, the list of recharge items and
 * the coin count at the top are all required.
 */
public final class RechargeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView rechargeRv;

  @NonNull
  public final TextView topCoinsNumber;

  private RechargeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView buyButton,
      @NonNull ImageView close, @NonNull RecyclerView rechargeRv,
      @NonNull TextView topCoinsNumber) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.close = close;
    this.rechargeRv = rechargeRv;
    this.topCoinsNumber = topCoinsNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from no container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by addView instead, so bind always
    // gets the layout's own root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.recharge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeLayoutBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the first missing view is reported by its resource
    // name.
    int id;
    missingId: {
      id = R.id.buy_button;
      TextView buyButton = rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recharge_rv;
      RecyclerView rechargeRv = rootView.findViewById(id);
      if (rechargeRv == null) {
        break missingId;
      }

      id = R.id.top_coins_number;
      TextView topCoinsNumber = rootView.findViewById(id);
      if (topCoinsNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new RechargeLayoutBinding((RelativeLayout) rootView, buyButton, close, rechargeRv,
          topCoinsNumber);
    }
    // This line is reached only through a break, with id holding the failed lookup; if both close
    // and recharge_rv are missing, for example, the message names only close, because close is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
