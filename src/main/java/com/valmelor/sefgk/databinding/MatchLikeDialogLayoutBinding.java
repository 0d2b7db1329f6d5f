/*
 * Binds the match_like_dialog_layout layout, a LinearLayout root with an ImageView, a name
 * TextView and a GradientRoundProgress, to typed fields. inflate builds the tree and passes it to
 * bind. bind resolves the three children in order and returns the holder only when all exist.
 * Otherwise it throws a NullPointerException naming the first one absent.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;
import com.valmelor.widget.GradientRoundProgress;

public final class MatchLikeDialogLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView heand;

  public final TextView name;

  public final GradientRoundProgress progressView;

  private MatchLikeDialogLayoutBinding(LinearLayout rootView, ImageView heand, TextView name,
      GradientRoundProgress progressView) {
    this.rootView = rootView;
    this.heand = heand;
    this.name = name;
    this.progressView = progressView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MatchLikeDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MatchLikeDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent-suited layout params;
    // addView below runs only for a true attachToParent and requires parent to be non-null.
    View root = inflater.inflate(R.layout.match_like_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MatchLikeDialogLayoutBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Order is heand, name, progress_view; if name is missing, progress_view is never looked up
      // and the message names name.
      id = R.id.heand;
      ImageView heand = rootView.findViewById(id);
      if (heand == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_view;
      GradientRoundProgress progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown despite all children being found.
      return new MatchLikeDialogLayoutBinding((LinearLayout) rootView, heand, name, progressView);
    }
    // id still holds the value set before the failed lookup, so the message pinpoints that child
    // by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
