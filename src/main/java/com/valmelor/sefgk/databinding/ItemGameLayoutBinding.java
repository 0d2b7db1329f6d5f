/*
 * Binds the item_game_layout layout, whose ConstraintLayout root contains one required view,
 * game_img. bind looks up that view and throws if it is absent. It stores the root twice, as the
 * private rootView behind getRoot and as the public itemGame field, so both refer to one object.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class ItemGameLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gameImg;

  /**
   * Same object as rootView, set from a cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout itemGame;

  private ItemGameLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView gameImg,
      @NonNull ConstraintLayout itemGame) {
    this.rootView = rootView;
    this.gameImg = gameImg;
    this.itemGame = itemGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always unattached, so the returned view is the layout root; the parent only supplies layout
    // params and is attached to by hand below.
    View root = inflater.inflate(R.layout.item_game_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.game_img;
      ImageView gameImg = rootView.findViewById(id);
      if (gameImg == null) {
        break missingId;
      }

      // The root serves as itemGame without a lookup. A root of another type fails here with
      // ClassCastException, but only after game_img was found.
      ConstraintLayout itemGame = (ConstraintLayout) rootView;

      return new ItemGameLayoutBinding((ConstraintLayout) rootView, gameImg, itemGame);
    }
    // Reached only when game_img is missing; its id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
