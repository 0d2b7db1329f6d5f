/*
 * Binds one recharge row's root LinearLayout, its coin count, its price and its inner row
 * container into one object. The inflate methods inflate without attaching, add the root to the
 * parent only when asked, and then call bind. bind finds each view in turn and either returns the
 * binding or throws, naming the first id that is missing.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

/**
 * Binding for recharge_item_dialog_layout, one row of the recharge list. The coin count, the
 * price and the row container are all required.
 */
public final class RechargeItemDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCoinsNumber;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final LinearLayout rechargeItemLin;

  private RechargeItemDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCoinsNumber, @NonNull TextView itemMoney,
      @NonNull LinearLayout rechargeItemLin) {
    this.rootView = rootView;
    this.itemCoinsNumber = itemCoinsNumber;
    this.itemMoney = itemMoney;
    this.rechargeItemLin = rechargeItemLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeItemDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from no container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeItemDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by addView instead, so bind always
    // gets the row's own root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.recharge_item_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeItemDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the first missing view is reported by its resource
    // name.
    int id;
    missingId: {
      id = R.id.item_coins_number;
      TextView itemCoinsNumber = rootView.findViewById(id);
      if (itemCoinsNumber == null) {
        break missingId;
      }

      id = R.id.item_money;
      TextView itemMoney = rootView.findViewById(id);
      if (itemMoney == null) {
        break missingId;
      }

      id = R.id.recharge_item_lin;
      LinearLayout rechargeItemLin = rootView.findViewById(id);
      if (rechargeItemLin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, distinct from the
      // rechargeItemLin child found above; any other root type throws ClassCastException.
      return new RechargeItemDialogLayoutBinding((LinearLayout) rootView, itemCoinsNumber,
          itemMoney, rechargeItemLin);
    }
    // This line is reached only through a break, with id holding the failed lookup; a missing
    // item_money, for example, gives a message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
