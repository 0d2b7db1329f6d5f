/*
 * Shows each entry's URL as a center-cropped, rounded cover with the video marker, or an empty
 * cell without the marker when the URL is empty. A tap on the cell frame reports the bound
 * position to the SelectListener, which is called without a null check and must be set first. It
 * shares ItemSpacePhotoBinding with HomePagePhotoAdapter.
 */
package com.valmelor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.valmelor.MYApplication;
import com.valmelor.data.bean.SecretsListBean;
import com.valmelor.sefgk.databinding.ItemSpacePhotoBinding;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class HomePageVideoAdapter extends ViewBindingSingleItemAdapter<SecretsListBean, ItemSpacePhotoBinding> {

    private SelectListener listener;

    public HomePageVideoAdapter(Context context) {
        super(context);
    }

    public void setListener(SelectListener listener){
        this.listener = listener;
    }

    /**
     * The marker is set in both branches because the same cell may be reused for an entry with or
     * without a URL.
     */
    @Override
    public void setData(ViewBindingRecyclerHolder<ItemSpacePhotoBinding> holder, final int position, SecretsListBean item) {

        // An empty URL loads nothing, clears photoImage and hides photoVideo.
        if (!TextUtils.isEmpty(item.getUrl())){
            // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image;
            // the 20 is passed straight to Glide as pixels.
            Glide.with(MYApplication.getAppContext())
                    .load(item.getUrl())
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20)))
                    .into(holder.getViewBinding().photoImage);
            holder.getViewBinding().photoVideo.setVisibility(View.VISIBLE);
        } else {
            // Clearing cancels any request from this view's earlier bind, so an older cover cannot
            // land in an empty cell.
            Glide.with(MYApplication.getAppContext()).clear(holder.getViewBinding().photoImage);
            holder.getViewBinding().photoVideo.setVisibility(View.GONE);
        }

        // Replaced on every bind and capturing this bind's position, so the reported position
        // matches the entry shown.
        holder.getViewBinding().photoFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.selectPosition(position);
            }
        });

    }


    public interface SelectListener {
       void selectPosition(int position);
    }
}
