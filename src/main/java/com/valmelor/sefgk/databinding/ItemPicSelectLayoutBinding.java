/*
 * Binds the item_pic_select_layout layout, a RelativeLayout root with three image views: an add
 * image, a close image and a picture. Callers either inflate it through inflate or pass an
 * existing root to bind. Both paths require all three IDs to be present, or building the holder
 * fails with a NullPointerException that names the first missing ID.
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
 * A view binding class for the view {@code R.layout.item_pic_select_layout}
 */
public final class ItemPicSelectLayoutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivPic;

    /**
     * Private, so every instance comes from bind with three views that have been checked to be
     * non-null.
     */
    private ItemPicSelectLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
            @NonNull ImageView ivClose, @NonNull ImageView ivPic) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivClose = ivClose;
        this.ivPic = ivPic;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching.
     */
    @NonNull
    public static ItemPicSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPicSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached. If attachToParent is set, the view is added below, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.item_pic_select_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPicSelectLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned just before each lookup, so the code after this block knows which one
        // failed. The order is iv_add, then iv_close, then iv_pic. For example, if only iv_close
        // is missing, the message reports iv_close and iv_pic is never searched.
        missingId: {
            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout. Any other root type throws
            // ClassCastException here.
            return new ItemPicSelectLayoutBinding((RelativeLayout) rootView, ivAdd, ivClose, ivPic);
        }
        // Runs only after a break. It resolves the numeric ID to its resource name so the error
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
