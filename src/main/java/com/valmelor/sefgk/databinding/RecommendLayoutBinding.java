/*
 * Wraps the recommend screen's layout, whose root is a RelativeLayout holding a pager, a tab
 * indicator and three images. Both inflate overloads end in bind, which looks up the six children
 * in a fixed order, throws naming the first absent id, and otherwise casts the root and keeps
 * everything in final fields.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valmelor.sefgk.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for recommend_layout. The root itself has no id; rl_recommend_root is the inner
 * RelativeLayout, and the five views inside it are looked up from the root like any other.
 */
public final class RecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBottomGuide;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView langImg;

  @NonNull
  public final ViewPager recommendVp;

  @NonNull
  public final RelativeLayout rlRecommendRoot;

  @NonNull
  public final MagicIndicator tabIndicator;

  /**
   * Reached only from bind once all six lookups have returned non-null views, so no field is ever
   * null.
   */
  private RecommendLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBottomGuide,
      @NonNull ImageView ivRank, @NonNull ImageView langImg, @NonNull ViewPager recommendVp,
      @NonNull RelativeLayout rlRecommendRoot, @NonNull MagicIndicator tabIndicator) {
    this.rootView = rootView;
    this.ivBottomGuide = ivBottomGuide;
    this.ivRank = ivRank;
    this.langImg = langImg;
    this.recommendVp = recommendVp;
    this.rlRecommendRoot = rlRecommendRoot;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends its layout params here; attaching is left to the branch
    // below so that bind always receives the inflated root itself, since an inflate that attaches
    // returns the parent instead.
    View root = inflater.inflate(R.layout.recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendLayoutBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the first missing view is reported by its resource
    // name.
    int id;
    // If both lang_img and tab_indicator are absent, the break after lang_img fires first and the
    // message names lang_img, since id still holds that value.
    missingId: {
      id = R.id.iv_bottom_guide;
      ImageView ivBottomGuide = rootView.findViewById(id);
      if (ivBottomGuide == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.lang_img;
      ImageView langImg = rootView.findViewById(id);
      if (langImg == null) {
        break missingId;
      }

      id = R.id.recommend_vp;
      ViewPager recommendVp = rootView.findViewById(id);
      if (recommendVp == null) {
        break missingId;
      }

      id = R.id.rl_recommend_root;
      RelativeLayout rlRecommendRoot = rootView.findViewById(id);
      if (rlRecommendRoot == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      MagicIndicator tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a
      // RelativeLayout, even though every lookup succeeded.
      return new RecommendLayoutBinding((RelativeLayout) rootView, ivBottomGuide, ivRank, langImg,
          recommendVp, rlRecommendRoot, tabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
