/*
 * Wraps a pager inflated from a binding layout, a row of dots and a timer that pages forward.
 * setData rebuilds one 6 dp dot per item, installs the adapter and jumps near the middle of the
 * adapter's range onto a multiple of the list size; each later page selection recolours the dots.
 * The timer is posted on attach and removed on detach, skips its step while a finger is on the
 * pager, and re-posts itself every three seconds.
 */
package com.valmelor.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valmelor.sefgk.databinding.ItemPhotoPreviewBinding;

import app.base.core.utils.DensityUtils;

/**
 * A photo pager that goes round: the adapter's count is far larger than the list and positions are
 * folded onto the list by the caller, so paging never ends in either direction. It moves on by
 * itself every three seconds while shown and not touched, with one dot per photo under it.
 */
public class PhotoLooperPager extends FrameLayout {
    private static final long INTERVAL = 3000;

    public interface BindListener {
        int getListSize();
    }

    private final ItemPhotoPreviewBinding binding;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = binding.viewpager.getAdapter();
            int current = binding.viewpager.getCurrentItem();
            // Does not advance past the adapter's last page, nor while isTouching reports a finger
            // down; either way the runnable is rescheduled below.
            if (adapter != null && !binding.viewpager.isTouching() && current + 1 < adapter.getCount()) {
                binding.viewpager.setCurrentItem(current + 1, true);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public PhotoLooperPager(Context context) {
        this(context, null);
    }

    public PhotoLooperPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ItemPhotoPreviewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPoint(position);
            }
        });
    }

    public void setData(PagerAdapter adapter, BindListener listener) {
        int size = listener.getListSize();
        LinearLayout points = binding.looperPointContainerLv;
        points.removeAllViews();
        // The size check in the loop condition leaves no dots for a single item, which also makes
        // showPoint return at once.
        for (int i = 0; size > 1 && i < size; i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(6), DensityUtils.dp2px(6));
            params.setMargins(DensityUtils.dp2px(3), 0, DensityUtils.dp2px(3), 0);
            points.addView(point, params);
        }
        binding.viewpager.setAdapter(adapter);
        // Start on the first photo far from position 0, so the user can page back as well.
        int start = size > 0 ? adapter.getCount() / 2 / size * size : 0;
        // E.g. count 10000 and size 3: 10000 / 2 = 5000, / 3 = 1666, * 3 = 4998, a multiple of 3,
        // so the pager opens on the first photo.
        binding.viewpager.setCurrentItem(start, false);
        showPoint(start);
    }

    public ViewPager getViewPager() {
        return binding.viewpager;
    }

    private void showPoint(int position) {
        LinearLayout points = binding.looperPointContainerLv;
        if (points.getChildCount() == 0) return;
        // Folds the pager position onto a dot; position 4999 with 3 dots selects the second dot.
        int selected = position % points.getChildCount();
        for (int i = 0; i < points.getChildCount(); i++) {
            // Each dot gets its own oval drawable: white when selected, translucent white
            // otherwise.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? Color.WHITE : Color.parseColor("#66FFFFFF"));
            points.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a repeated attach from queueing a second timer.
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
