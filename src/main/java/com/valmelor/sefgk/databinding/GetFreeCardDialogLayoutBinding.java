/*
 * Binds get_free_card_dialog_layout, giving typed access to three TextViews (getCard, minutesTv
 * and secondsTv) beneath a LinearLayout root. inflate builds the tree and delegates to bind, which
 * checks each child in turn and throws on the first one not found.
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

public final class GetFreeCardDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView getCard;

  @NonNull
  public final TextView minutesTv;

  @NonNull
  public final TextView secondsTv;

  private GetFreeCardDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView getCard, @NonNull TextView minutesTv, @NonNull TextView secondsTv) {
    this.rootView = rootView;
    this.getCard = getCard;
    this.minutesTv = minutesTv;
    this.secondsTv = secondsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetFreeCardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetFreeCardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so a given parent only lends layout parameters; the view
    // joins the parent only through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.get_free_card_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetFreeCardDialogLayoutBinding bind(@NonNull View rootView) {
    // Lookups run get_card, then minutes_tv, then seconds_tv; when several are missing, only the
    // first in this order is reported, because the break leaves the block at once.
    int id;
    missingId: {
      id = R.id.get_card;
      TextView getCard = rootView.findViewById(id);
      if (getCard == null) {
        break missingId;
      }

      id = R.id.minutes_tv;
      TextView minutesTv = rootView.findViewById(id);
      if (minutesTv == null) {
        break missingId;
      }

      id = R.id.seconds_tv;
      TextView secondsTv = rootView.findViewById(id);
      if (secondsTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout for this cast
      // to work.
      return new GetFreeCardDialogLayoutBinding((LinearLayout) rootView, getCard, minutesTv,
          secondsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
