/*
 * Gives typed access to the views of the matching_layout resource so callers need no findViewById
 * calls of their own. Either inflate overload builds the view tree and passes its root to bind,
 * which looks up seven views by id and creates the binding only when every one of them is found.
 * bind can also wrap a tree inflated elsewhere, as long as its root is a RelativeLayout. All
 * fields are final, so one binding stays tied to one tree for its whole life.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.wang.avi.AVLoadingIndicatorView;
import com.valmelor.sefgk.R;
import com.valmelor.widget.ScrollingDigitalAnimation;

public final class MatchingLayoutBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SVGAImageView mSVGAKninghtood;

  @NonNull
  public final LinearLayout numberLin;

  @NonNull
  public final ScrollingDigitalAnimation peopleNumber;

  @NonNull
  public final TextView speedUpButton;

  @NonNull
  public final LinearLayout speedUpLin;

  private MatchingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avi, @NonNull ImageView back,
      @NonNull SVGAImageView mSVGAKninghtood, @NonNull LinearLayout numberLin,
      @NonNull ScrollingDigitalAnimation peopleNumber, @NonNull TextView speedUpButton,
      @NonNull LinearLayout speedUpLin) {
    this.rootView = rootView;
    this.avi = avi;
    this.back = back;
    this.mSVGAKninghtood = mSVGAKninghtood;
    this.numberLin = numberLin;
    this.peopleNumber = peopleNumber;
    this.speedUpButton = speedUpButton;
    this.speedUpLin = speedUpLin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params taken from a parent, and nothing is attached,
    // so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the parent only supplies layout params. Attaching during
    // inflation would make inflate return the parent instead of the layout's root, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.matching_layout, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avi;
      AVLoadingIndicatorView avi = rootView.findViewById(id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.mSVGAKninghtood;
      SVGAImageView mSVGAKninghtood = rootView.findViewById(id);
      if (mSVGAKninghtood == null) {
        break missingId;
      }

      id = R.id.number_lin;
      LinearLayout numberLin = rootView.findViewById(id);
      if (numberLin == null) {
        break missingId;
      }

      id = R.id.people_number;
      ScrollingDigitalAnimation peopleNumber = rootView.findViewById(id);
      if (peopleNumber == null) {
        break missingId;
      }

      id = R.id.speed_up_button;
      TextView speedUpButton = rootView.findViewById(id);
      if (speedUpButton == null) {
        break missingId;
      }

      id = R.id.speed_up_lin;
      LinearLayout speedUpLin = rootView.findViewById(id);
      if (speedUpLin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a tree whose root is not a
      // RelativeLayout.
      return new MatchingLayoutBinding((RelativeLayout) rootView, avi, back, mSVGAKninghtood,
          numberLin, peopleNumber, speedUpButton, speedUpLin);
    }
    // id still holds the last id tried. For example, when avi is found but back is not, it is
    // R.id.back, so the message names that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
