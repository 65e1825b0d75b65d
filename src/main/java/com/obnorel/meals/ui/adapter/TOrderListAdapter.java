package com.obnorel.meals.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.meals.R;
import com.obnorel.meals.bean.OrderDetailsBean;

import java.util.List;

/**
 * One completed order of the day per row: number, order time, order total and what the merchant
 * receives. The owner opens the details on a row click.
 */
public class TOrderListAdapter extends BaseQuickAdapter<OrderDetailsBean, BaseViewHolder> {

    public TOrderListAdapter(int layoutResId, @Nullable List<OrderDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean item) {
        helper.setText(R.id.order_number, item.getNumber())
                .setText(R.id.order_time, item.getCreated_at())
                .setText(R.id.order_total, item.getOrder_total())
                .setText(R.id.order_receivable, item.getRestaurant_total());
    }
}
