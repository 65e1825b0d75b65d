/*
 * Binds one ConfigItem to a list row and reports taps on it. setData writes the item's name_zh_cn
 * text into the name view and shows the check image only when the item is checked. A tap on
 * layout_item passes the row's position to the itemOnClick callback inherited from BaseHolder.
 */
package com.obnorel.meals.ui.user.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.meals.R;
import com.obnorel.meals.bean.ConfigItem;
import com.sytator.common.base.BaseHolder;

public class ConfigHolder extends BaseHolder<ConfigItem> {
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.check_img)
    ImageView check_img;


    public ConfigHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ConfigItem mData, int position) {
        super.setData(mData, position);
        name.setText(mData.getName_zh_cn());

        // INVISIBLE rather than GONE keeps the image's space, so the name stays put whether or not
        // the row is checked.
        if (mData.isCheck())
            check_img.setVisibility(View.VISIBLE);
        else
            check_img.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.layout_item})
    void onClickbt(View view) {
        switch (view.getId()) {
            case R.id.layout_item:
                itemOnClick.onClickCallbaclk(position);
                break;
        }
    }
}
