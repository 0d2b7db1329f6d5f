/*
 * Binds gift goods to a fixed item layout: an icon loaded by Glide, the title, the price as text,
 * and a selected state on gift_lin taken from each bean's select flag. The adapter only reads that
 * flag, so changing the highlight means changing the bean and rebinding the row.
 */
package com.valmelor.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valmelor.data.bean.QueryGoodsBean;
import com.valmelor.sefgk.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<QueryGoodsBean, BaseViewHolder> {

    /**
     * Context passed to Glide; when it is null the icon load is skipped and the rest of the row
     * still binds.
     */
    public Context mContext;

    public GiftAdapter(Context context, List<QueryGoodsBean> data) {
        super(R.layout.gift_item_layout, data);
        mContext= context;
    }

    @Override
    public void convert(BaseViewHolder helper, QueryGoodsBean item) {
        ImageView giftImg = (ImageView) helper.getView(R.id.gift_img);

        if (mContext != null) {
            Glide.with(mContext)
                    .load(item.getGoodsDto().getUrl())
                    .into(giftImg);
        }
        helper.setText(R.id.gift_name, item.getGoodsDto().getTitle());
        // Appending "" turns the price into text, so 100 shows "100" and the value is not taken as
        // a string resource id by setText.
        helper.setText(R.id.gift_mojing, item.getGoodsDto().getPrice()+ "");

        // Both branches set the state because a recycled row may still carry the selection of its
        // earlier gift.
        if (item.isSelect()){
            helper.getView(R.id.gift_lin).setSelected(true);
        }else {
            helper.getView(R.id.gift_lin).setSelected(false);
        }

    }
}
