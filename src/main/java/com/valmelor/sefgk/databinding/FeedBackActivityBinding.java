/*
 * Binds the feed_back_activity layout, a LinearLayout root, to eight final fields: a toolbar, two
 * text inputs, a RadioGroup with three RadioButtons, and a TextView. Either inflate overload feeds
 * the new tree into bind, and bind also accepts a tree inflated elsewhere. Every view is located
 * by its resource id under the root, and a missing one stops construction with an exception naming
 * its id.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;
import com.valmelor.widget.ToolbarView;

public final class FeedBackActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final TextView next;

  @NonNull
  public final RadioButton radioBug;

  /**
   * The group and the three buttons are each found by their own id, so bind does not check that
   * the buttons actually sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioHelp;

  @NonNull
  public final RadioButton radioSuggestion;

  @NonNull
  public final ToolbarView toolbar;

  private FeedBackActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText contentEt,
      @NonNull EditText emailEt, @NonNull TextView next, @NonNull RadioButton radioBug,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioHelp,
      @NonNull RadioButton radioSuggestion, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.emailEt = emailEt;
    this.next = next;
    this.radioBug = radioBug;
    this.radioGroup = radioGroup;
    this.radioHelp = radioHelp;
    this.radioSuggestion = radioSuggestion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which is what bind
    // expects; attaching, if requested, happens afterwards through addView on a parent that must
    // be non-null.
    View root = inflater.inflate(R.layout.feed_back_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackActivityBinding bind(@NonNull View rootView) {
    int id;
    // Checks run top to bottom and stop at the first absent view; for example, if radio_bug is
    // missing, the checks for radioGroup, radio_help, radio_suggestion and toolbar never run, and
    // the message names radio_bug.
    missingId: {
      id = R.id.content_et;
      EditText contentEt = rootView.findViewById(id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.email_et;
      EditText emailEt = rootView.findViewById(id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.radio_bug;
      RadioButton radioBug = rootView.findViewById(id);
      if (radioBug == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_help;
      RadioButton radioHelp = rootView.findViewById(id);
      if (radioHelp == null) {
        break missingId;
      }

      id = R.id.radio_suggestion;
      RadioButton radioSuggestion = rootView.findViewById(id);
      if (radioSuggestion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // All eight checks have passed here; the cast requires the top-level view to be a
      // LinearLayout.
      return new FeedBackActivityBinding((LinearLayout) rootView, contentEt, emailEt, next,
          radioBug, radioGroup, radioHelp, radioSuggestion, toolbar);
    }
    // Only reached through a break, so id is the id that findViewById could not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
