/*
 * Binds the photo_image layout, a RelativeLayout root holding one ImageView, to typed fields.
 * inflate feeds the inflated root to bind, which finds the image view by ID or throws an exception
 * naming the missing ID.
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

public final class PhotoImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    private PhotoImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither given parent layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the return value as the layout's own root rather than
        // the parent, which bind relies on; attaching, if requested, happens next and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.photo_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoImageBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID left in id.
        int id;
        // Unlike the longer bind methods, id is assigned only on the failure path. Java's
        // definite-assignment rule still holds, because the code after the block is reachable only
        // through the break.
        missingId: {
            ImageView imageView = rootView.findViewById(R.id.imageView);
            if (imageView == null) {
                id = R.id.imageView;
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new PhotoImageBinding((RelativeLayout) rootView, imageView);
        }
        String missingId =
        rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
