/*
 * Turns the item_system_message_question layout into typed view references. inflate builds the
 * view tree and hands its root to bind, which looks up the line view and textView and stores the
 * root RelativeLayout twice: once privately for getRoot() and once as the public rootView field.
 * If a lookup finds no view, bind throws a NullPointerException that names the missing ID.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class ItemSystemMessageQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textView;

  /**
   * bind passes the same object as rootView and rootView2, so getRoot() and the public rootView
   * field always refer to one layout.
   */
  private ItemSystemMessageQuestionBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull RelativeLayout rootView2, @NonNull TextView textView) {
    this.rootView_ = rootView;
    this.line = line;
    this.rootView = rootView2;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemSystemMessageQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params resolve against it; the attach happens
    // by hand just below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_system_message_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessageQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // This cast runs after line is found, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-ID error.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ItemSystemMessageQuestionBinding((RelativeLayout) rootView, line,
          rootView2, textView);
    }
    // id still holds the last ID tried, so the message names the first view not found, e.g.
    // textView when line exists but textView does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
