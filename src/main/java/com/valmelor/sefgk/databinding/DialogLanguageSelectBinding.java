/*
 * Binds the dialog_language_select resource to a holder for a continue TextView and four numbered
 * rows, each a RelativeLayout paired with a CheckBox of the same number. The inflate overloads
 * inflate the layout and call bind. bind checks the continue view, then all four rows, then all
 * four check boxes, and throws on the first one not found. The binding only finds views; it sets
 * no listeners and no checked state.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class DialogLanguageSelectBinding implements ViewBinding {
  /**
   * The view this holder returns from getRoot. bind casts to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView continueTv;

  /**
   * Rows are numbered 1 to 4 and match the boxes languageRb1 to languageRb4 by number only.
   * Nothing in this class ties a row to its box.
   */
  @NonNull
  public final RelativeLayout languageLin1;

  @NonNull
  public final RelativeLayout languageLin2;

  @NonNull
  public final RelativeLayout languageLin3;

  @NonNull
  public final RelativeLayout languageLin4;

  /**
   * The four boxes are separate CheckBox fields. This class enforces no single choice among them;
   * that is left to whoever sets their state.
   */
  @NonNull
  public final CheckBox languageRb1;

  @NonNull
  public final CheckBox languageRb2;

  @NonNull
  public final CheckBox languageRb3;

  @NonNull
  public final CheckBox languageRb4;

  private DialogLanguageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView continueTv, @NonNull RelativeLayout languageLin1,
      @NonNull RelativeLayout languageLin2, @NonNull RelativeLayout languageLin3,
      @NonNull RelativeLayout languageLin4, @NonNull CheckBox languageRb1,
      @NonNull CheckBox languageRb2, @NonNull CheckBox languageRb3, @NonNull CheckBox languageRb4) {
    this.rootView = rootView;
    this.continueTv = continueTv;
    this.languageLin1 = languageLin1;
    this.languageLin2 = languageLin2;
    this.languageLin3 = languageLin3;
    this.languageLin4 = languageLin4;
    this.languageRb1 = languageRb1;
    this.languageRb2 = languageRb2;
    this.languageRb3 = languageRb3;
    this.languageRb4 = languageRb4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the dialog's own root. Attaching happens only when requested, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is continue_tv, then the four language_lin ids, then the four language_rb ids.
    // For example, a layout missing both language_lin_3 and language_rb_1 fails naming
    // language_lin_3, because rows are checked before boxes.
    missingId: {
      id = R.id.continue_tv;
      TextView continueTv = rootView.findViewById(id);
      if (continueTv == null) {
        break missingId;
      }

      id = R.id.language_lin_1;
      RelativeLayout languageLin1 = rootView.findViewById(id);
      if (languageLin1 == null) {
        break missingId;
      }

      id = R.id.language_lin_2;
      RelativeLayout languageLin2 = rootView.findViewById(id);
      if (languageLin2 == null) {
        break missingId;
      }

      id = R.id.language_lin_3;
      RelativeLayout languageLin3 = rootView.findViewById(id);
      if (languageLin3 == null) {
        break missingId;
      }

      id = R.id.language_lin_4;
      RelativeLayout languageLin4 = rootView.findViewById(id);
      if (languageLin4 == null) {
        break missingId;
      }

      id = R.id.language_rb_1;
      CheckBox languageRb1 = rootView.findViewById(id);
      if (languageRb1 == null) {
        break missingId;
      }

      id = R.id.language_rb_2;
      CheckBox languageRb2 = rootView.findViewById(id);
      if (languageRb2 == null) {
        break missingId;
      }

      id = R.id.language_rb_3;
      CheckBox languageRb3 = rootView.findViewById(id);
      if (languageRb3 == null) {
        break missingId;
      }

      id = R.id.language_rb_4;
      CheckBox languageRb4 = rootView.findViewById(id);
      if (languageRb4 == null) {
        break missingId;
      }

      // All nine views were found. The cast of the root to LinearLayout is the last thing that can
      // fail.
      return new DialogLanguageSelectBinding((LinearLayout) rootView, continueTv, languageLin1,
          languageLin2, languageLin3, languageLin4, languageRb1, languageRb2, languageRb3,
          languageRb4);
    }
    // The message carries the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
