/*
 * Binds the item_space_photo layout, a FrameLayout root with two image children, photo_image and
 * photo_video. The root is also exposed as photoFl. The inflate paths end in bind, which requires
 * both child IDs and throws a NullPointerException naming the first one it cannot find.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

/**
 * A view binding class for the view {@code R.layout.item_space_photo}
 */
public final class ItemSpacePhotoBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * The root FrameLayout itself, so photoFl and getRoot() are the same object.
     */
    @NonNull
    public final FrameLayout photoFl;

    @NonNull
    public final ImageView photoImage;

    @NonNull
    public final ImageView photoVideo;

    /**
     * Private, so holders exist only through bind, with every view present.
     */
    private ItemSpacePhotoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout photoFl,
            @NonNull ImageView photoImage, @NonNull ImageView photoVideo) {
        this.rootView = rootView;
        this.photoFl = photoFl;
        this.photoImage = photoImage;
        this.photoVideo = photoVideo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpacePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpacePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater. The branch below attaches on request, and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_space_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpacePhotoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast comes first, so a non-FrameLayout root throws ClassCastException before
            // any ID is checked.
            FrameLayout photoFl = (FrameLayout) rootView;

            // id is set before each search. If photo_image is missing, photo_video is never looked
            // up and photo_image is the ID reported.
            id = R.id.photo_image;
            ImageView photoImage = rootView.findViewById(id);
            if (photoImage == null) {
                break missingId;
            }

            id = R.id.photo_video;
            ImageView photoVideo = rootView.findViewById(id);
            if (photoVideo == null) {
                break missingId;
            }

            // Runs only after both images were found.
            return new ItemSpacePhotoBinding((FrameLayout) rootView, photoFl, photoImage,
                    photoVideo);
        }
        // Converts the failing ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
