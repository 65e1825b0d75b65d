/*
 * Shows one order in a reminder list row with the same number, creation time and delivery time
 * fields as OrdersHolder, but without get or print buttons. Its only action is opening
 * OrderDetailsActivity for the order when the row is tapped.
 */
package com.obnorel.meals.ui.home.holder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.meals.R;
import com.obnorel.meals.bean.OrderDetailsBean;
import com.obnorel.meals.ui.order.activity.OrderDetailsActivity;
import com.sytator.common.base.BaseHolder;

public class ReminderHolder extends BaseHolder<OrderDetailsBean> {

    @BindView(R.id.order_number)
    TextView order_number;
    @BindView(R.id.order_time)
    TextView order_time;
    @BindView(R.id.delivery_time)
    TextView delivery_time;

    public ReminderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(OrderDetailsBean order, int postion) {
        super.setData(order, postion);
        order_number.setText(order.getNumber());
        order_time.setText(order.getCreated_at());
        // An empty reserved time falls back to the asap_time text, as in OrdersHolder.
        if (order.getReserved_at().isEmpty()){

            delivery_time.setText(R.string.asap_time);

        }else {

            delivery_time.setText(order.getReserved_at());

        }
    }

    @OnClick(R.id.order_item_layout)
    void onClickbt(View view) {
        switch (view.getId()) {
            case R.id.order_item_layout:
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                // Uses the same "bundle" and "orderDetails" keys as OrdersHolder, so
                // OrderDetailsActivity reads orders from both holders the same way.
                bundle.putSerializable("orderDetails", mData);
                intent.putExtra("bundle", bundle);
                mContext.startActivity(intent);
                break;
        }
    }
}
