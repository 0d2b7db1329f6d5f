/*
 * Binds album_layout's LoadingView, photo TextView, RecyclerView and ToolbarView to typed fields;
 * inflate creates the layout and bind resolves the IDs in order, returning a binding only when all
 * four are present and otherwise throwing NullPointerException with the missing ID's resource
 * name.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mingle.widget.LoadingView;
import com.valmelor.sefgk.R;
import com.valmelor.widget.ToolbarView;

public final class AlbumLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView loadView;

  @NonNull
  public final TextView photoTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Private constructor reached only from bind, so no field is ever null in a returned binding.
   */
  private AlbumLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LoadingView loadView,
      @NonNull TextView photoTv, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.loadView = loadView;
    this.photoTv = photoTv;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached; a caller that needs it in a container must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the labeled break leaves the failing ID behind; a view
    // found with the wrong class throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.loadView;
      LoadingView loadView = rootView.findViewById(id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.photo_tv;
      TextView photoTv = rootView.findViewById(id);
      if (photoTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // R.id.toolbar is the same ID constant used by about_layout's binding; findViewById searches
      // only under this root, so the two layouts do not conflict.
      id = R.id.toolbar;
      ToolbarView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new AlbumLayoutBinding((RelativeLayout) rootView, loadView, photoTv, recyclerView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
