/*
 * Wraps the root of the item_svt_receive layout, a ConstraintLayout, and exposes no child views.
 * The inflate methods and bind only cast and store that root.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

/**
 * A view binding class for the view {@code R.layout.item_svt_receive}
 */
public final class ItemSvtReceiveBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only the root is stored, because this holder binds no children.
     */
    private ItemSvtReceiveBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSvtReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSvtReceiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. If attachToParent is true, parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.item_svt_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSvtReceiveBinding bind(@NonNull View rootView) {
        // With no child lookups, nothing before the cast would touch rootView, and casting null
        // succeeds. This check stops a holder from being built around a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ItemSvtReceiveBinding((ConstraintLayout) rootView);
    }
}
