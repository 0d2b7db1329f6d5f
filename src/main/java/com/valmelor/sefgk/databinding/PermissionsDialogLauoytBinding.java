/*
 * Gives typed access to four views, allow, content, hint and title, in the
 * permissions_dialog_lauoyt resource under a RelativeLayout root. inflate builds the tree
 * detached, attaches it only on request, and passes its root to bind. bind checks each id in turn
 * and builds the binding only when all four are found; otherwise it names the first missing id in
 * a NullPointerException.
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

public final class PermissionsDialogLauoytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allow;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView title;

  private PermissionsDialogLauoytBinding(@NonNull RelativeLayout rootView, @NonNull TextView allow,
      @NonNull LinearLayout content, @NonNull TextView hint, @NonNull TextView title) {
    this.rootView = rootView;
    this.allow = allow;
    this.content = content;
    this.hint = hint;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsDialogLauoytBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment and no parent layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionsDialogLauoytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the result is the layout's own root even when a
    // parent is passed.
    View root = inflater.inflate(R.layout.permissions_dialog_lauoyt, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionsDialogLauoytBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.allow;
      TextView allow = rootView.findViewById(id);
      if (allow == null) {
        break missingId;
      }

      // content is typed LinearLayout, so a view of another class with this id fails the
      // assignment with ClassCastException rather than the missing-view path.
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a tree whose root is not a
      // RelativeLayout.
      return new PermissionsDialogLauoytBinding((RelativeLayout) rootView, allow, content, hint,
          title);
    }
    // The message names the id from the failed lookup, for example title when the first three
    // views are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
