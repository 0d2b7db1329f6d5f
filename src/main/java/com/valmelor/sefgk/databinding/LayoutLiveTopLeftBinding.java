/*
 * Gives typed access to the layout_live_top_left layout: a RelativeLayout root with a country
 * TextView, a header ImageView and a name TextView. inflate builds the tree and hands it to bind.
 * bind resolves the three children in order and returns a holder only when all are present;
 * otherwise it throws a NullPointerException with the missing id's name.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class LayoutLiveTopLeftBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView videoCountry;

  public final ImageView videoHeader;

  public final TextView videoName;

  private LayoutLiveTopLeftBinding(RelativeLayout rootView, TextView videoCountry,
      ImageView videoHeader, TextView videoName) {
    this.rootView = rootView;
    this.videoCountry = videoCountry;
    this.videoHeader = videoHeader;
    this.videoName = videoName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutLiveTopLeftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutLiveTopLeftBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params only; whether the root is added to it is decided by
    // attachToParent below, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_live_top_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutLiveTopLeftBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Each step reassigns id before its lookup so a break leaves it pointing at the failed view;
      // with video_country present and video_header absent, the message names video_header and
      // video_name is never queried.
      id = R.id.video_country;
      TextView videoCountry = rootView.findViewById(id);
      if (videoCountry == null) {
        break missingId;
      }

      id = R.id.video_header;
      ImageView videoHeader = rootView.findViewById(id);
      if (videoHeader == null) {
        break missingId;
      }

      id = R.id.video_name;
      TextView videoName = rootView.findViewById(id);
      if (videoName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; any other root type
      // throws ClassCastException instead of the missing-view exception.
      return new LayoutLiveTopLeftBinding((RelativeLayout) rootView, videoCountry, videoHeader,
          videoName);
    }
    // Reached only via break; getResourceName converts the failing int id into its
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
