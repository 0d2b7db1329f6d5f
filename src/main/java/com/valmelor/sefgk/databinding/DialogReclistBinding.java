/*
 * Binds the dialog_reclist resource: a ConstraintLayout holding two Groups, two ImageViews, a
 * LinearLayout, a RecyclerView, two TextViews and one plain View. bind finds these nine children
 * by id in a fixed order and throws on the first one missing. The inflate overloads only inflate
 * the layout and hand the root to bind. The holder just keeps the references; adapters, listeners
 * and visibility are set elsewhere.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class DialogReclistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper whose visibility setting applies to the views it
   * references. Changing grop1 or group2 therefore shows or hides several views at once.
   */
  @NonNull
  public final Group grop1;

  @NonNull
  public final Group group2;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRefresh;

  /**
   * bind hands this over as found and sets no adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTop;

  /**
   * Bound as a plain View, so the element with this id may be of any View type.
   */
  @NonNull
  public final View view;

  private DialogReclistBinding(@NonNull ConstraintLayout rootView, @NonNull Group grop1,
      @NonNull Group group2, @NonNull ImageView iv2, @NonNull ImageView ivClose,
      @NonNull LinearLayout llRefresh, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvContent, @NonNull TextView tvTop, @NonNull View view) {
    this.rootView = rootView;
    this.grop1 = grop1;
    this.group2 = group2;
    this.iv2 = iv2;
    this.ivClose = ivClose;
    this.llRefresh = llRefresh;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvTop = tvTop;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReclistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReclistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the ConstraintLayout root unattached. Attaching happens afterwards
    // only when asked for, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reclist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReclistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The two groups are checked first. For example, a layout lacking recyclerView fails after
    // grop1, group2, iv_2, iv_close and ll_refresh were all found, and the message names
    // recyclerView.
    missingId: {
      id = R.id.grop1;
      Group grop1 = rootView.findViewById(id);
      if (grop1 == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = rootView.findViewById(id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = rootView.findViewById(id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogReclistBinding((ConstraintLayout) rootView, grop1, group2, iv2, ivClose,
          llRefresh, recyclerView, tvContent, tvTop, view);
    }
    // Converts the failing id into its resource name, so the exception identifies the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
