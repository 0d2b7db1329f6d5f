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

import g.f.a.m.y.c.i_2;
import g.f.a.m.y.c.z;
import g.f.a.q.h_2;

/**
 * Items with a URL get the image and the video marker. Tapping a row reports its position.
 */
public class HomePageVideoAdapter extends ViewBindingSingleItemAdapter<SecretsListBean, ItemSpacePhotoBinding> {

    private SelectListener listener;

    public HomePageVideoAdapter(Context context) {
        super(context);
    }

    public void setListener(SelectListener listener){
        this.listener = listener;
    }

    @Override
    public void setData(ViewBindingRecyclerHolder<ItemSpacePhotoBinding> holder, final int position, SecretsListBean item) {

        // An empty URL loads nothing and leaves photoImage and photoVideo in whatever state the
        // view had.
        if (!TextUtils.isEmpty(item.getUrl())){
            Glide.with(MYApplication.getAppContext())
                    .i(item.getUrl())
                    .a(new h_2().A(new i_2(),new z(20)))
                    .K(holder.getViewBinding().photoImage);
            holder.getViewBinding().photoVideo.setVisibility(View.VISIBLE);
        }

        // The click is set even for rows with no URL.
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
