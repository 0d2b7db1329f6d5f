/*
 * Typed access to the permission-settings rationale dialog layout: inflate builds the view tree
 * from the layout resource and passes its root to bind, which looks up the two required text views
 * by ID and fails fast if either is absent. The root card appears both as getRoot and as
 * layoutEmpty, because bind casts the root itself for that field.
 */
package com.wellanix.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.wellanix.framework.R;

public final class LayoutPermissionSettingRationalDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView layoutEmpty;

  @NonNull
  public final TextView tvPermsSetting1;

  @NonNull
  public final TextView tvPermsTitle1;

  private LayoutPermissionSettingRationalDialogBinding(@NonNull CardView rootView,
      @NonNull CardView layoutEmpty, @NonNull TextView tvPermsSetting1,
      @NonNull TextView tvPermsTitle1) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.tvPermsSetting1 = tvPermsSetting1;
    this.tvPermsTitle1 = tvPermsTitle1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionSettingRationalDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionSettingRationalDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's root rather than the
    // parent. Attaching is done below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_permission_setting_rational_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionSettingRationalDialogBinding bind(@NonNull View rootView) {
    // A root that is not a CardView throws ClassCastException here, before any lookup.
    CardView layoutEmpty = (CardView) rootView;

    int id;
    // Each failed lookup breaks out with id still holding the ID it was searching for, so the
    // error names that view, e.g. tv_perms_title1 when only the title is missing.
    missingId: {
      id = R.id.tv_perms_setting1;
      TextView tvPermsSetting1 = (TextView) rootView.findViewById(id);
      if (tvPermsSetting1 == null) {
        break missingId;
      }

      id = R.id.tv_perms_title1;
      TextView tvPermsTitle1 = (TextView) rootView.findViewById(id);
      if (tvPermsTitle1 == null) {
        break missingId;
      }

      return new LayoutPermissionSettingRationalDialogBinding((CardView) rootView, layoutEmpty,
          tvPermsSetting1, tvPermsTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
