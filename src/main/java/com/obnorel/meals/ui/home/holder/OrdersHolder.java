/*
 * Binds one order to a list row, showing its number, creation time and delivery time, and turns
 * the row's three click targets into actions. A tap on the get-and-print or get-only button posts
 * an OrderGetEvent on the default EventBus that carries the current order and a print flag, and
 * leaves the handling to whatever subscribes to that event. A tap on the row itself opens
 * OrderDetailsActivity for that order.
 */
package com.obnorel.meals.ui.home.holder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.meals.R;
import com.obnorel.meals.bean.OrderDetailsBean;
import com.obnorel.meals.event.OrderGetEvent;
import com.obnorel.meals.ui.order.activity.OrderDetailsActivity;
import com.sytator.common.base.BaseHolder;

import org.greenrobot.eventbus.EventBus;

public class OrdersHolder extends BaseHolder<OrderDetailsBean> {

    @BindView(R.id.order_number)
    TextView order_number;
    @BindView(R.id.order_time)
    TextView order_time;
    @BindView(R.id.delivery_time)
    TextView delivery_time;
    @BindView(R.id.order_get_and_print)
    Button order_get_and_print;

    public OrdersHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(OrderDetailsBean order, int postion) {
        super.setData(order, postion);

        // The get-and-print click disables this button, so each bind turns it back on; without
        // this, a holder given another order would keep a disabled button.
        order_get_and_print.setEnabled(true);

        order_number.setText(order.getNumber());
        order_time.setText(order.getCreated_at());
        // An empty reserved time means no booked slot, so the asap_time text is shown instead of a
        // blank field.
        if (order.getReserved_at().isEmpty()){

            delivery_time.setText(R.string.asap_time);

        }else {

            delivery_time.setText(order.getReserved_at());

        }
    }

    @OnClick({R.id.order_get_and_print, R.id.order_item_layout, R.id.order_get})
    void onClickbt(View view) {

        switch (view.getId()) {

            case R.id.order_get_and_print:
                // Disabled at once so that a second tap cannot post a duplicate print event for
                // the same order until the next setData re-enables it.
                order_get_and_print.setEnabled(false);
                OrderGetEvent event = new OrderGetEvent();
                event.setPrint(true);
                // mData is the base holder's current bean, the order shown in this row.
                event.setOrderDetailsBean(mData);
                EventBus.getDefault().post(event);
                break;
            case R.id.order_item_layout:
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The receiving activity has to read the bundle under the key "bundle" and the
                // order inside it under "orderDetails".
                bundle.putSerializable("orderDetails", mData);
                intent.putExtra("bundle", bundle);
                mContext.startActivity(intent);
                break;
            case R.id.order_get:
                OrderGetEvent noPrintEvent = new OrderGetEvent();
                noPrintEvent.setPrint(false);
                noPrintEvent.setOrderDetailsBean(mData);
                EventBus.getDefault().post(noPrintEvent);
                break;
        }
    }
}
