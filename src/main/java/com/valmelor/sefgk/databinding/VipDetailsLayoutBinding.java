/*
 * Wraps the view tree of the vip_details_layout resource so callers reach each named child as a
 * typed final field instead of looking it up by ID. The inflate overloads build the tree and hand
 * it to bind. bind searches under the root for all eleven children and throws as soon as one is
 * absent; otherwise it passes them to the private constructor. getRoot then returns the top
 * RelativeLayout.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;
import com.valmelor.widget.ToolbarView;

public final class VipDetailsLayoutBinding implements ViewBinding {
  /**
   * Kept private so callers reach the top view only through getRoot, as the ViewBinding interface
   * expects.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final FrameLayout headImgLin;

  @NonNull
  public final RelativeLayout headLin;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView next;

  @NonNull
  public final ImageView renewButton;

  @NonNull
  public final TextView rightsTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Only bind calls this, after every lookup returned non-null, so no field is ever null.
   */
  private VipDetailsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView headImg,
      @NonNull FrameLayout headImgLin, @NonNull RelativeLayout headLin, @NonNull LinearLayout lin1,
      @NonNull LinearLayout lin2, @NonNull TextView nameTv, @NonNull TextView next,
      @NonNull ImageView renewButton, @NonNull TextView rightsTv, @NonNull TextView timeTv,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.headImgLin = headImgLin;
    this.headLin = headLin;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.nameTv = nameTv;
    this.next = next;
    this.renewButton = renewButton;
    this.rightsTv = rightsTv;
    this.timeTv = timeTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters for the root.
    // Attaching is done by hand, so bind always receives the layout root itself. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.vip_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDetailsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. If head_img and head_img_lin exist but head_lin does not, id holds
    // R.id.head_lin and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.head_img;
      ImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.head_img_lin;
      FrameLayout headImgLin = rootView.findViewById(id);
      if (headImgLin == null) {
        break missingId;
      }

      id = R.id.head_lin;
      RelativeLayout headLin = rootView.findViewById(id);
      if (headLin == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = rootView.findViewById(id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.renew_button;
      ImageView renewButton = rootView.findViewById(id);
      if (renewButton == null) {
        break missingId;
      }

      id = R.id.rights_tv;
      TextView rightsTv = rootView.findViewById(id);
      if (rightsTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the bound view is a RelativeLayout; any other type throws
      // ClassCastException here.
      return new VipDetailsLayoutBinding((RelativeLayout) rootView, headImg, headImgLin, headLin,
          lin1, lin2, nameTv, next, renewButton, rightsTv, timeTv, toolbar);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its package-qualified
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
