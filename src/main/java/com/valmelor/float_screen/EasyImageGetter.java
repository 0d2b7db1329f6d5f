/*
 * Renders HTML into a TextView and swaps each image tag for a square drawable that Glide fills in
 * asynchronously. Callers chain create, setPlaceHolder and setSize, then call loadHtml, which
 * stores the TextView before parsing because getDrawable needs its context. For each image source,
 * getDrawable at once returns a Slot sized size by size. When Glide delivers the image, the slot
 * shows it and the TextView's text is set again so the image appears.
 */
package com.valmelor.float_screen;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows HTML text with its &lt;img&gt; tags as size x size px images: each shows the placeholder
 * until Glide has loaded it.
 */
public class EasyImageGetter implements Html.ImageGetter {

    private int placeHolder;
    /**
     * Used both as each slot's bounds and as Glide's target width and height; if it is left at 0,
     * the slots get empty bounds.
     */
    private int size;
    private TextView textView;

    public static EasyImageGetter create() {
        return new EasyImageGetter();
    }

    public EasyImageGetter setPlaceHolder(@DrawableRes int placeHolder) {
        this.placeHolder = placeHolder;
        return this;
    }

    public EasyImageGetter setSize(int size) {
        this.size = size;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void loadHtml(String html, TextView textView) {
        // Must be stored before Html.fromHtml runs, because fromHtml calls getDrawable for each
        // image during parsing.
        this.textView = textView;
        textView.setText(Html.fromHtml(html, this, null));
    }

    @Override
    public Drawable getDrawable(String source) {
        Slot slot = new Slot();
        slot.setBounds(0, 0, size, size);
        // A placeHolder of 0 means none, so the slot draws nothing until the load finishes.
        if (placeHolder != 0) slot.show(ContextCompat.getDrawable(textView.getContext(), placeHolder));
        // Captured in a final local so that a load finishing later updates the view this call
        // used, even if loadHtml has since been given another TextView.
        final TextView view = textView;
        // Loading through the application context ties the request to the app rather than to an
        // activity's lifecycle.
        Glide.with(view.getContext().getApplicationContext()).load(source).into(new CustomTarget<Drawable>(size, size) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                slot.show(resource);
                // Setting the same text again makes the TextView lay out and redraw its image
                // spans, so the loaded picture replaces the placeholder on screen.
                view.setText(view.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return slot;
    }

    /** The drawable put in the text: draws what it shows at its own bounds. */
    private static final class Slot extends Drawable {
        private Drawable shown;

        void show(Drawable drawable) {
            shown = drawable;
            // The shown drawable gets the slot's own bounds, so it draws at size x size whatever
            // its natural size is; this relies on the bounds being set before show is first
            // called.
            if (drawable != null) drawable.setBounds(getBounds());
            invalidateSelf();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (shown != null) shown.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
