/*
 * Wraps the cp_fragment_layout resource in a holder that exposes only its RelativeLayout root,
 * because no child views are bound. inflate inflates the layout and optionally attaches it, then
 * bind wraps it without any lookups.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class CpFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CpFragmentLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cp_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpFragmentLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks are this null test and the cast below. A null
    // argument produces the message rootView instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root element is not a RelativeLayout.
    return new CpFragmentLayoutBinding((RelativeLayout) rootView);
  }
}
