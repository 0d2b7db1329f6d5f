/*
 * Wraps the report screen's layout, a LinearLayout root with a toolbar, a radio group of reasons,
 * a text field and a next view. inflate passes the inflated tree to bind, which checks eight ids
 * in order, throws a NullPointerException with the resource name of the first one missing, and
 * otherwise builds the binding; the public fields are final, so a binding never points at a
 * different view after it is made.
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

/**
 * Binding for report_layout. The toolbar, the reason group with its four buttons, the text field
 * and next are all required.
 */
public final class ReportLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView next;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioButton radioHarassment;

  @NonNull
  public final RadioButton radioIllegal;

  @NonNull
  public final RadioButton radioPorn;

  @NonNull
  public final RadioButton radioViilence;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Only bind calls this, with each view already checked for null, so callers may use every field
   * without a null check.
   */
  private ReportLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText contentEt,
      @NonNull TextView next, @NonNull RadioGroup radioGroup1, @NonNull RadioButton radioHarassment,
      @NonNull RadioButton radioIllegal, @NonNull RadioButton radioPorn,
      @NonNull RadioButton radioViilence, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.next = next;
    this.radioGroup1 = radioGroup1;
    this.radioHarassment = radioHarassment;
    this.radioIllegal = radioIllegal;
    this.radioPorn = radioPorn;
    this.radioViilence = radioViilence;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false keeps the returned view as the layout root,
    // which bind needs, while attachToParent decides separately whether it is added; a true flag
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportLayoutBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the first missing view is reported by its resource
    // name.
    int id;
    missingId: {
      id = R.id.content_et;
      EditText contentEt = rootView.findViewById(id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.radio_group1;
      // The group and its buttons are each looked up from the root, so the binding does not check
      // that the buttons are children of the group.
      RadioGroup radioGroup1 = rootView.findViewById(id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.radio_Harassment;
      RadioButton radioHarassment = rootView.findViewById(id);
      if (radioHarassment == null) {
        break missingId;
      }

      id = R.id.radio_illegal;
      RadioButton radioIllegal = rootView.findViewById(id);
      if (radioIllegal == null) {
        break missingId;
      }

      id = R.id.radio_porn;
      RadioButton radioPorn = rootView.findViewById(id);
      if (radioPorn == null) {
        break missingId;
      }

      id = R.id.radio_viilence;
      RadioButton radioViilence = rootView.findViewById(id);
      if (radioViilence == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup passed; a root that is not a LinearLayout still makes this cast throw
      // ClassCastException.
      return new ReportLayoutBinding((LinearLayout) rootView, contentEt, next, radioGroup1,
          radioHarassment, radioIllegal, radioPorn, radioViilence, toolbar);
    }
    // Reached only by a break, when id holds the one lookup that failed; for example, with
    // radio_porn absent the message ends in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
