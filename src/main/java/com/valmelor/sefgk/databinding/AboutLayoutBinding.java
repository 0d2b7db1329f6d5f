/*
 * Binds the about_layout views to typed fields: inflate builds the layout and passes its root to
 * bind, which looks up each required view by ID and either returns a binding holding them all or
 * throws NullPointerException naming the first ID it could not find.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;
import com.valmelor.widget.ToolbarView;

public final class AboutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout agreementLin;

  @NonNull
  public final RelativeLayout policyLin;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView versionTv;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private AboutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout agreementLin, @NonNull RelativeLayout policyLin,
      @NonNull ToolbarView toolbar, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.agreementLin = agreementLin;
    this.policyLin = policyLin;
    this.toolbar = toolbar;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to produce LayoutParams
    // from, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // which is what bind needs; attaching is then done separately.
    View root = inflater.inflate(R.layout.about_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this block leaves id
    // holding the first view not found; later views are not searched.
    missingId: {
      id = R.id.agreement_lin;
      RelativeLayout agreementLin = rootView.findViewById(id);
      if (agreementLin == null) {
        break missingId;
      }

      id = R.id.policy_lin;
      RelativeLayout policyLin = rootView.findViewById(id);
      if (policyLin == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = rootView.findViewById(id);
      if (versionTv == null) {
        break missingId;
      }

      return new AboutLayoutBinding((LinearLayout) rootView, agreementLin, policyLin, toolbar,
          versionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
