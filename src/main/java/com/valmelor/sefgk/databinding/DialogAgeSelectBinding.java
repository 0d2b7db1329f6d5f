/*
 * Binds the dialog_age_select resource to a holder under a FrameLayout root, with two TextViews,
 * tvCancel and tvVerify, and a BirthdaySelectView. inflate creates the view tree and defers to
 * bind. bind checks each required id in turn and throws on the first one absent.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;
import com.valmelor.widget.BirthdaySelectView;

public final class DialogAgeSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvVerify;

  /**
   * The lookup result is assigned straight to this type, so the element with id wheel_birthday
   * must be a BirthdaySelectView or a subclass, or a ClassCastException follows.
   */
  @NonNull
  public final BirthdaySelectView wheelBirthday;

  private DialogAgeSelectBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvVerify, @NonNull BirthdaySelectView wheelBirthday) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvVerify = tvVerify;
    this.wheelBirthday = wheelBirthday;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the dialog's own FrameLayout root unattached. Attaching it afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_age_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if tv_cancel and tv_verify exist but wheel_birthday does not, id still holds
    // R.id.wheel_birthday when the block is left, and the message names wheel_birthday.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.wheel_birthday;
      BirthdaySelectView wheelBirthday = rootView.findViewById(id);
      if (wheelBirthday == null) {
        break missingId;
      }

      // All three views were found. The only remaining failure is the cast if the root is not a
      // FrameLayout.
      return new DialogAgeSelectBinding((FrameLayout) rootView, tvCancel, tvVerify, wheelBirthday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
