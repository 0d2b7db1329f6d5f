/*
 * Pages through a list of prebuilt views. Each page is the view at its index: it is added to the
 * container when instantiated and removed when destroyed, and the view itself serves as the page
 * key. A null list gives zero pages.
 */
package com.valmelor.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GiftVpAdapter extends PagerAdapter {

    private List<View> mViewList;

    public GiftVpAdapter(List<View> views) {
        this.mViewList = views;
    }

    @Override
    public int getCount() {
        if (mViewList != null)
        {
            return mViewList .size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the very view it added.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        // Looks the view up by position again, so the list must not be reordered while its pages
        // are attached.
        container.removeView(mViewList .get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList .get(position));
        return mViewList .get(position);
    }


}
