/*
 * Shows VIP plans from MoneyConfigBean as a single-choice list with a name, an optional remark and
 * a price. mExpandedPosition holds the chosen index and starts at 0. A tap calls selectPosition,
 * which stores the index, rebinds every row and then informs the listener; setData reads the index
 * to style each row. Because the field is public, outside code can assign it directly, but then no
 * rebind or listener call follows unless that code refreshes the list itself.
 */
package com.valmelor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.valmelor.data.bean.MoneyConfigBean;
import com.valmelor.sefgk.databinding.ItemVipListBinding;

//选择价格列表
public class VipListAdapter extends ViewBindingSingleItemAdapter<MoneyConfigBean, ItemVipListBinding> {
    public VipListAdapter(Context context) {
        super(context);
    }

    public int mExpandedPosition = 0;

    //选中回调
    public interface SelectListener {
        public void selectPosition(int pos);
    }

    private SelectListener listener;

    /**
     * Example: with 0 chosen, tapping row 1 sets the index to 1, rebinds the list and reports 1;
     * tapping row 1 again changes nothing.
     */
    private void selectPosition(int position) {
        if (mExpandedPosition != position) {
            mExpandedPosition = position;
            notifyDataSetChanged();
            if (null != listener) {
                listener.selectPosition(mExpandedPosition);
            }

        }
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void setData(ViewBindingRecyclerHolder<ItemVipListBinding> holder, int position, MoneyConfigBean bean) {

        holder.getViewBinding().vipListTimes.setText(bean.getName());
        // An empty or null title hides the remark, and a non-empty one shows it and fills it in.
        if (!TextUtils.isEmpty(bean.getTitle())){
            holder.getViewBinding().vipListRemark.setVisibility(View.VISIBLE);
            holder.getViewBinding().vipListRemark.setText(bean.getTitle());
        }else {
            holder.getViewBinding().vipListRemark.setVisibility(View.GONE);
        }
        if (bean.getPrice()!=null){
            // Uses the title's first character as the price prefix, so title "$ best" with price
            // 29.99 shows "$29.99". An empty title shows just "29.99".
            holder.getViewBinding().vipListPrice.setText((TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle().substring(0,1))+bean.getPrice().doubleValue());
        }

        // Both branches set every flag, so recycled rows do not keep stale selection styling.
        if (mExpandedPosition == position) {
            //选中
            holder.getViewBinding().vipListRl.setSelected(true);
            holder.getViewBinding().vipListTimes.setEnabled(true);
            holder.getViewBinding().vipListRemark.setEnabled(true);
            holder.getViewBinding().vipListPrice.setEnabled(true);
        } else {
            //非选中状态
            holder.getViewBinding().vipListRl.setSelected(false);
            holder.getViewBinding().vipListTimes.setEnabled(false);
            holder.getViewBinding().vipListRemark.setEnabled(false);
            holder.getViewBinding().vipListPrice.setEnabled(false);
        }
        holder.getViewBinding().vipListRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time and stays current, because each change of
                // selection rebinds all rows.
                selectPosition(position);
            }
        });
    }
}
