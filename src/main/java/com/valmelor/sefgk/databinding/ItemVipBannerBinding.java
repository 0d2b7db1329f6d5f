/*
 * Binds the item_vip_banner layout: inflate creates the view tree and hands its root to bind,
 * which finds the point container, the two title texts and the SubVIewPager, in that order. Unlike
 * most bindings here, the root LinearLayout has no public alias and is reachable only through
 * getRoot(). A missing ID ends bind with a NullPointerException that names it.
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
import com.valmelor.widget.SubVIewPager;

public final class ItemVipBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout looperPointContainerLv;

  @NonNull
  public final TextView looperTitleTv;

  @NonNull
  public final TextView looperTitleTv2;

  /**
   * Typed as the SubVIewPager class, so the layout must declare that class for this ID or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SubVIewPager viewpager;

  private ItemVipBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout looperPointContainerLv, @NonNull TextView looperTitleTv,
      @NonNull TextView looperTitleTv2, @NonNull SubVIewPager viewpager) {
    this.rootView = rootView;
    this.looperPointContainerLv = looperPointContainerLv;
    this.looperTitleTv = looperTitleTv;
    this.looperTitleTv2 = looperTitleTv2;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root's layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; the addView below attaches only when
    // attachToParent is true, and bind then runs on an already attached root.
    View root = inflater.inflate(R.layout.item_vip_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Four lookups run in field order, and the first absent ID ends the block. For example, a
    // missing looper_title_tv2 is reported only when the two IDs before it were found.
    missingId: {
      id = R.id.looper_point_container_lv;
      LinearLayout looperPointContainerLv = rootView.findViewById(id);
      if (looperPointContainerLv == null) {
        break missingId;
      }

      id = R.id.looper_title_tv;
      TextView looperTitleTv = rootView.findViewById(id);
      if (looperTitleTv == null) {
        break missingId;
      }

      id = R.id.looper_title_tv2;
      TextView looperTitleTv2 = rootView.findViewById(id);
      if (looperTitleTv2 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      SubVIewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemVipBannerBinding((LinearLayout) rootView, looperPointContainerLv,
          looperTitleTv, looperTitleTv2, viewpager);
    }
    // id still holds the failed ID; getResourceName gives its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
