/*
 * Wraps the item_emoji_vprecy layout, whose root is a RecyclerView with no child views bound. The
 * inflate overloads build the layout and pass it to bind, which only checks and casts the root;
 * getRoot returns that root.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class ItemEmojiVprecyBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ItemEmojiVprecyBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiVprecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiVprecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emoji_vprecy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiVprecyBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null argument is rejected here explicitly with a
    // NullPointerException that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout's root is not a RecyclerView.
    return new ItemEmojiVprecyBinding((RecyclerView) rootView);
  }
}
