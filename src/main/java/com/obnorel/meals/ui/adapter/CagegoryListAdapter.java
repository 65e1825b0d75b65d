/*
 * Binds each CategoryBean to a swipeable row. Dragging from the right edge reveals bottom_wrapper
 * underneath, and taps on bottom_wrapper or sufce go to whatever child-click listener the owner
 * registers on this adapter. The name shown is the text LanguageUtil.getZhEn returns for the
 * bean's zh_cn, en and de names.
 */
package com.obnorel.meals.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.obnorel.meals.R;
import com.obnorel.meals.bean.CategoryBean;
import com.sytator.common.commonutils.LanguageUtil;

import java.util.List;

public class CagegoryListAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {


    Context context;
    public CagegoryListAdapter(int layoutResId, List<CategoryBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        helper.addOnClickListener(R.id.bottom_wrapper)
                .addOnClickListener(R.id.sufce);
        SwipeLayout swipeLayout = helper.getView(R.id.swipelayout);
        // LayDown keeps the revealed bottom view fixed while the surface slides over it.
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, helper.getView(R.id.bottom_wrapper));

        helper.setText(R.id.category_name, LanguageUtil.getZhEn(context, item.getName_zh_cn(), item.getName_en(),item.getName_de()));
    }
}
