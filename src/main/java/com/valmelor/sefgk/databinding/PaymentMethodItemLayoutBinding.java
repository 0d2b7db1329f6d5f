/*
 * Gives typed access to the payment_method_item_layout resource, whose root is a RelativeLayout.
 * bind looks up three views by id and takes payItemLin from the root itself. The inflate overloads
 * inflate detached, optionally attach to the parent, and then bind.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class PaymentMethodItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox payItemCb;

  @NonNull
  public final ImageView payItemImg;

  @NonNull
  public final RelativeLayout payItemLin;

  @NonNull
  public final TextView tvOff;

  private PaymentMethodItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox payItemCb, @NonNull ImageView payItemImg,
      @NonNull RelativeLayout payItemLin, @NonNull TextView tvOff) {
    this.rootView = rootView;
    this.payItemCb = payItemCb;
    this.payItemImg = payItemImg;
    this.payItemLin = payItemLin;
    this.tvOff = tvOff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root, which bind then
    // casts.
    View root = inflater.inflate(R.layout.payment_method_item_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pay_item_cb;
      CheckBox payItemCb = rootView.findViewById(id);
      if (payItemCb == null) {
        break missingId;
      }

      id = R.id.pay_item_img;
      ImageView payItemImg = rootView.findViewById(id);
      if (payItemImg == null) {
        break missingId;
      }

      // The root doubles as this field and is not looked up, so id is left unchanged here and no
      // null check is needed.
      RelativeLayout payItemLin = (RelativeLayout) rootView;

      id = R.id.tv_off;
      TextView tvOff = rootView.findViewById(id);
      if (tvOff == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as payItemLin; both cast to
      // RelativeLayout and throw ClassCastException for any other root type.
      return new PaymentMethodItemLayoutBinding((RelativeLayout) rootView, payItemCb, payItemImg,
          payItemLin, tvOff);
    }
    // Names whichever of pay_item_cb, pay_item_img or tv_off was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
