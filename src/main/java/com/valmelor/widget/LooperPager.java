/*
 * Combines a ViewPager with two title lines laid over its bottom edge, and pages forward on a
 * timer. setData installs the adapter and the title source, jumps to a start position and shows
 * its titles; after that every page selection refreshes the titles through the same source. The
 * timer runnable is posted when the view is attached and removed when it is detached, and it
 * re-posts itself on each run, so it keeps ticking every three seconds even when it cannot
 * advance.
 */
package com.valmelor.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A banner pager that moves on by itself every three seconds while it is on screen, with the
 * current page's two title lines under it. The adapter's count is expected to be far larger than
 * the list, positions being folded onto the list by the caller.
 */
public class LooperPager extends FrameLayout {
    private static final long INTERVAL = 3000;

    /**
     * Title source; getTitle and getTitle2 receive the raw pager position, so the implementer
     * folds it onto its list.
     */
    public interface BindTitleLisener {
        int getListSize();

        String getTitle(int position);

        String getTitle2(int position);
    }

    private final ViewPager pager;
    private final TextView title, title2;
    private BindTitleLisener titles;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Advances only while a next position exists, so at the adapter's last page paging
            // stops but the runnable keeps rescheduling.
            if (pager.getAdapter() != null && pager.getCurrentItem() + 1 < pager.getAdapter().getCount()) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public LooperPager(Context context) {
        this(context, null);
    }

    public LooperPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(generateViewId());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title2 = new TextView(context);
        title2.setTextColor(Color.parseColor("#CCFFFFFF"));
        texts.addView(title);
        texts.addView(title2);
        // Added after the pager, so the titles are drawn on top of it, anchored to the bottom.
        addView(texts, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitles(position);
            }
        });
    }

    public void setData(PagerAdapter adapter, BindTitleLisener titles) {
        this.titles = titles;
        pager.setAdapter(adapter);
        int size = titles.getListSize();
        // Start far from position 0, on the first item, so the user can swipe back as well.
        int start = size > 0 && adapter.getCount() > size * 1000 ? size * 500 : 0;
        // E.g. a list of 4 with an adapter count of 10000 starts at 2000; with a count of exactly
        // 4000 the check fails and it starts at 0.
        pager.setCurrentItem(start, false);
        showTitles(start);
    }

    public ViewPager getViewPager() {
        return pager;
    }

    private void showTitles(int position) {
        // Nothing is shown before setData or when the list is empty.
        if (titles == null || titles.getListSize() == 0) return;
        title.setText(titles.getTitle(position));
        title2.setText(titles.getTitle2(position));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
