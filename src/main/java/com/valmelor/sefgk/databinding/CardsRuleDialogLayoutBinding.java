/*
 * Binds the cards_rule_dialog_layout resource, whose root must be a LinearLayout, to a holder with
 * one required TextView, gotIt. Either inflate overload inflates the layout and passes the root to
 * bind, which throws if the got_it view is absent.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class CardsRuleDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gotIt;

  private CardsRuleDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView gotIt) {
    this.rootView = rootView;
    this.gotIt = gotIt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsRuleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsRuleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own root.
    // Attaching, when asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.cards_rule_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsRuleDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With a single lookup, a break here can only mean got_it was not found, so the exception
    // below always names got_it.
    missingId: {
      id = R.id.got_it;
      TextView gotIt = rootView.findViewById(id);
      if (gotIt == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout; any other type raises
      // ClassCastException instead.
      return new CardsRuleDialogLayoutBinding((LinearLayout) rootView, gotIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
