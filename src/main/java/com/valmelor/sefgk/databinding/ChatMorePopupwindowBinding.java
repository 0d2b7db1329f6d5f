/*
 * Binds the chat_more_popupwindow resource to a holder exposing two required TextViews, blockTv
 * and reportTv, under a LinearLayout root. The inflate overloads inflate the layout and delegate
 * to bind. bind checks block_tv first, then report_tv, and throws on the first one it cannot find.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class ChatMorePopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockTv;

  @NonNull
  public final TextView reportTv;

  private ChatMorePopupwindowBinding(@NonNull LinearLayout rootView, @NonNull TextView blockTv,
      @NonNull TextView reportTv) {
    this.rootView = rootView;
    this.blockTv = blockTv;
    this.reportTv = reportTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMorePopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMorePopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own LinearLayout. Any attaching happens
    // next and requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_more_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMorePopupwindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.block_tv;
      TextView blockTv = rootView.findViewById(id);
      if (blockTv == null) {
        break missingId;
      }

      // Reached only once block_tv was found. If both views are missing, the exception names
      // block_tv, because the first failed lookup ends the block.
      id = R.id.report_tv;
      TextView reportTv = rootView.findViewById(id);
      if (reportTv == null) {
        break missingId;
      }

      // If the root element is not a LinearLayout, this cast throws ClassCastException instead of
      // the missing-view exception.
      return new ChatMorePopupwindowBinding((LinearLayout) rootView, blockTv, reportTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
