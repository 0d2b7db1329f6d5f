/*
 * Wraps the match_fail_layout layout, a LinearLayout root with a single TextView, in a typed
 * holder. inflate creates the tree and calls bind. bind returns the holder, or throws a
 * NullPointerException naming the id when the TextView is missing.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class MatchFailLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view under R.id.button must be a TextView or subclass, or the
   * lookup fails with ClassCastException.
   */
  public final TextView button;

  private MatchFailLayoutBinding(LinearLayout rootView, TextView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MatchFailLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MatchFailLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; adding to it is left to attachToParent, which needs
    // a non-null parent when true.
    View root = inflater.inflate(R.layout.match_fail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MatchFailLayoutBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      return new MatchFailLayoutBinding((LinearLayout) rootView, button);
    }
    // With a single lookup, a break here can only mean R.id.button was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
