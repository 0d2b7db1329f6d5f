/*
 * Maps the layout_tamistytle layout onto typed fields: two CardViews, two ImageViews, a plain View
 * and three TextViews under a ConstraintLayout root. inflate creates the tree and calls bind. bind
 * checks the children one at a time in a fixed order and returns the holder only when every one is
 * found. The first absent child ends the checks with a NullPointerException that names it.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class LayoutTamistytleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView cardLeft;

  public final CardView cardRight;

  public final ImageView ivLeft;

  public final ImageView ivRight;

  /**
   * Same object as the private root; bind fills it with the cast root, not with a child lookup.
   */
  public final ConstraintLayout matchParent;

  /**
   * Typed as plain View, so callers get only View methods on it, and any widget class in the
   * layout satisfies the lookup.
   */
  public final View simpleView;

  public final TextView tvMatchContent;

  public final TextView tvMatchContentBottom;

  public final TextView tvMatchTitle;

  private LayoutTamistytleBinding(ConstraintLayout rootView, CardView cardLeft, CardView cardRight,
      ImageView ivLeft, ImageView ivRight, ConstraintLayout matchParent, View simpleView,
      TextView tvMatchContent, TextView tvMatchContentBottom, TextView tvMatchTitle) {
    this.rootView = rootView;
    this.cardLeft = cardLeft;
    this.cardRight = cardRight;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.matchParent = matchParent;
    this.simpleView = simpleView;
    this.tvMatchContent = tvMatchContent;
    this.tvMatchContentBottom = tvMatchContentBottom;
    this.tvMatchTitle = tvMatchTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutTamistytleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutTamistytleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params suited to parent;
    // the explicit addView below then runs only when attachToParent is true, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_tamistytle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTamistytleBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order is cardLeft, cardRight, iv_left, iv_right, simpleView, then the three text
      // views; if only iv_right and tv_match_title are absent, the message names iv_right because
      // checking stops there.
      id = R.id.cardLeft;
      CardView cardLeft = rootView.findViewById(id);
      if (cardLeft == null) {
        break missingId;
      }

      id = R.id.cardRight;
      CardView cardRight = rootView.findViewById(id);
      if (cardRight == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // Placed between lookups but does no check; a root that is not a ConstraintLayout throws
      // ClassCastException here, after the four card and image lookups have already passed.
      ConstraintLayout matchParent = (ConstraintLayout) rootView;

      id = R.id.simpleView;
      View simpleView = rootView.findViewById(id);
      if (simpleView == null) {
        break missingId;
      }

      id = R.id.tv_match_content;
      TextView tvMatchContent = rootView.findViewById(id);
      if (tvMatchContent == null) {
        break missingId;
      }

      id = R.id.tv_match_content_bottom;
      TextView tvMatchContentBottom = rootView.findViewById(id);
      if (tvMatchContentBottom == null) {
        break missingId;
      }

      id = R.id.tv_match_title;
      TextView tvMatchTitle = rootView.findViewById(id);
      if (tvMatchTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and matchParent end up as the
      // same instance.
      return new LayoutTamistytleBinding((ConstraintLayout) rootView, cardLeft, cardRight, ivLeft,
          ivRight, matchParent, simpleView, tvMatchContent, tvMatchContentBottom, tvMatchTitle);
    }
    // id holds the value set just before the failing findViewById, so getResourceName reports that
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
