/*
 * Wraps the free_card_dialog layout so callers reach its five child views through typed fields
 * instead of repeated lookups. Both inflate overloads funnel into bind, which finds each child by
 * ID and stops at the first one absent, so a returned binding holds only non-null references.
 * getRoot hands back the ConstraintLayout at the top of the tree, for the caller to place in a
 * dialog or parent.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class FreeCardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivGuang;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView tvCardnum;

  @NonNull
  public final View view;

  private FreeCardDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCard,
      @NonNull ImageView ivGuang, @NonNull TextView next, @NonNull TextView tvCardnum,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivGuang = ivGuang;
    this.next = next;
    this.tvCardnum = tvCardnum;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the parent, when given, only supplies layout
    // parameters, and attachment follows this method's own attachToParent flag.
    View root = inflater.inflate(R.layout.free_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeCardDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when a break leaves the block it still names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.iv_card;
      ImageView ivCard = rootView.findViewById(id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_guang;
      ImageView ivGuang = rootView.findViewById(id);
      if (ivGuang == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.tv_cardnum;
      TextView tvCardnum = rootView.findViewById(id);
      if (tvCardnum == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new FreeCardDialogBinding((ConstraintLayout) rootView, ivCard, ivGuang, next,
          tvCardnum, view);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
