/*
 * Supplies a two-page pager: PopularFragment at position 0 and StarFragment at position 1. The
 * page count comes from the length of names.
 */
package com.valmelor.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valmelor.fragment.PopularFragment;
import com.valmelor.fragment.StarFragment;

public class RecommendIndicatorAdapter extends FragmentPagerAdapter {
    public String[] names = {"Explore","Hot"};

    public RecommendIndicatorAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 falls back to PopularFragment. FragmentPagerAdapter calls
        // getItem only when it has no fragment stored for that position.
        if (position == 0) {
            return new PopularFragment();
        } else if (position == 1) {
            return new StarFragment();
        } else {

            return new PopularFragment();
        }
    }

}
