/*
 * Binds the vip_recommend_dialog layout under a FrameLayout root and gives typed fields for its
 * seven named children, six TextViews and one RelativeLayout. inflate builds the tree and calls
 * bind, which checks the IDs in declaration order. The first ID that is absent raises a
 * NullPointerException naming it, so a binding exists only when the whole set was found.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class VipRecommendDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView discountNumber;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final RelativeLayout moneyLin;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView typeTv;

  /**
   * Only bind reaches this, with every argument already checked non-null.
   */
  private VipRecommendDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView discountNumber, @NonNull TextView discountTv,
      @NonNull RelativeLayout moneyLin, @NonNull TextView moneyTv, @NonNull TextView next,
      @NonNull TextView top, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.discountNumber = discountNumber;
    this.discountTv = discountTv;
    this.moneyLin = moneyLin;
    this.moneyTv = moneyTv;
    this.next = next;
    this.top = top;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipRecommendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipRecommendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters for the root. Attaching happens only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_recommend_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipRecommendDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Because id is set before every lookup, breaking out leaves it on the failed ID. With
    // discount_number present and discount_tv absent, the message names discount_tv.
    missingId: {
      id = R.id.discount_number;
      TextView discountNumber = rootView.findViewById(id);
      if (discountNumber == null) {
        break missingId;
      }

      id = R.id.discount_tv;
      TextView discountTv = rootView.findViewById(id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.money_lin;
      RelativeLayout moneyLin = rootView.findViewById(id);
      if (moneyLin == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = rootView.findViewById(id);
      if (moneyTv == null) {
        break missingId;
      }

      // R.id.next also appears in the other dialog bindings. findViewById looks only within this
      // root, so a next view in another tree is never picked up.
      id = R.id.next;
      TextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      return new VipRecommendDialogBinding((FrameLayout) rootView, discountNumber, discountTv,
          moneyLin, moneyTv, next, top, typeTv);
    }
    // Reached only through a break; the resource name makes the error point at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
