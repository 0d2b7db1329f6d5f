/*
 * Binds the item_popular_status layout, a RelativeLayout root with one image child. The inflate
 * methods create the view and hand it to bind, which requires the img ID and also exposes the root
 * as itemView.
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
 * A view binding class for the view {@code R.layout.item_popular_status}
 */
public final class ItemPopularStatusBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView img;

    /**
     * The root itself, cast in bind, so it is identical to getRoot().
     */
    @NonNull
    public final RelativeLayout itemView;

    private ItemPopularStatusBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
            @NonNull RelativeLayout itemView) {
        this.rootView = rootView;
        this.img = img;
        this.itemView = itemView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopularStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopularStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached in all cases. The attachToParent branch needs a non-null parent.
        View root = inflater.inflate(R.layout.item_popular_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopularStatusBinding bind(@NonNull View rootView) {
        int id;
        // Only one ID is checked, so a break here always means img was missing.
        missingId: {
            id = R.id.img;
            ImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout. This runs only after
            // img was found.
            RelativeLayout itemView = (RelativeLayout) rootView;

            // The root is passed twice, as the private root and as itemView.
            return new ItemPopularStatusBinding((RelativeLayout) rootView, img, itemView);
        }
        // Produces the resource name of img for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
