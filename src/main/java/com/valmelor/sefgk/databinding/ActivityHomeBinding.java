/*
 * Holds the activity_home views (a BottomTabView, a FrameLayout container and a plain View), found
 * once by ID in bind; inflate creates the layout and hands its root to bind, and getRoot returns
 * that root as a RelativeLayout.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;
import com.valmelor.widget.BottomTabView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomTabView bottomTabView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Bound from R.id.homeBottom_Black and kept as a plain View, so only View methods are available
   * on it without a cast.
   */
  @NonNull
  public final View homeBottomBlack;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomTabView bottomTabView, @NonNull FrameLayout frameContainer,
      @NonNull View homeBottomBlack) {
    this.rootView = rootView;
    this.bottomTabView = bottomTabView;
    this.frameContainer = frameContainer;
    this.homeBottomBlack = homeBottomBlack;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // findViewById checks the root and its descendants, so if two views share an ID the lookup
    // resolves to the first match found; lookups run in field order and stop at the first null.
    missingId: {
      id = R.id.bottom_tab_view;
      BottomTabView bottomTabView = rootView.findViewById(id);
      if (bottomTabView == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.homeBottom_Black;
      View homeBottomBlack = rootView.findViewById(id);
      if (homeBottomBlack == null) {
        break missingId;
      }

      return new ActivityHomeBinding((RelativeLayout) rootView, bottomTabView, frameContainer,
          homeBottomBlack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
