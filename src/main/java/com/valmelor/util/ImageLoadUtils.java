package com.valmelor.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide loads into image views. The model is what Glide takes: a URL string, a Uri or a drawable
 * resource id.
 */
public class ImageLoadUtils {

    public static void loadImg(ImageView view, Object model) {
        Glide.with(view).load(model).into(view);
    }

    /** Round avatars. */
    public static void loadCirceImage(ImageView view, Object model) {
        Glide.with(view).load(model).apply(new RequestOptions().circleCrop()).into(view);
    }

    /** A blurred, cropped backdrop, as behind the call screens. */
    public static void loadImgWitchBlur(ImageView view, Object model) {
        Glide.with(view).load(model).transform(new CenterCrop(), new Blur()).into(view);
    }

    /**
     * Blurs by shrinking the image to an eighth and stretching it back with filtering.
     */
    static class Blur extends BitmapTransformation {
        private static final String ID = "com.valmelor.util.ImageLoadUtils.Blur";

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, toTransform.getWidth() / 8),
                    Math.max(1, toTransform.getHeight() / 8), true);
            return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Blur;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }
    }
}
