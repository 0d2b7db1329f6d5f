/*
 * Binds get_card_success_dialog_layout and exposes seven named children of its RelativeLayout root
 * as typed fields. inflate builds the tree from the layout resource and delegates to bind, which
 * finds each child by ID in field order. The first lookup that fails ends bind with a
 * NullPointerException naming that view, so a partly filled binding is never returned. Once built,
 * the fields are final and stay tied to the views found when bind ran.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class GetCardSuccessDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardExplain;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView expirationTime;

  @NonNull
  public final TextView freeCardNumber;

  @NonNull
  public final TextView randomMatch;

  @NonNull
  public final TextView text;

  @NonNull
  public final FrameLayout topImg;

  private GetCardSuccessDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cardExplain, @NonNull TextView cardNumber,
      @NonNull TextView expirationTime, @NonNull TextView freeCardNumber,
      @NonNull TextView randomMatch, @NonNull TextView text, @NonNull FrameLayout topImg) {
    this.rootView = rootView;
    this.cardExplain = cardExplain;
    this.cardNumber = cardNumber;
    this.expirationTime = expirationTime;
    this.freeCardNumber = freeCardNumber;
    this.randomMatch = randomMatch;
    this.text = text;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetCardSuccessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetCardSuccessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that attaching happens only through the explicit addView
    // below, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.get_card_success_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetCardSuccessDialogLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it holds the ID of the first child
    // not found; for example, if card_number is absent, card_explain has already been found, id
    // equals R.id.card_number, and top_img is never searched.
    int id;
    missingId: {
      id = R.id.card_explain;
      ImageView cardExplain = rootView.findViewById(id);
      if (cardExplain == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.expiration_time;
      TextView expirationTime = rootView.findViewById(id);
      if (expirationTime == null) {
        break missingId;
      }

      id = R.id.free_card_number;
      TextView freeCardNumber = rootView.findViewById(id);
      if (freeCardNumber == null) {
        break missingId;
      }

      id = R.id.random_match;
      TextView randomMatch = rootView.findViewById(id);
      if (randomMatch == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.top_img;
      // top_img is taken as a FrameLayout; if the view with that ID has another type, the
      // assignment from findViewById throws ClassCastException rather than yielding null.
      FrameLayout topImg = rootView.findViewById(id);
      if (topImg == null) {
        break missingId;
      }

      return new GetCardSuccessDialogLayoutBinding((RelativeLayout) rootView, cardExplain,
          cardNumber, expirationTime, freeCardNumber, randomMatch, text, topImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
