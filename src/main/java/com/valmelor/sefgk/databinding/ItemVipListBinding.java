/*
 * Binds the item_vip_list layout. inflate builds the tree and passes its root to bind, which finds
 * the price, remark and times text views and keeps the root RelativeLayout both privately for
 * getRoot() and publicly as vipListRl. If a text view is missing, bind throws a
 * NullPointerException naming its ID.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class ItemVipListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView vipListPrice;

  @NonNull
  public final TextView vipListRemark;

  /**
   * The root layout itself, identical to what getRoot() returns.
   */
  @NonNull
  public final RelativeLayout vipListRl;

  @NonNull
  public final TextView vipListTimes;

  private ItemVipListBinding(@NonNull RelativeLayout rootView, @NonNull TextView vipListPrice,
      @NonNull TextView vipListRemark, @NonNull RelativeLayout vipListRl,
      @NonNull TextView vipListTimes) {
    this.rootView = rootView;
    this.vipListPrice = vipListPrice;
    this.vipListRemark = vipListRemark;
    this.vipListRl = vipListRl;
    this.vipListTimes = vipListTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never attaching lets the parent supply layout params; the
    // manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.vip_list_price;
      TextView vipListPrice = rootView.findViewById(id);
      if (vipListPrice == null) {
        break missingId;
      }

      id = R.id.vip_list_remark;
      TextView vipListRemark = rootView.findViewById(id);
      if (vipListRemark == null) {
        break missingId;
      }

      // This cast sits between lookups, so if price and remark are found but the root is not a
      // RelativeLayout, ClassCastException comes before vip_list_times is checked.
      RelativeLayout vipListRl = (RelativeLayout) rootView;

      id = R.id.vip_list_times;
      TextView vipListTimes = rootView.findViewById(id);
      if (vipListTimes == null) {
        break missingId;
      }

      return new ItemVipListBinding((RelativeLayout) rootView, vipListPrice, vipListRemark,
          vipListRl, vipListTimes);
    }
    // id holds the ID of the first missing text view, and getResourceName turns it into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
