/*
 * Gives typed access to the views of the recharge success layout: inflate builds the view tree and
 * hands it to bind, which finds each required child by id, stops at the first one absent and
 * throws naming it, or else wraps the root and both children in one instance.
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
 * Binding for recharge_success_dialog. The coin count and the continue button are both required.
 */
public final class RechargeSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinsNumber;

  @NonNull
  public final TextView continueTv;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded; that is what lets
   * each field be marked non-null.
   */
  private RechargeSuccessDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coinsNumber, @NonNull TextView continueTv) {
    this.rootView = rootView;
    this.coinsNumber = coinsNumber;
    this.continueTv = continueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without adding the view; the addView below adds it only when asked, and throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.recharge_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeSuccessDialogBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the first missing view is reported by its resource
    // name.
    int id;
    missingId: {
      id = R.id.coins_number;
      TextView coinsNumber = rootView.findViewById(id);
      if (coinsNumber == null) {
        break missingId;
      }

      id = R.id.continue_tv;
      TextView continueTv = rootView.findViewById(id);
      if (continueTv == null) {
        break missingId;
      }

      return new RechargeSuccessDialogBinding((LinearLayout) rootView, coinsNumber, continueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
