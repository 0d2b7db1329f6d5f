/*
 * Shows photo URLs as static, center-cropped, rounded thumbnails, with the video marker hidden on
 * every cell. A tap on the cell frame reports the bound position to the SelectListener, which is
 * called without a null check and must be set first.
 */
package com.valmelor.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.valmelor.MYApplication;
import com.valmelor.sefgk.databinding.ItemSpacePhotoBinding;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class HomePagePhotoAdapter extends ViewBindingSingleItemAdapter<String, ItemSpacePhotoBinding> {

    /**
     * Receives the adapter position of the tapped photo.
     */
    private SelectListener listener;

    public HomePagePhotoAdapter(Context context) {
        super(context);
    }

    public void setListener(SelectListener listener){
        this.listener = listener;
    }

    @Override
    public void setData(ViewBindingRecyclerHolder<ItemSpacePhotoBinding> holder, final int position, String item) {
        // HomePageVideoAdapter binds the same layout class and shows photoVideo, so it is hidden
        // on each bind here to keep the marker off photo cells. asBitmap below loads a still image
        // even when the URL points to an animation.
        holder.getViewBinding().photoVideo.setVisibility(View.GONE);

        // The 20 is passed as is here, not converted through DensityUtils.dp2px as in other
        // adapters.
        Glide.with(MYApplication.getAppContext())
                .asBitmap()
                .load(item)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20)))
                .into(holder.getViewBinding().photoImage);

        // Replaced on every bind and capturing this bind's position, so a recycled view reports
        // the photo it now shows.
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
