/*
 * Lists payment methods, each with an icon, a checkbox that shows a single selection, and a
 * discount label. mPosition holds the one checked row. A click on a row calls selectPosition,
 * which rebinds every row and notifies the listener only when the selection actually moves.
 */
package com.valmelor.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.wellanix.framework.list.ViewBindingRecyclerHolder;
import com.wellanix.framework.list.ViewBindingSingleItemAdapter;
import com.valmelor.MYApplication;
import com.valmelor.data.bean.PaymentMethodBean;
import com.valmelor.sefgk.databinding.PaymentMethodItemLayoutBinding;

public class PaymentMethodAdapter extends ViewBindingSingleItemAdapter<PaymentMethodBean, PaymentMethodItemLayoutBinding> {

    private SelectListener listener;
    //默认选中第一个
    private int mPosition  = 0;

    /**
     * When true, discount labels stay hidden on every row, whatever the rate.
     */
    private boolean isVip;


    public PaymentMethodAdapter(Context context,boolean vip){
        super(context);
        isVip = vip;
    }

    /**
     * Clicking the already selected row does nothing; otherwise notifyDataSetChanged rebinds all
     * rows so the old checkbox clears and the new one checks.
     */
    private void selectPosition(int position){
        if (mPosition != position){
            mPosition = position;
            notifyDataSetChanged();
            if (listener != null){
                listener.selectPosition(position);
            }
        }
    }

    public void setListener(SelectListener listener){
        this.listener = listener;
    }

    @Override
    public void setData(ViewBindingRecyclerHolder<PaymentMethodItemLayoutBinding> holder, final int position, PaymentMethodBean item) {

        Glide.with(MYApplication.getAppContext())
                .load(item.getIcon())
                .into(holder.getViewBinding().payItemImg);

        // Both branches set the checkbox because a recycled row may still show the previous
        // selection.
        if (mPosition == position){
            holder.getViewBinding().payItemCb.setChecked(true);
        }else {
            holder.getViewBinding().payItemCb.setChecked(false);
        }

        // The rate is multiplied by 100 as a double and concatenated, so 0.25 shows "25.0% off".
        holder.getViewBinding().tvOff.setText(item.getPresentRate().doubleValue()*100 + "% off");

        // The label shows only for a non-zero rate when the user is not a VIP.
        if (item.getPresentRate().doubleValue() == 0 || isVip){
            holder.getViewBinding().tvOff.setVisibility(View.GONE);
        }else {
            holder.getViewBinding().tvOff.setVisibility(View.VISIBLE);
        }



        // The click goes through selectPosition rather than straight to the listener, so re-clicks
        // are filtered and the checkboxes redraw.
        holder.getViewBinding().payItemLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPosition(position);
            }
        });
    }

    public interface SelectListener {
        void selectPosition(int position);
    }
}
