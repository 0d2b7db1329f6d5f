/*
 * Renders PopularTopBean items as a center-cropped Glide image on a background that reflects the
 * online status. No click handling is set up, so rows are display only.
 */
package com.valmelor.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.valmelor.MYApplication;
import com.valmelor.data.bean.PopularTopBean;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.ItemPopularTopLayoutBinding;

public class PopularTopAdapter extends ViewBindingSingleItemAdapter<PopularTopBean, ItemPopularTopLayoutBinding> {

    public PopularTopAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(ViewBindingRecyclerHolder<ItemPopularTopLayoutBinding> holder, int position, PopularTopBean bean) {

        // The application context ties the request to the application's lifecycle. The center crop
        // fills the image view without distortion.
        Glide.with(MYApplication.getAppContext())
                .load(bean.getUrl())
                .apply(new RequestOptions().centerCrop())
                .into(holder.getViewBinding().image);

        // Only status 1 gets the online background; every other value, for example 0 or 2, gets
        // the offline one.
        if (bean.getOnlineStatus() == 1){
            holder.getViewBinding().bg.setBackgroundResource(R.drawable.shape_online_on_bg);
        }else{
            holder.getViewBinding().bg.setBackgroundResource(R.drawable.shape_online_off_bg);
        }

    }
}
