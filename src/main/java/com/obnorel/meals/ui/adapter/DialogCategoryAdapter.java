/*
 * Shows each CategoryBean as a single text row in text_category, using the string
 * LanguageUtil.getZhEn returns for its zh_cn, en and de names with the stored context. No click
 * wiring happens here, so any selection handling belongs to listeners the owner sets on this
 * adapter.
 */
package com.obnorel.meals.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.meals.R;
import com.obnorel.meals.bean.CategoryBean;
import com.sytator.common.commonutils.LanguageUtil;

import java.util.List;

public class DialogCategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    Context context;
    public DialogCategoryAdapter(int layoutResId, @Nullable List<CategoryBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.text_category, LanguageUtil.getZhEn(context, item.getName_zh_cn(), item.getName_en(),item.getName_de()));

    }


}
