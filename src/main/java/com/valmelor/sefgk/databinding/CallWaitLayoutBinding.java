/*
 * Binds the views of the call_wait_layout resource to typed fields, so callers can reach them
 * without doing their own lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up twelve required child views by id in a fixed order and stops at the first
 * one that is missing. On success the private constructor stores the root and every view, and the
 * instance is never changed after that.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class CallWaitLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it receives to RelativeLayout, so the layout's
   * top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView answerButton;

  @NonNull
  public final LinearLayout answerButtonLin;

  @NonNull
  public final LinearLayout buttonLin;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final LinearLayout cancelButtonLin;

  @NonNull
  public final CardView cardPreView;

  @NonNull
  public final TextView invitesContext;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final LinearLayout priceLin;

  @NonNull
  public final ImageView selfImg;

  @NonNull
  public final View statusBarView;

  /**
   * This is the stub as found at bind time. Once the stub is inflated it is replaced in the
   * hierarchy, so this reference no longer points at a view in the tree.
   */
  @NonNull
  public final ViewStub viewStub;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the public fields
   * is ever null.
   */
  private CallWaitLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView answerButton,
      @NonNull LinearLayout answerButtonLin, @NonNull LinearLayout buttonLin,
      @NonNull ImageView cancelButton, @NonNull LinearLayout cancelButtonLin,
      @NonNull CardView cardPreView, @NonNull TextView invitesContext,
      @NonNull TextView itemPrice, @NonNull LinearLayout priceLin, @NonNull ImageView selfImg,
      @NonNull View statusBarView, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.answerButton = answerButton;
    this.answerButtonLin = answerButtonLin;
    this.buttonLin = buttonLin;
    this.cancelButton = cancelButton;
    this.cancelButtonLin = cancelButtonLin;
    this.cardPreView = cardPreView;
    this.invitesContext = invitesContext;
    this.itemPrice = itemPrice;
    this.priceLin = priceLin;
    this.selfImg = selfImg;
    this.statusBarView = statusBarView;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallWaitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallWaitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater returns the layout's own root rather than the
    // parent. A given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.call_wait_layout, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallWaitLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null, id still holds
    // that view's id after the break. For example, if answer_button is found but answer_button_lin
    // is not, the block is left with id equal to R.id.answer_button_lin and the later lookups are
    // skipped.
    missingId: {
      id = R.id.answer_button;
      ImageView answerButton = rootView.findViewById(id);
      if (answerButton == null) {
        break missingId;
      }

      id = R.id.answer_button_lin;
      LinearLayout answerButtonLin = rootView.findViewById(id);
      if (answerButtonLin == null) {
        break missingId;
      }

      id = R.id.button_lin;
      LinearLayout buttonLin = rootView.findViewById(id);
      if (buttonLin == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancel_button_lin;
      LinearLayout cancelButtonLin = rootView.findViewById(id);
      if (cancelButtonLin == null) {
        break missingId;
      }

      id = R.id.cardPreView;
      CardView cardPreView = rootView.findViewById(id);
      if (cardPreView == null) {
        break missingId;
      }

      id = R.id.invites_context;
      TextView invitesContext = rootView.findViewById(id);
      if (invitesContext == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = rootView.findViewById(id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.price_lin;
      LinearLayout priceLin = rootView.findViewById(id);
      if (priceLin == null) {
        break missingId;
      }

      id = R.id.self_img;
      ImageView selfImg = rootView.findViewById(id);
      if (selfImg == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new CallWaitLayoutBinding((RelativeLayout) rootView, answerButton, answerButtonLin,
          buttonLin, cancelButton, cancelButtonLin, cardPreView, invitesContext, itemPrice,
          priceLin, selfImg, statusBarView, viewStub);
    }
    // Turns the numeric id into its full resource name, so the exception names the missing view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
