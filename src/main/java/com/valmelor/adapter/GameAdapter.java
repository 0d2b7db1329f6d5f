/*
 * Shows each game entry as a picture with rounded corners and reports taps on the item, with the
 * bound position, to the SelectListener set through setListener. The listener is called without a
 * null check, so it must be set before any item can be tapped.
 */
package com.valmelor.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.valmelor.MYApplication;
import com.valmelor.float_screen.GameInfoListBean;
import com.valmelor.sefgk.databinding.ItemGameLayoutBinding;
import app.base.core.utils.DensityUtils;

public class GameAdapter extends ViewBindingSingleItemAdapter<GameInfoListBean, ItemGameLayoutBinding> {

    private SelectListener listener;

    public GameAdapter(Context context) {
        super(context);
    }

    public void setListener(SelectListener listener){
        this.listener = listener;
    }

    /**
     * Only corner rounding is applied here. Unlike the album adapter, no CenterCrop runs first, so
     * the corners are cut on the bitmap as Glide decodes it.
     */
    @Override
    public void setData(ViewBindingRecyclerHolder<ItemGameLayoutBinding> holder, final int position, GameInfoListBean item) {
        // The 12 is in dp and goes through DensityUtils.dp2px before use.
        Glide.with(MYApplication.getAppContext())
                .load(item.getPicUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(12))))
                .into(holder.getViewBinding().gameImg);

        // Replaced on every bind and capturing this bind's position, so a recycled view reports
        // the position it now shows.
        holder.getViewBinding().itemGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.selectPosition(position);
            }
        });

    }


    /**
     * Receives the adapter position of the tapped game.
     */
    public interface SelectListener {
       void selectPosition(int position);
    }
}
