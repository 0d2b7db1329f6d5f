/*
 * Binds the virtually_call_wait_layout tree under a RelativeLayout root and exposes ten named
 * descendants as typed fields, among them a CardView, a FrameLayout and a plain View. inflate
 * creates the hierarchy and hands it to bind, which resolves every ID in turn. The first lookup
 * that returns null ends the search and raises an exception naming that ID. Only a full set
 * reaches the private constructor.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class VirtuallyCallWaitLayoutBinding implements ViewBinding {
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
  public final ImageView selfImg;

  /**
   * Typed as View, so any widget with the statusBarView ID satisfies bind; callers need a cast to
   * use subclass methods.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final FrameLayout videoParent;

  /**
   * Private, so bind is the only way in, and every argument has passed a null check.
   */
  private VirtuallyCallWaitLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView answerButton, @NonNull LinearLayout answerButtonLin,
      @NonNull LinearLayout buttonLin, @NonNull ImageView cancelButton,
      @NonNull LinearLayout cancelButtonLin, @NonNull CardView cardPreView,
      @NonNull TextView invitesContext, @NonNull ImageView selfImg, @NonNull View statusBarView,
      @NonNull FrameLayout videoParent) {
    this.rootView = rootView;
    this.answerButton = answerButton;
    this.answerButtonLin = answerButtonLin;
    this.buttonLin = buttonLin;
    this.cancelButton = cancelButton;
    this.cancelButtonLin = cancelButtonLin;
    this.cardPreView = cardPreView;
    this.invitesContext = invitesContext;
    this.selfImg = selfImg;
    this.statusBarView = statusBarView;
    this.videoParent = videoParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtuallyCallWaitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtuallyCallWaitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, so bind always gets the layout root.
    // attachToParent set to true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.virtually_call_wait_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtuallyCallWaitLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before each findViewById, so a break reports the lookup that failed. If the
    // first five views exist but cardPreView does not, id is R.id.cardPreView and the last four
    // IDs are never searched.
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

      id = R.id.videoParent;
      FrameLayout videoParent = rootView.findViewById(id);
      if (videoParent == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if rootView is another view type,
      // even after all ten children were found.
      return new VirtuallyCallWaitLayoutBinding((RelativeLayout) rootView, answerButton,
          answerButtonLin, buttonLin, cancelButton, cancelButtonLin, cardPreView, invitesContext,
          selfImg, statusBarView, videoParent);
    }
    // getResourceName gives the package-qualified name of the failed ID, which ties the exception
    // text to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
