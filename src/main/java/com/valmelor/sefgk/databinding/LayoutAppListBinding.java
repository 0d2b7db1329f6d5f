/*
 * Binds the layout_app_list layout, a LinearLayout root with an ImageButton and a RecyclerView, to
 * typed fields. inflate creates the tree and calls bind. bind checks each required child in turn
 * and stops at the first one it cannot find. The mainLayout field is the root itself rather than a
 * separate lookup.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class LayoutAppListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton cancelPayment;

  public final LinearLayout mainLayout;

  public final RecyclerView recyclerView;

  private LayoutAppListBinding(LinearLayout rootView, ImageButton cancelPayment,
      LinearLayout mainLayout, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cancelPayment = cancelPayment;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutAppListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutAppListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-appropriate layout params;
    // attachToParent then decides whether addView runs, and that call fails if parent is null.
    View root = inflater.inflate(R.layout.layout_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAppListBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null wins, so if both cancelPayment and
      // recycler_view are missing, the exception names cancelPayment.
      id = R.id.cancelPayment;
      ImageButton cancelPayment = rootView.findViewById(id);
      if (cancelPayment == null) {
        break missingId;
      }

      // Not looked up by id: the root is cast and stored, so mainLayout and getRoot return the
      // same LinearLayout; a root of any other type throws ClassCastException here.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutAppListBinding((LinearLayout) rootView, cancelPayment, mainLayout,
          recyclerView);
    }
    // The message carries the resource name of the id that failed, turned from the int by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
