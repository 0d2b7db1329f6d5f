/*
 * Binds the match_prepare_msg_item_layout tree, a LinearLayout root holding an image, two text
 * views and a VideoView, to typed fields. It follows the same path as the two other bindings here:
 * inflate delegates to bind, and bind throws a NullPointerException naming the first of its four
 * ids that is absent.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class MatchPrepareMsgItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemText;

  /**
   * A plain android.widget.VideoView; bind only finds it and sets no source and starts no
   * playback.
   */
  @NonNull
  public final VideoView itemVideo;

  private MatchPrepareMsgItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImage, @NonNull TextView itemName, @NonNull TextView itemText,
      @NonNull VideoView itemVideo) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemText = itemText;
    this.itemVideo = itemVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchPrepareMsgItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchPrepareMsgItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately so the returned root
    // is this item view, not parent, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.match_prepare_msg_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must itself be a LinearLayout for the cast below; lookups run item_image, item_name,
   * item_text, then item_video, so a view lacking both item_name and item_video is reported as
   * missing item_name.
   */
  @NonNull
  public static MatchPrepareMsgItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.item_video;
      VideoView itemVideo = rootView.findViewById(id);
      if (itemVideo == null) {
        break missingId;
      }

      return new MatchPrepareMsgItemLayoutBinding((LinearLayout) rootView, itemImage, itemName,
          itemText, itemVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
