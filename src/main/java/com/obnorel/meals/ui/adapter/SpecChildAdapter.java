/*
 * Binds one option group's products into adapter_spec_child rows that show the zh_cn name and the
 * amount. The change_option label reads make_online for products at "0" and make_offline
 * otherwise. Taps on change_option and bt_edit_spec are only registered here; SpecAdapter's
 * child-click listener handles them.
 */
package com.obnorel.meals.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.meals.R;
import com.obnorel.meals.bean.OptionBean;

import java.util.List;

public class SpecChildAdapter extends BaseQuickAdapter<OptionBean.ProductBean, BaseViewHolder> {
    Context context;
    /**
     * The parent group's published flag, fixed when SpecAdapter builds this adapter.
     */
    String published;
    public SpecChildAdapter(@Nullable List<OptionBean.ProductBean> data, Context context, String published) {
        super(R.layout.adapter_spec_child, data);
        this.context = context;
        this.published=published;
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionBean.ProductBean item) {
        helper.addOnClickListener(R.id.change_option)
                .setText(R.id.change_option, item.getPublished().equals("0")? context.getResources().getString(R.string.make_online):context.getResources().getString(R.string.make_offline))
        .setText(R.id.input_1,item.getName_zh_cn())
                .setText(R.id.input_2,item.getAmount())
        .addOnClickListener(R.id.bt_edit_spec);

        // The row tint is set only while the parent group is "1"; otherwise this method leaves the
        // background of change_bg_layout untouched.
        if (published.equals("1")){//修改上下架
            helper.setBackgroundColor(R.id.change_bg_layout, item.getPublished().equals("0")?
                    context.getResources().getColor(R.color.gray_bg_9): context.getResources().getColor(R.color.white));
        }

    }
}
