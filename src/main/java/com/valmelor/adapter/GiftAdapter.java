package com.valmelor.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valmelor.data.bean.QueryGoodsBean;
import com.valmelor.sefgk.R;

import g.g.a.a.a.a;
import g.g.a.a.a.b;

import java.util.List;

/**
 * A single-layout grid of gifts. The selection state lives in each QueryGoodsBean.
 */
public class GiftAdapter extends a<QueryGoodsBean, b> {

    public Context mContext;

    public GiftAdapter(Context context, List<QueryGoodsBean> data) {
        super(R.layout.gift_item_layout, data);
        mContext= context;
    }

    @Override
    public void convert(b helper, QueryGoodsBean item) {
        ImageView giftImg = (ImageView) helper.getView(R.id.gift_img);

        // With a null context the gift image is not loaded. The name and price are still set.
        if (mContext != null) {
            Glide.with(mContext)
                    .i(item.getGoodsDto().getUrl())
                    .K(giftImg);
        }
        helper.b(R.id.gift_name, item.getGoodsDto().getTitle());
        // Appending "" turns the numeric price into its string form.
        helper.b(R.id.gift_mojing, item.getGoodsDto().getPrice()+ "");

        // selected is set both ways, so a reused row never keeps another gift's highlight.
        if (item.isSelect()){
            helper.getView(R.id.gift_lin).setSelected(true);
        }else {
            helper.getView(R.id.gift_lin).setSelected(false);
        }

    }
}
