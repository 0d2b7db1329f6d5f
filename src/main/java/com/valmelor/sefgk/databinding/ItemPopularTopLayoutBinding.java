/*
 * Binds the item_popular_top_layout layout, a RelativeLayout root with one image child. Its root
 * is also published as bg. Inflating goes through bind, which fails with a NullPointerException
 * naming the image ID if that child is absent.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

/**
 * A view binding class for the view {@code R.layout.item_popular_top_layout}
 */
public final class ItemPopularTopLayoutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Set from the root, not found by ID, so bg and getRoot() are the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout bg;

    @NonNull
    public final ImageView image;

    private ItemPopularTopLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bg, @NonNull ImageView image) {
        this.rootView = rootView;
        this.bg = bg;
        this.image = image;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopularTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopularTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true, the caller must supply a
        // non-null parent for the addView below.
        View root = inflater.inflate(R.layout.item_popular_top_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopularTopLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root of the wrong type throws ClassCastException even
            // when image is also missing. id is not set yet, but no break can happen before the
            // next assignment.
            RelativeLayout bg = (RelativeLayout) rootView;

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            // Reached only when image exists.
            return new ItemPopularTopLayoutBinding((RelativeLayout) rootView, bg, image);
        }
        // Reports the image ID by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
