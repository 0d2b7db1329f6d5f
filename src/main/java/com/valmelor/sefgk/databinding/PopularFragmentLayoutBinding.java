/*
 * Binds the popular_fragment_layout resource to typed fields: a guide_point view and a vertical
 * RecyclerView. The root of this layout is a com.scwang SmartRefreshLayout. inflate passes the
 * inflated root to bind, which looks up the two child IDs and reuses the root itself as srf. As a
 * result, srf and getRoot return the same object.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valmelor.sefgk.R;

public final class PopularFragmentLayoutBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final View guidePoint;

    /**
     * Same instance as rootView; it is taken from the root, not looked up by ID.
     */
    @NonNull
    public final SmartRefreshLayout srf;

    @NonNull
    public final RecyclerView viewpagerVertical;

    private PopularFragmentLayoutBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull View guidePoint, @NonNull SmartRefreshLayout srf,
            @NonNull RecyclerView viewpagerVertical) {
        this.rootView = rootView;
        this.guidePoint = guidePoint;
        this.srf = srf;
        this.viewpagerVertical = viewpagerVertical;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopularFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopularFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the SmartRefreshLayout root that bind casts, not
        // the parent.
        View root = inflater.inflate(R.layout.popular_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopularFragmentLayoutBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its ID left in id.
        int id;
        missingId: {
            // guide_point is typed only as View, so a view of any class under that ID passes.
            id = R.id.guide_point;
            View guidePoint = rootView.findViewById(id);
            if (guidePoint == null) {
                break missingId;
            }

            // The root view itself is the srf refresh layout.
            SmartRefreshLayout srf = (SmartRefreshLayout) rootView;

            id = R.id.viewpager_vertical;
            RecyclerView viewpagerVertical = rootView.findViewById(id);
            if (viewpagerVertical == null) {
                break missingId;
            }

            // The root is cast both for srf and here, so a root that is not a SmartRefreshLayout
            // has already thrown ClassCastException at the earlier cast.
            return new PopularFragmentLayoutBinding((SmartRefreshLayout) rootView, guidePoint, srf,
                    viewpagerVertical);
        }
        // Only guide_point or viewpager_vertical can be named here; srf can never be missing,
        // since it needs no lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
