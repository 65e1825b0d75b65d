package com.obnorel.meals.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.meals.R;
import com.obnorel.meals.bean.CategoryBean;
import com.sytator.common.commonutils.LanguageUtil;

import java.util.List;

/**
 * Category list of ManageActivity's left pane: one name per row, in the app language. The owner
 * handles the row clicks.
 */
public class LeftAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    public LeftAdapter(int layoutResId, @Nullable List<CategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.text_category, LanguageUtil.getZhEn(helper.itemView.getContext(), item.getName_zh_cn(), item.getName_en(), item.getName_de()));
    }
}
