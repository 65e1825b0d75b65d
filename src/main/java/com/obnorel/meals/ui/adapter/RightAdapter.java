/*
 * Renders each CategoryProductBean as a product row whose look follows its published flag. A value
 * of "1" gives a white row, a yellow c_down button and the make_offline label; any other value
 * gives a gray_bg_9 row, a gray button and the make_online label. Price, image, localized name and
 * sell-clear label come from the bean. Taps on c_down and tv_clear are only registered here and
 * reach the child-click listener the owner sets.
 */
package com.obnorel.meals.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.meals.R;
import com.obnorel.meals.bean.CategoryProductBean;
import com.obnorel.meals.utils.GlideImgManager;
import com.sytator.common.commonutils.LanguageUtil;

import java.util.List;

public class RightAdapter extends BaseQuickAdapter<CategoryProductBean, BaseViewHolder> {
    Context context;
    public RightAdapter(int layoutResId, @Nullable List<CategoryProductBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryProductBean item) {
        // getPublished is compared three times with equals, so it must be non-null for every item.
        helper.setBackgroundRes(R.id.c_down, item.getPublished().equals("1") ?
                R.drawable.shape_yellow_c_b : R.drawable.shape_gray_c_b)
                .setBackgroundColor(R.id.layout_right_itme, item.getPublished().equals("1") ?
                        context.getResources().getColor(R.color.white)
                        : context.getResources().getColor(R.color.gray_bg_9))
                .setText(R.id.c_money, item.getPrice())
                .addOnClickListener(R.id.c_down)
                .setText(R.id.c_down, item.getPublished().equals("1") ? context.getResources().getString(R.string.make_offline) : context.getResources().getString(R.string.make_online));
        GlideImgManager.glideLoader(item.getImage(), helper.getView(R.id.c_img));
        helper.setText(R.id.c_name, LanguageUtil.getZhEn(context, item.getName_zh_cn(), item.getName_en(), item.getName_de()));


        // Only is_sell_clear equal to 1 selects yiguqing; every other value, including 0, shows
        // guqing.
        helper.setText(R.id.tv_clear,item.getIs_sell_clear()==1?context.getResources().getString(R.string.yiguqing):context.getResources().getString(R.string.guqing))
                .addOnClickListener(R.id.tv_clear);
    }
}
