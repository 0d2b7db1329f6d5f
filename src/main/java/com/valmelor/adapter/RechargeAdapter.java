/*
 * Shows recharge packages from MoneyConfigBean as a single-choice list. mPosition holds the
 * selected index and starts at 0, so the first package is selected before any tap. A tap calls
 * selectPosition, which stores the new index, redraws every row so the old and new choices both
 * restyle, and then reports the index to the listener. setData reads mPosition to decide each
 * row's selected and enabled state.
 */
package com.valmelor.adapter;

import android.content.Context;
import android.view.View;

import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.valmelor.data.bean.MoneyConfigBean;
import com.valmelor.sefgk.databinding.RechargeItemDialogLayoutBinding;

public class RechargeAdapter extends ViewBindingSingleItemAdapter<MoneyConfigBean, RechargeItemDialogLayoutBinding> {

    /**
     * Selected index, not checked against the item count; with an empty list no row matches it.
     */
    private int mPosition = 0;

    public RechargeAdapter(Context context) {
        super(context);
    }

    //选中回调
    public interface SelectListener {
        public void selectPosition(int pos);
    }

    private SelectListener listener;

    /**
     * Example: with 0 selected, tapping row 2 sets mPosition to 2, rebinds all rows and passes 2
     * to the listener; tapping row 2 again does nothing.
     */
    private void selectPosition(int position) {
        if (mPosition != position) {
            mPosition = position;
            notifyDataSetChanged();
            if (null != listener) {
                listener.selectPosition(mPosition);
            }

        }
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void setData(ViewBindingRecyclerHolder<RechargeItemDialogLayoutBinding> holder, int position, MoneyConfigBean bean) {
        // Concatenating with "" turns the count into text before it is shown.
        holder.getViewBinding().itemCoinsNumber.setText(bean.getItemCount()+"");
        if (bean.getPrice() != null){
            // Shows the title followed by the price as a double, so title "$" with price 10 shows
            // "$10.0". A null price leaves the text unchanged.
            holder.getViewBinding().itemMoney.setText(bean.getTitle()+bean.getPrice().doubleValue());
        }

        // Both branches set the selected and enabled flags, so a recycled row never keeps the
        // state of the row it showed before.
        if (mPosition == position) {
            //选中
            holder.getViewBinding().rechargeItemLin.setSelected(true);
            holder.getViewBinding().itemCoinsNumber.setEnabled(true);
            holder.getViewBinding().itemMoney.setEnabled(true);
        } else {
            //非选中状态
            holder.getViewBinding().rechargeItemLin.setSelected(false);
            holder.getViewBinding().itemCoinsNumber.setEnabled(false);
            holder.getViewBinding().itemMoney.setEnabled(false);
        }

        holder.getViewBinding().rechargeItemLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time; every selection change rebinds all rows,
                // so the handlers are set again.
                selectPosition(position);
            }
        });

    }
}
