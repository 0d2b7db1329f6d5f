/*
 * Gives typed access to the nine views of the payment_method_dialog_layout resource, under a
 * LinearLayout root. Each inflate overload inflates the layout detached, adds it to the parent
 * only on request, then calls bind. bind resolves ids in a fixed order and builds the binding once
 * every view is found; a missing one ends the lookups and produces an exception that names its id.
 * The views are only located here. Text, listeners and list contents are left to whoever holds the
 * binding.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;
import com.valmelor.widget.ColorTextView;

public final class PaymentMethodDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyButton;

  @NonNull
  public final ImageView ivGp;

  @NonNull
  public final LinearLayout parentGp;

  @NonNull
  public final TextView paymentPrice;

  /**
   * Only the view is bound; a RecyclerView shows no items until its caller sets an adapter and a
   * layout manager.
   */
  @NonNull
  public final RecyclerView paymentRv;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final RadioButton rbGoogle;

  @NonNull
  public final TextView tvLeftTop;

  /**
   * Typed as the project's ColorTextView, so a plain TextView with this id in the layout would
   * fail the cast at runtime.
   */
  @NonNull
  public final ColorTextView tvOffBean;

  private PaymentMethodDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyButton, @NonNull ImageView ivGp, @NonNull LinearLayout parentGp,
      @NonNull TextView paymentPrice, @NonNull RecyclerView paymentRv,
      @NonNull TextView paymentType, @NonNull RadioButton rbGoogle, @NonNull TextView tvLeftTop,
      @NonNull ColorTextView tvOffBean) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.ivGp = ivGp;
    this.parentGp = parentGp;
    this.paymentPrice = paymentPrice;
    this.paymentRv = paymentRv;
    this.paymentType = paymentType;
    this.rbGoogle = rbGoogle;
    this.tvLeftTop = tvLeftTop;
    this.tvOffBean = tvOffBean;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the call returns the layout's own root; the parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.payment_method_dialog_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order sets which id is reported when several are missing: buy_button is checked
      // first, so it is reported ahead of any later gap.
      id = R.id.buy_button;
      TextView buyButton = rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.iv_gp;
      ImageView ivGp = rootView.findViewById(id);
      if (ivGp == null) {
        break missingId;
      }

      id = R.id.parent_gp;
      LinearLayout parentGp = rootView.findViewById(id);
      if (parentGp == null) {
        break missingId;
      }

      id = R.id.payment_price;
      TextView paymentPrice = rootView.findViewById(id);
      if (paymentPrice == null) {
        break missingId;
      }

      id = R.id.payment_rv;
      RecyclerView paymentRv = rootView.findViewById(id);
      if (paymentRv == null) {
        break missingId;
      }

      id = R.id.payment_type;
      TextView paymentType = rootView.findViewById(id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.rb_google;
      RadioButton rbGoogle = rootView.findViewById(id);
      if (rbGoogle == null) {
        break missingId;
      }

      id = R.id.tv_left_top;
      TextView tvLeftTop = rootView.findViewById(id);
      if (tvLeftTop == null) {
        break missingId;
      }

      id = R.id.tv_off_bean;
      ColorTextView tvOffBean = rootView.findViewById(id);
      if (tvOffBean == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a LinearLayout.
      return new PaymentMethodDialogLayoutBinding((LinearLayout) rootView, buyButton, ivGp,
          parentGp, paymentPrice, paymentRv, paymentType, rbGoogle, tvLeftTop, tvOffBean);
    }
    // id holds the id whose lookup failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
