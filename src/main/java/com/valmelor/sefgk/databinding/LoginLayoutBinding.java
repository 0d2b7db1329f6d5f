/*
 * Binds the login_layout layout, a FrameLayout root, to typed fields covering two login text
 * entries, a loading indicator, a launcher image, agreement and hint texts, and several container
 * layouts. inflate builds the tree and passes it to bind. bind resolves ten children by id in a
 * fixed order. If one is missing it throws a NullPointerException naming that child, so no holder
 * is ever returned with null fields.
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

import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;
import com.valmelor.sefgk.R;

public final class LoginLayoutBinding implements ViewBinding {
  /**
   * The top-level FrameLayout returned by getRoot; this is distinct from loginLayout, which is a
   * RelativeLayout found among the root's descendants.
   */
  private final FrameLayout rootView;

  public final TextView accountLogin;

  public final AVLoadingIndicatorView avi;

  public final TextView isAgree2;

  public final ImageView ivLauncher;

  /**
   * Looked up by R.id.login_layout under the root, not the root itself, so it must be a
   * RelativeLayout somewhere below the FrameLayout.
   */
  public final RelativeLayout loginLayout;

  public final TextView phoneIdLogin;

  public final LinearLayout privacyPolicyLayout;

  public final LinearLayout textLin;

  public final TextView userHint1;

  public final TextView userHint2;

  private LoginLayoutBinding(FrameLayout rootView, TextView accountLogin,
      AVLoadingIndicatorView avi, TextView isAgree2, ImageView ivLauncher,
      RelativeLayout loginLayout, TextView phoneIdLogin, LinearLayout privacyPolicyLayout,
      LinearLayout textLin, TextView userHint1, TextView userHint2) {
    this.rootView = rootView;
    this.accountLogin = accountLogin;
    this.avi = avi;
    this.isAgree2 = isAgree2;
    this.ivLauncher = ivLauncher;
    this.loginLayout = loginLayout;
    this.phoneIdLogin = phoneIdLogin;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.textLin = textLin;
    this.userHint1 = userHint1;
    this.userHint2 = userHint2;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LoginLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoginLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach off yields layout params for parent without adding the view;
    // attachToParent alone then triggers addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginLayoutBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Checks run from account_login through user_hint_2 in this order, and the first null ends
      // the block; with avi and user_hint_2 both missing, only avi is reported.
      id = R.id.account_login;
      TextView accountLogin = rootView.findViewById(id);
      if (accountLogin == null) {
        break missingId;
      }

      id = R.id.avi;
      // findViewById is generic, so a view under this id that is not an AVLoadingIndicatorView
      // fails with ClassCastException on this assignment rather than with the missing-view
      // exception.
      AVLoadingIndicatorView avi = rootView.findViewById(id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.is_agree_2;
      TextView isAgree2 = rootView.findViewById(id);
      if (isAgree2 == null) {
        break missingId;
      }

      id = R.id.iv_launcher;
      ImageView ivLauncher = rootView.findViewById(id);
      if (ivLauncher == null) {
        break missingId;
      }

      id = R.id.login_layout;
      RelativeLayout loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.phone_id_login;
      TextView phoneIdLogin = rootView.findViewById(id);
      if (phoneIdLogin == null) {
        break missingId;
      }

      id = R.id.privacy_policy_layout;
      LinearLayout privacyPolicyLayout = rootView.findViewById(id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.text_lin;
      LinearLayout textLin = rootView.findViewById(id);
      if (textLin == null) {
        break missingId;
      }

      id = R.id.user_hint_1;
      TextView userHint1 = rootView.findViewById(id);
      if (userHint1 == null) {
        break missingId;
      }

      id = R.id.user_hint_2;
      TextView userHint2 = rootView.findViewById(id);
      if (userHint2 == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout; another root type throws
      // ClassCastException after all ten lookups have passed.
      return new LoginLayoutBinding((FrameLayout) rootView, accountLogin, avi, isAgree2, ivLauncher,
          loginLayout, phoneIdLogin, privacyPolicyLayout, textLin, userHint1, userHint2);
    }
    // Reached only by break, so id holds the last id assigned, the one that was not found;
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
