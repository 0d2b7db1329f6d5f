/*
 * Holds the two required children of the item_photo_preview layout, a PhotoSubVIewPager and a
 * LinearLayout container, under a RelativeLayout root. Both inflate overloads funnel into bind,
 * which looks up each child by ID and throws if either is absent.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;
import com.valmelor.widget.PhotoSubVIewPager;

/**
 * A view binding class for the view {@code R.layout.item_photo_preview}
 */
public final class ItemPhotoPreviewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout looperPointContainerLv;

    @NonNull
    public final PhotoSubVIewPager viewpager;

    /**
     * Only bind calls this, after confirming that both children exist.
     */
    private ItemPhotoPreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout looperPointContainerLv, @NonNull PhotoSubVIewPager viewpager) {
        this.rootView = rootView;
        this.looperPointContainerLv = looperPointContainerLv;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given layout parameters based on a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. Here parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.item_photo_preview, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoPreviewBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves the missing ID in id.
        // looper_point_container_lv is checked first, so if both views are missing, only it is
        // reported.
        missingId: {
            id = R.id.looper_point_container_lv;
            LinearLayout looperPointContainerLv = rootView.findViewById(id);
            if (looperPointContainerLv == null) {
                break missingId;
            }

            id = R.id.viewpager;
            PhotoSubVIewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // Throws ClassCastException if the supplied root is not a RelativeLayout.
            return new ItemPhotoPreviewBinding((RelativeLayout) rootView, looperPointContainerLv,
                    viewpager);
        }
        // Converts the failing ID to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
