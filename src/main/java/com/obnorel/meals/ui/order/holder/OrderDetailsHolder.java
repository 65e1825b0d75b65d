/*
 * Fills one order-detail list row from a ProductBean: name, price, quantity and a nested list of
 * the product's options. setData writes the three TextViews first, then either clears the nested
 * RecyclerView or gives it a fresh adapter whose rows are drawn by SideProductHolder. The row's
 * fields are assigned by OrderDetailsHolder_ViewBinding, so setData relies on that binding having
 * run.
 */
package com.obnorel.meals.ui.order.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnorel.meals.R;
import com.obnorel.meals.bean.ProductBean;
import com.obnorel.meals.bean.SideProduct;
import com.obnorel.meals.util.MoneyUtils;
import com.sytator.common.base.BaseHolder;
import com.sytator.common.base.BaseRecyclerAdapter;

public class OrderDetailsHolder extends BaseHolder<ProductBean> {

    @BindView(R.id.product_rv)
    TextView product_rv;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.quantity_rv)
    TextView quantity_rv;
    @BindView(R.id.side_product_rv)
    RecyclerView side_product_rv;

    private BaseRecyclerAdapter<SideProduct> side_adapter;

    public OrderDetailsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ProductBean mData, int position) {
        super.setData(mData, position);
        product_rv.setText(mData.getName_zh_cn());
        // The ￥ sign is joined to the price before MoneyUtils.getMoneyStr sees it; a price of 12.5
        // hands it the string "￥12.5".
        price_tv.setText(MoneyUtils.getMoneyStr("￥" + mData.getPrice()));
        // A quantity of 2 shows as "x2".
        quantity_rv.setText("x" + mData.getQuantity());
        // Without options the side list is emptied, so a recycled row shows no earlier product's options.
        if (mData.getOptions() == null || mData.getOptions().size() == 0) {
            side_product_rv.setAdapter(null);
            return;
        }
        side_product_rv.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is built on every bind, so a recycled row never keeps the previous
        // product's adapter or options.
        side_adapter = new BaseRecyclerAdapter<>(R.layout.side_product_item, SideProductHolder.class);
        side_product_rv.setAdapter(side_adapter);
        side_adapter.setData(mData.getOptions());
    }
}
