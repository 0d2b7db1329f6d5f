/*
 * Binds the item_homepage_vip_album layout, whose FrameLayout root holds one required ImageView.
 * The inflate methods inflate the layout and pass the root to bind, which casts the root, looks up
 * the image by ID, and constructs the binding. If the image is absent, bind throws with the ID's
 * resource name.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

/**
 * Only bind creates instances, so photoImage is set whenever a binding exists.
 */
public final class ItemHomepageVipAlbumBinding implements ViewBinding {
  /**
   * Refers to the same FrameLayout as photoFl.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by ID; bind fills it with the root view itself.
   */
  @NonNull
  public final FrameLayout photoFl;

  @NonNull
  public final ImageView photoImage;

  /**
   * Used only by bind after the single lookup has succeeded.
   */
  private ItemHomepageVipAlbumBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout photoFl, @NonNull ImageView photoImage) {
    this.rootView = rootView;
    this.photoFl = photoFl;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container LayoutParams and is not attached.
   */
  @NonNull
  public static ItemHomepageVipAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageVipAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attachment is done by the addView below.
    View root = inflater.inflate(R.layout.item_homepage_vip_album, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, and the tree must contain photo_image.
   */
  @NonNull
  public static ItemHomepageVipAlbumBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another class throws ClassCastException
      // before photo_image is checked.
      FrameLayout photoFl = (FrameLayout) rootView;

      // photo_image is the only lookup, so it is the only ID a failure can report.
      id = R.id.photo_image;
      ImageView photoImage = rootView.findViewById(id);
      if (photoImage == null) {
        break missingId;
      }

      // photoFl and the rootView argument are the same FrameLayout.
      return new ItemHomepageVipAlbumBinding((FrameLayout) rootView, photoFl, photoImage);
    }
    // Reached only if photo_image was missing; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
