/*
 * Gives typed access to the eight named child views of the vip_open_layout resource, including a
 * LooperPager from the app's widget package and an AndroidX RecyclerView. inflate creates the tree
 * under an optional parent and delegates to bind. bind resolves each ID in a fixed order and stops
 * at the first one that is absent, reporting its resource name. Otherwise it builds the binding
 * around the RelativeLayout root.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;
import com.valmelor.widget.LooperPager;

public final class VipOpenLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView continueTv;

  @NonNull
  public final LinearLayout llPr;

  @NonNull
  public final LooperPager looperPager;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvUserAgree;

  @NonNull
  public final RelativeLayout vipTitleLin;

  /**
   * Called only from bind once all eight lookups succeed, so every field is non-null.
   */
  private VipOpenLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView continueTv, @NonNull LinearLayout llPr, @NonNull LooperPager looperPager,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvPrivacy,
      @NonNull TextView tvUserAgree, @NonNull RelativeLayout vipTitleLin) {
    this.rootView = rootView;
    this.close = close;
    this.continueTv = continueTv;
    this.llPr = llPr;
    this.looperPager = looperPager;
    this.recyclerView = recyclerView;
    this.tvPrivacy = tvPrivacy;
    this.tvUserAgree = tvUserAgree;
    this.vipTitleLin = vipTitleLin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipOpenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipOpenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.vip_open_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipOpenLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is overwritten before each search, so after a break it holds the missing view's ID. If
    // close and continue_tv exist but ll_pr does not, the exception names ll_pr and the remaining
    // five lookups never run.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.continue_tv;
      TextView continueTv = rootView.findViewById(id);
      if (continueTv == null) {
        break missingId;
      }

      id = R.id.ll_pr;
      LinearLayout llPr = rootView.findViewById(id);
      if (llPr == null) {
        break missingId;
      }

      id = R.id.looper_pager;
      LooperPager looperPager = rootView.findViewById(id);
      if (looperPager == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_user_agree;
      TextView tvUserAgree = rootView.findViewById(id);
      if (tvUserAgree == null) {
        break missingId;
      }

      id = R.id.vip_title_lin;
      RelativeLayout vipTitleLin = rootView.findViewById(id);
      if (vipTitleLin == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the bound view is this layout's root type; getRoot later
      // returns this same object.
      return new VipOpenLayoutBinding((RelativeLayout) rootView, close, continueTv, llPr,
          looperPager, recyclerView, tvPrivacy, tvUserAgree, vipTitleLin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
