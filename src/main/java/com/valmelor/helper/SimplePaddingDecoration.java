/*
 * Gives every RecyclerView item the same fixed pixel offsets on each side, set once in the
 * constructor.
 */
package com.valmelor.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same padding around every item of a list, in pixels.
 */
public class SimplePaddingDecoration extends RecyclerView.ItemDecoration {
    private final int left, right, top, bottom;

    public SimplePaddingDecoration(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Rect.set takes left, top, right, bottom, while the constructor takes left, right, top,
        // bottom, so the arguments are reordered here.
        outRect.set(left, top, right, bottom);
    }
}
