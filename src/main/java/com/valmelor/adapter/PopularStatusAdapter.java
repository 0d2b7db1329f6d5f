/*
 * Shows StatusListBean items as thumbnails loaded with Glide and passes the tapped item's bean to
 * a SelectListener. setData loads the head image and sets the click handler again on every bind.
 * The listener is read only at tap time.
 */
package com.valmelor.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.valmelor.MYApplication;
import com.valmelor.data.bean.StatusListBean;
import com.valmelor.sefgk.databinding.ItemPopularStatusBinding;

public class PopularStatusAdapter extends ViewBindingSingleItemAdapter<StatusListBean, ItemPopularStatusBinding>  {
    public interface SelectListener {
        public void selectPosition(StatusListBean data);
    }


    private PopularStatusAdapter.SelectListener listener;

    public void setListener(PopularStatusAdapter.SelectListener listener) {
        this.listener = listener;
    }

    public PopularStatusAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(ViewBindingRecyclerHolder<ItemPopularStatusBinding> holder, int position, StatusListBean data) {

        // With the application context, the Glide request follows the application's lifecycle
        // rather than an Activity's. The center crop runs before RoundedCorners(20), so the
        // corners are rounded on the cropped image.
        Glide.with(MYApplication.getAppContext())
                .load(data.getHeadImg())
                .transform(new CenterCrop(), new RoundedCorners(20))//适配器中glide圆角
                .into(holder.getViewBinding().img);

        // The handler captures this bind's bean and calls whatever listener is stored at the
        // moment of the tap.
        holder.getViewBinding().itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.selectPosition(data);
            }
        });
    }
}
