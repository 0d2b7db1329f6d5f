/*
 * Binds QueryStarListBean results into the same row layout as the popular list: avatar, nickname,
 * age, status dot and label, call icon and a VIP-only price. setData fills the views and sets two
 * click handlers on every bind. The whole row reports its bean to the listener stored by
 * setListener, and the call icon reports it to the one stored by setCallListener. Both listeners
 * are read only when a tap happens.
 */
package com.valmelor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.valmelor.data.bean.QueryStarListBean;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.ItemPopularListBinding;
import com.valmelor.util.HomeHelper;
import com.valmelor.util.ImageLoadUtils;

public class QueryStarAdapter extends ViewBindingSingleItemAdapter<QueryStarListBean, ItemPopularListBinding> {

    public QueryStarAdapter(Context context) {
        super(context);
    }

    //点击整个item的回调
    public interface SelectListener {
        public void selectPosition(QueryStarListBean data);
    }

    //点击视屏按钮的回调
    public interface SelectCallListener {
        public void selectPosition(QueryStarListBean data);
    }

    /**
     * Looked up by the call icon's handler when the tap happens, not when the row is bound.
     */
    private QueryStarAdapter.SelectCallListener callListener;

    public void setCallListener(QueryStarAdapter.SelectCallListener callListener) {
        this.callListener = callListener;
    }


    private QueryStarAdapter.SelectListener listener;

    public void setListener(QueryStarAdapter.SelectListener listener) {
        this.listener = listener;
    }


    @Override
    public void setData(ViewBindingRecyclerHolder<ItemPopularListBinding> holder, int position, QueryStarListBean data) {

        ImageLoadUtils.loadImg(holder.getViewBinding().itemImage,data.getHeadImg());
        if (!TextUtils.isEmpty(data.getNickName())){
            holder.getViewBinding().name.setText(data.getNickName());
        } else {
            // Clearing the name keeps a recycled row from showing the nickname of the bean it held
            // before.
            holder.getViewBinding().name.setText("");
        }
        // Adds a comma before the age, so 31 shows as ",31".
        holder.getViewBinding().age.setText(new StringBuilder(",").append(data.getAge()).toString());
        // Code 0 means online, 1 busy and 2 offline; any other value leaves the dot and label from
        // an earlier bind.
        switch (data.getStatus()) {
            case 0://online
                holder.getViewBinding().onlineState.setBackgroundResource(R.drawable.shape_state_on_line);
                holder.getViewBinding().onlineTv.setText("online");
                break;
            case 1: //busy
                holder.getViewBinding().onlineState.setBackgroundResource(R.drawable.shape_state_busy_line);
                holder.getViewBinding().onlineTv.setText("busy");
                break;
            case 2://off
                holder.getViewBinding().onlineState.setBackgroundResource(R.drawable.shape_state_off_line);
                holder.getViewBinding().onlineTv.setText("offline");
                break;
        }
        // HomeHelper.showFreeState decides from the price whether the free-call icon or the video
        // icon is used.
        if (HomeHelper.showFreeState(data.getPrice())) {
            holder.getViewBinding().callImg.setImageResource(R.mipmap.iv_call_free_round);
        } else {
            holder.getViewBinding().callImg.setImageResource(R.mipmap.icon_popular_video);
        }
        // Non-VIP viewers do not see the price row; for VIP viewers a price of 45 shows as
        // "45/min".
        if(HomeHelper.isVip()){
            holder.getViewBinding().priceLin.setVisibility(View.VISIBLE);
            holder.getViewBinding().itemPrice.setText(data.getPrice()+"/min");
        }else {
            holder.getViewBinding().priceLin.setVisibility(View.GONE);
        }
        // The closures capture this bind's bean, so each tap reports the item currently shown in
        // the row.
        holder.getViewBinding().itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.selectPosition(data);
            }
        });
        holder.getViewBinding().callImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callListener.selectPosition(data);
            }
        });
    }
}
