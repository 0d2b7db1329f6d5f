/*
 * Holds typed references to the account_login_layout views, including the account and password
 * EditTexts and a GradientTextView; bind looks them up in a fixed order and fails with
 * NullPointerException on the first ID absent from the tree, while inflate creates the layout and
 * routes it through bind.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.william.gradient.GradientTextView;
import com.valmelor.sefgk.R;

public final class AccountLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView passwordLogin;

  @NonNull
  public final LinearLayout returnQuickLin;

  @NonNull
  public final GradientTextView topTv;

  /**
   * Every field is assigned once here and is final, so a binding's view references never change
   * after construction.
   */
  private AccountLoginLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText accountEdit, @NonNull EditText passwordEdit,
      @NonNull TextView passwordLogin, @NonNull LinearLayout returnQuickLin,
      @NonNull GradientTextView topTv) {
    this.rootView = rootView;
    this.accountEdit = accountEdit;
    this.passwordEdit = passwordEdit;
    this.passwordLogin = passwordLogin;
    this.returnQuickLin = returnQuickLin;
    this.topTv = topTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static AccountLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLoginLayoutBinding bind(@NonNull View rootView) {
    // Starts unset; whichever branch breaks out of the labeled block has just written the ID it
    // failed on, and that value feeds the error message.
    int id;
    missingId: {
      id = R.id.account_edit;
      EditText accountEdit = rootView.findViewById(id);
      if (accountEdit == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.password_login;
      TextView passwordLogin = rootView.findViewById(id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = R.id.return_quick_lin;
      LinearLayout returnQuickLin = rootView.findViewById(id);
      if (returnQuickLin == null) {
        break missingId;
      }

      id = R.id.top_tv;
      GradientTextView topTv = rootView.findViewById(id);
      if (topTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; a different root type
      // throws ClassCastException here instead of the NullPointerException below.
      return new AccountLoginLayoutBinding((RelativeLayout) rootView, accountEdit, passwordEdit,
          passwordLogin, returnQuickLin, topTv);
    }
    // getResourceName gives the full package:type/name form of the ID, so the message names the
    // layout ID rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
