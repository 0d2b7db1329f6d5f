/*
 * Wraps the include_popular_header layout. inflate creates the tree, and bind looks up its single
 * RecyclerView and returns a binding that holds it together with the ConstraintLayout root. When
 * the RecyclerView's ID is absent, bind reports it through a NullPointerException rather than
 * returning a binding with a null field.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class IncludePopularHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView viewpagerHorizontal;

  private IncludePopularHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView viewpagerHorizontal) {
    this.rootView = rootView;
    this.viewpagerHorizontal = viewpagerHorizontal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePopularHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePopularHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the returned view is the layout root that bind needs.
    // Attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_popular_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePopularHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.viewpager_horizontal;
      RecyclerView viewpagerHorizontal = rootView.findViewById(id);
      if (viewpagerHorizontal == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a ConstraintLayout.
      return new IncludePopularHeaderBinding((ConstraintLayout) rootView, viewpagerHorizontal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
