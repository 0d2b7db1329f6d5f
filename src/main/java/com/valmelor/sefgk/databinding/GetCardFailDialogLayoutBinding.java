/*
 * Binds get_card_fail_dialog_layout, which exposes no child views, so the binding holds only its
 * LinearLayout root. inflate builds the tree, using the caller's parent for layout parameters, and
 * passes it to bind.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

import java.util.Objects;

public final class GetCardFailDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GetCardFailDialogLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetCardFailDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetCardFailDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.get_card_fail_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetCardFailDialogLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test, whose message is
    // "rootView", and the cast below, which throws ClassCastException unless the root is a
    // LinearLayout.
    Objects.requireNonNull(rootView, "rootView");

    return new GetCardFailDialogLayoutBinding((LinearLayout) rootView);
  }
}
