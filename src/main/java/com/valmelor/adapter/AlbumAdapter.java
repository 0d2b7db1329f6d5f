/*
 * Binds each album slot to a picture cell: a non-null bean shows its picture, rounded and
 * center-cropped, with a close button, and a null bean shows an empty cell with an add button.
 * Clicks on either button pass the bound position to the listener set through setAddListener or
 * setCloseListener. Both listeners are called without a null check, so each must be set before its
 * button can be clicked.
 */
package com.valmelor.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.valmelor.MYApplication;
import com.valmelor.data.bean.AlbumPrivateListBean;
import com.valmelor.sefgk.databinding.ItemPicSelectLayoutBinding;
import app.base.core.utils.DensityUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class AlbumAdapter extends ViewBindingSingleItemAdapter<AlbumPrivateListBean, ItemPicSelectLayoutBinding> {

    /**
     * Called with the slot index when the add button of an empty cell is clicked.
     */
    private AddListener addListener;
    /**
     * Called with the slot index when the close button of a filled cell is clicked.
     */
    private CloseListener closeListener;


    public AlbumAdapter(Context context) {
        super(context);
    }

    public void setAddListener(AddListener addListener){
        this.addListener = addListener;
    }

    public void setCloseListener(CloseListener closeListener){
        this.closeListener = closeListener;
    }

    /**
     * A null bean stands for an empty slot, so the list can hold placeholders alongside real
     * pictures.
     */
    @Override
    public void setData(final ViewBindingRecyclerHolder<ItemPicSelectLayoutBinding> holder, final int position, AlbumPrivateListBean bean) {
        if (bean != null){
            // The 12 is in dp and goes through DensityUtils.dp2px first, so the pixel value depends
            // on screen density.
            Glide.with(MYApplication.getAppContext())
                    .load(bean.getAddress())
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(12))))
                    .into(holder.getViewBinding().ivPic);
            holder.getViewBinding().ivAdd.setVisibility(View.GONE);
            holder.getViewBinding().ivClose.setVisibility(View.VISIBLE);

        }else {
            // Clearing the Glide request first stops a load started for this recycled cell's
            // earlier bean from landing later, and the null drawable removes a picture already
            // shown.
            Glide.with(MYApplication.getAppContext()).clear(holder.getViewBinding().ivPic);
            holder.getViewBinding().ivPic.setImageDrawable(null);
            holder.getViewBinding().ivAdd.setVisibility(View.VISIBLE);
            holder.getViewBinding().ivClose.setVisibility(View.GONE);
        }

        // Both listeners are replaced on every bind and capture this bind's position, so a
        // recycled view reports its new slot; each is attached even while its button is hidden.
        holder.getViewBinding().ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addListener.addPosition(position);
            }
        });

        holder.getViewBinding().ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeListener.closePosition(position);
            }
        });
    }


    public interface AddListener {
        void addPosition(int position);
    }

    public interface CloseListener {
        void closePosition(int position);
    }


}
