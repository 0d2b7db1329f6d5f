/*
 * Lists payment app entries, showing each entry's name and icon loaded from its URL. A tap on a
 * row hands that entry to the ClickListener given to the constructor.
 */
package com.valmelor.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmelor.sefgk.R;
import com.valmelor.util.ImageLoadUtils;

import java.util.List;

public class AppsAdapterServiceOnlyAndroid11 extends RecyclerView.Adapter<AppsAdapterServiceOnlyAndroid11.AppViewHolder> {
    private Context mContext;
    /**
     * Stored as given; the count and the items are read from it on each call.
     */
    private List<PayConfigBean> mList;
    public ClickListener listener;

    public interface ClickListener {
        void click(PayConfigBean payConfigBean);
    }

    public AppsAdapterServiceOnlyAndroid11(Context context, List<PayConfigBean> models, ClickListener listener) {
        mContext = context;
        mList = models;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(final AppViewHolder viewHolder, final int pos) {
        PayConfigBean info = mList.get(pos);
        String name = String.valueOf(info.getAppName());
        viewHolder.name.setText(name);
        ImageLoadUtils.loadImg(viewHolder.icon, info.getUrl());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any exception from the listener, including a null listener, is swallowed, so
                    // a tap never brings down the list.
                    listener.click(info);
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int arg1) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row gets matching layout params.
        return new AppViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_app, parent, false));
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public AppViewHolder(View itemView) {
            // The views are looked up once per holder and reused each time the row is bound.
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.appIcon);
            name = (TextView) itemView.findViewById(R.id.appName);
        }

    }
}
