/*
 * Holds typed references into the layer_anchorpopularslideguide layout: a LinearLayout root with
 * one SVGAImageView. inflate creates the tree and delegates to bind. bind can also wrap a tree
 * inflated elsewhere, and it throws a NullPointerException naming the id if the child cannot be
 * found.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.valmelor.sefgk.R;

public final class LayerAnchorpopularslideguideBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SVGAImageView svgaPopular;

  private LayerAnchorpopularslideguideBinding(LinearLayout rootView, SVGAImageView svgaPopular) {
    this.rootView = rootView;
    this.svgaPopular = svgaPopular;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayerAnchorpopularslideguideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayerAnchorpopularslideguideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params matching it;
    // attaching is done separately on the next lines, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layer_anchorpopularslideguide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayerAnchorpopularslideguideBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.svga_popular;
      SVGAImageView svgaPopular = rootView.findViewById(id);
      if (svgaPopular == null) {
        break missingId;
      }

      return new LayerAnchorpopularslideguideBinding((LinearLayout) rootView, svgaPopular);
    }
    // id is the last value assigned before the break, which is the view that was not found, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
