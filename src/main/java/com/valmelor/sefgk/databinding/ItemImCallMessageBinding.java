/*
 * Binds the item_im_call_message layout's views to typed fields. The inflate methods inflate the
 * layout and call bind, which finds three children by ID in order and throws on the first absent
 * one. One of those children carries the ID rootView, so the binding keeps two distinct root-like
 * references. The private field rootView_ is the inflated root returned by getRoot, while the
 * public rootView field is the view found under R.id.rootView.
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
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

/**
 * Instances come only from bind, so all three looked-up fields are set on any constructed binding.
 */
public final class ItemImCallMessageBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; the trailing underscore keeps it apart from the public
   * rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivLiveCamera;

  /**
   * Found by ID rather than taken from the root; findViewById also matches the view it is called
   * on, so this is the root itself only when the root carries R.id.rootView.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  /**
   * Takes both the outer root and the view found under R.id.rootView; passing them in the wrong
   * order would make getRoot return the inner view.
   */
  private ItemImCallMessageBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView ivLiveCamera, @NonNull LinearLayout rootView,
      @NonNull TextView textView) {
    this.rootView_ = rootView_;
    this.ivLiveCamera = ivLiveCamera;
    this.rootView = rootView;
    this.textView = textView;
  }

  /**
   * Returns rootView_, not the public rootView field, so callers adding this item to a container
   * get the outermost view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemImCallMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because addView is called on it
   * directly; the parent otherwise only supplies LayoutParams.
   */
  @NonNull
  public static ItemImCallMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_im_call_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root and a tree containing ivLiveCamera, rootView and textView.
   */
  @NonNull
  public static ItemImCallMessageBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivLiveCamera;
      ImageView ivLiveCamera = rootView.findViewById(id);
      if (ivLiveCamera == null) {
        break missingId;
      }

      // id is set before each lookup, so a break reports this ID if the inner rootView view is
      // absent.
      id = R.id.rootView;
      // Named rootViewLayout because the parameter already uses the name rootView; it is stored in
      // the public rootView field.
      LinearLayout rootViewLayout = rootView.findViewById(id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The parameter rootView becomes the private rootView_, and rootViewLayout becomes the
      // public rootView.
      return new ItemImCallMessageBinding((LinearLayout) rootView, ivLiveCamera, rootViewLayout,
          textView);
    }
    // Reached only through a break; the resource name of the absent ID becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
