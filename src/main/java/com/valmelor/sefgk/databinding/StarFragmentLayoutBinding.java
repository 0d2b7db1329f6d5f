/*
 * Binds the star fragment layout, a SmartRefreshLayout root around a RecyclerView. inflate
 * produces the root and bind casts it to serve as both the root and srf, then looks up
 * viewpager_vertical, the one child it searches for, throwing with that id's name if it is absent.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valmelor.sefgk.R;

/**
 * The root of R.layout.star_fragment_layout is the SmartRefreshLayout itself, so rootView and srf
 * always hold the same object.
 */
public final class StarFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final RecyclerView viewpagerVertical;

  private StarFragmentLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout srf, @NonNull RecyclerView viewpagerVertical) {
    this.rootView = rootView;
    this.srf = srf;
    this.viewpagerVertical = viewpagerVertical;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the SmartRefreshLayout itself, which bind casts; addView
    // attaches it afterwards only on request, needing a non-null parent.
    View root = inflater.inflate(R.layout.star_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the first missing view is reported by its resource
    // name.
    int id;
    // The srf cast happens before any lookup, so a root of another type throws ClassCastException
    // here and never reaches the missing-id message.
    missingId: {
      // The root view itself carries the srf id.
      SmartRefreshLayout srf = (SmartRefreshLayout) rootView;

      id = R.id.viewpager_vertical;
      RecyclerView viewpagerVertical = rootView.findViewById(id);
      // Only this lookup can break out, so the exception message can only ever name
      // viewpager_vertical.
      if (viewpagerVertical == null) {
        break missingId;
      }

      return new StarFragmentLayoutBinding((SmartRefreshLayout) rootView, srf, viewpagerVertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
