/*
 * Fills one option row from a SideProduct: its name, its quantity as an "x" count and its price
 * with the ￥ sign passed through MoneyUtils.getMoneyStr. OrderDetailsHolder's nested adapter
 * creates these rows for each option of a product.
 */
package com.obnorel.meals.ui.order.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnorel.meals.R;
import com.obnorel.meals.bean.SideProduct;
import com.obnorel.meals.util.MoneyUtils;
import com.sytator.common.base.BaseHolder;

public class SideProductHolder extends BaseHolder<SideProduct> {

    @BindView(R.id.side_product_tv)
    TextView side_product_tv;
    @BindView(R.id.side_number_tv)
    TextView side_number_tv;
    @BindView(R.id.price_tv)
    TextView price_tv;

    public SideProductHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(SideProduct mData, int position) {
        super.setData(mData, position);
        side_product_tv.setText(mData.getName_zh_cn());
        // A quantity of 3 shows as "x3", the same format the parent product row uses.
        side_number_tv.setText("x" + mData.getQuantity());
        price_tv.setText(MoneyUtils.getMoneyStr("￥" + mData.getPrice()));
    }
}
