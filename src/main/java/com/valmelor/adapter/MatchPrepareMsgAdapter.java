/*
 * Binds MsgListBean items to rows that each show one name fixed at construction and one content
 * view chosen by the content type. Type 0 shows content as text, type 1 loads it as an image URL
 * with Glide, and type 3 sets it as a video path. The three views are toggled so that exactly one
 * shows for those types.
 */
package com.valmelor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.valmelor.MYApplication;
import com.valmelor.data.bean.MatchAnchorBean;
import com.valmelor.sefgk.databinding.MatchPrepareMsgItemLayoutBinding;

public class MatchPrepareMsgAdapter  extends ViewBindingSingleItemAdapter<MatchAnchorBean.MsgListBean, MatchPrepareMsgItemLayoutBinding> {

    /**
     * Shared by every row; set once in the constructor and never changed.
     */
    private String mName ;

    public MatchPrepareMsgAdapter(Context context,String name) {
        super(context);
        mName = name;
    }

    @Override
    public void setData(ViewBindingRecyclerHolder<MatchPrepareMsgItemLayoutBinding> holder, int position, MatchAnchorBean.MsgListBean item) {

        // An empty or null name leaves itemName with whatever text it already had.
        if (!TextUtils.isEmpty(mName)){
            holder.getViewBinding().itemName.setText(mName);
        }

        // Every branch requires non-empty content. Empty content, or a type other than 0, 1 or 3,
        // changes no view, so the row keeps the visibility and content from its previous bind.
        if (!TextUtils.isEmpty(item.getContent()) && item.getContentType() == 0){
            holder.getViewBinding().itemText.setVisibility(View.VISIBLE);
            holder.getViewBinding().itemImage.setVisibility(View.GONE);
            holder.getViewBinding().itemVideo.setVisibility(View.GONE);
            holder.getViewBinding().itemText.setText(item.getContent());
        }else if (!TextUtils.isEmpty(item.getContent()) && item.getContentType() == 1){
            holder.getViewBinding().itemText.setVisibility(View.GONE);
            holder.getViewBinding().itemImage.setVisibility(View.VISIBLE);
            holder.getViewBinding().itemVideo.setVisibility(View.GONE);
            Glide.with(MYApplication.getAppContext())
                    .load(item.getContent())
                    .into(holder.getViewBinding().itemImage);

        }else if (!TextUtils.isEmpty(item.getContent()) && item.getContentType() == 3){
            // Type 3 shows itemVideo, hides itemText and itemImage, and sets the video path.
            holder.getViewBinding().itemText.setVisibility(View.GONE);
            holder.getViewBinding().itemImage.setVisibility(View.GONE);
            holder.getViewBinding().itemVideo.setVisibility(View.VISIBLE);
            // Only the video source is set; this adapter calls nothing to start playback.
            holder.getViewBinding().itemVideo.setVideoPath(item.getContent());

        }

    }
}
