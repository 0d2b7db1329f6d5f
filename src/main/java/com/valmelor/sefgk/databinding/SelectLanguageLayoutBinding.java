/*
 * Wraps the language picker layout: four row containers, a check box for each, a start view and a
 * gradient title under a LinearLayout root. inflate creates the tree and passes it to bind, which
 * looks up the ten children in a fixed order and stops at the first absent one, throwing with its
 * resource name; only when all ten are found does it cast the root and build an instance whose
 * final fields hold them.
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
import com.william.gradient.GradientTextView;

/**
 * Binding for select_language_layout. The four language rows, their four check boxes, start and
 * the gradient title are all required.
 */
public final class SelectLanguageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout languageLin1;

  @NonNull
  public final RelativeLayout languageLin2;

  @NonNull
  public final RelativeLayout languageLin3;

  @NonNull
  public final RelativeLayout languageLin4;

  @NonNull
  public final CheckBox languageRb1;

  @NonNull
  public final CheckBox languageRb2;

  @NonNull
  public final CheckBox languageRb3;

  @NonNull
  public final CheckBox languageRb4;

  @NonNull
  public final TextView start;

  @NonNull
  public final GradientTextView topTv;

  /**
   * Only bind calls this after its ten lookups, so every field is non-null; rows and check boxes
   * arrive as separate fields with no link between them in this class.
   */
  private SelectLanguageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout languageLin1, @NonNull RelativeLayout languageLin2,
      @NonNull RelativeLayout languageLin3, @NonNull RelativeLayout languageLin4,
      @NonNull CheckBox languageRb1, @NonNull CheckBox languageRb2, @NonNull CheckBox languageRb3,
      @NonNull CheckBox languageRb4, @NonNull TextView start, @NonNull GradientTextView topTv) {
    this.rootView = rootView;
    this.languageLin1 = languageLin1;
    this.languageLin2 = languageLin2;
    this.languageLin3 = languageLin3;
    this.languageLin4 = languageLin4;
    this.languageRb1 = languageRb1;
    this.languageRb2 = languageRb2;
    this.languageRb3 = languageRb3;
    this.languageRb4 = languageRb4;
    this.start = start;
    this.topTv = topTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is inflated unattached, and the caller places getRoot where it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root, which bind casts;
    // the later addView attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.select_language_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLanguageLayoutBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the first missing view is reported by its resource
    // name.
    int id;
    missingId: {
      // All four rows are checked before any check box, so if language_lin_3 and language_rb_1 are
      // both absent the message names language_lin_3.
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

      id = R.id.start;
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      // top_tv must be a GradientTextView; a plain TextView with this id would make this
      // assignment throw ClassCastException before the null check.
      id = R.id.top_tv;
      GradientTextView topTv = rootView.findViewById(id);
      if (topTv == null) {
        break missingId;
      }

      return new SelectLanguageLayoutBinding((LinearLayout) rootView, languageLin1, languageLin2,
          languageLin3, languageLin4, languageRb1, languageRb2, languageRb3, languageRb4, start,
          topTv);
    }
    // Control gets here only through a break, so id is the id of the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
