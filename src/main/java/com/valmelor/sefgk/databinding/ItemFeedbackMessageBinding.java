/*
 * Binds the item_feedback_message layout: a LinearLayout root with one required child, textView.
 * The private field is named root, and the public rootView field also holds that root, so getRoot
 * and rootView return the same object. bind casts the root first and then looks up the child,
 * throwing if it is absent.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class ItemFeedbackMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Public alias of the root, filled from the same cast in bind as the private root field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private ItemFeedbackMessageBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull TextView textView) {
    this.root = root;
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFeedbackMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackMessageBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of another type fails with ClassCastException
    // before the missing-view check is reached.
    LinearLayout rootView_ = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ItemFeedbackMessageBinding((LinearLayout) rootView, rootView_, textView);
    }
    // Converts the id of the missing textView into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
