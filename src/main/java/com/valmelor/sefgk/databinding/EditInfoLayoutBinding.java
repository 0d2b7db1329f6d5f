/*
 * Wraps the edit_info_layout tree, a LinearLayout root, in fifteen final view fields. The fields
 * are a toolbar, a head image with its arrow, and four rows (age, lan, name, photo), each bound as
 * a RelativeLayout, a TextView and an arrow ImageView. Instances come only from bind, reached
 * directly or through either inflate overload. The views are looked up one by one, so the
 * resulting object is immutable and holds non-null references for its whole life.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;
import com.valmelor.widget.ToolbarView;

public final class EditInfoLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ageArrow;

  @NonNull
  public final RelativeLayout ageLin;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final ImageView headArrow;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ImageView lanArrow;

  @NonNull
  public final RelativeLayout lanLin;

  @NonNull
  public final TextView lanTv;

  @NonNull
  public final ImageView nameArrow;

  @NonNull
  public final RelativeLayout nameLin;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView photoArrow;

  @NonNull
  public final RelativeLayout photoLin;

  @NonNull
  public final TextView photoTv;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after all
   * fifteen null checks have passed.
   */
  private EditInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ageArrow,
      @NonNull RelativeLayout ageLin, @NonNull TextView ageTv, @NonNull ImageView headArrow,
      @NonNull ImageView headImg, @NonNull ImageView lanArrow, @NonNull RelativeLayout lanLin,
      @NonNull TextView lanTv, @NonNull ImageView nameArrow, @NonNull RelativeLayout nameLin,
      @NonNull TextView nameTv, @NonNull ImageView photoArrow, @NonNull RelativeLayout photoLin,
      @NonNull TextView photoTv, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.ageArrow = ageArrow;
    this.ageLin = ageLin;
    this.ageTv = ageTv;
    this.headArrow = headArrow;
    this.headImg = headImg;
    this.lanArrow = lanArrow;
    this.lanLin = lanLin;
    this.lanTv = lanTv;
    this.nameArrow = nameArrow;
    this.nameLin = nameLin;
    this.nameTv = nameTv;
    this.photoArrow = photoArrow;
    this.photoLin = photoLin;
    this.photoTv = photoTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
   * params from a container.
   */
  @NonNull
  public static EditInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given, so the inflated root and not
    // the parent comes back to be bound.
    View root = inflater.inflate(R.layout.edit_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order of the fields, and the first missing view ends the block; if
    // age_arrow is absent, the exception names it even when every later view is also missing.
    missingId: {
      id = R.id.age_arrow;
      ImageView ageArrow = rootView.findViewById(id);
      if (ageArrow == null) {
        break missingId;
      }

      id = R.id.age_lin;
      RelativeLayout ageLin = rootView.findViewById(id);
      if (ageLin == null) {
        break missingId;
      }

      id = R.id.age_tv;
      TextView ageTv = rootView.findViewById(id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.head_arrow;
      ImageView headArrow = rootView.findViewById(id);
      if (headArrow == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.lan_arrow;
      ImageView lanArrow = rootView.findViewById(id);
      if (lanArrow == null) {
        break missingId;
      }

      id = R.id.lan_lin;
      RelativeLayout lanLin = rootView.findViewById(id);
      if (lanLin == null) {
        break missingId;
      }

      id = R.id.lan_tv;
      TextView lanTv = rootView.findViewById(id);
      if (lanTv == null) {
        break missingId;
      }

      id = R.id.name_arrow;
      ImageView nameArrow = rootView.findViewById(id);
      if (nameArrow == null) {
        break missingId;
      }

      id = R.id.name_lin;
      RelativeLayout nameLin = rootView.findViewById(id);
      if (nameLin == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.photo_arrow;
      ImageView photoArrow = rootView.findViewById(id);
      if (photoArrow == null) {
        break missingId;
      }

      id = R.id.photo_lin;
      RelativeLayout photoLin = rootView.findViewById(id);
      if (photoLin == null) {
        break missingId;
      }

      id = R.id.photo_tv;
      TextView photoTv = rootView.findViewById(id);
      if (photoTv == null) {
        break missingId;
      }

      // findViewById infers its return type from the variable, so a view with this id that is not
      // a ToolbarView fails with ClassCastException at this assignment, not with the missing-view
      // exception.
      id = R.id.toolbar;
      ToolbarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is cast, so the layout's top-level view must be a LinearLayout.
      return new EditInfoLayoutBinding((LinearLayout) rootView, ageArrow, ageLin, ageTv, headArrow,
          headImg, lanArrow, lanLin, lanTv, nameArrow, nameLin, nameTv, photoArrow, photoLin,
          photoTv, toolbar);
    }
    // Reached only through a break, with id holding the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
