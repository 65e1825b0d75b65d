/*
 * Lets the user pick a server region and then routes to the right start screen. A tap stores the
 * choice (1 for tv_de, 0 for tv_zh) and switches the static ApiConstants.BASE_HOST. The first
 * stored user then decides the next screen: no user or an empty token goes to LoginActivity,
 * account type "4" goes to ChainMainActivity, and any other type goes to MainActivity.
 */
package com.obnorel.meals.ui.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.meals.R;
import com.obnorel.meals.api.ApiConstants;
import com.obnorel.meals.bean.UserBean;
import com.obnorel.meals.utils.GreenDaoManager;
import com.obnorel.meals.utils.SharePreferenceUtil;
import com.sytator.common.base.BaseActivity;

public class ChoiceCountryActivity extends BaseActivity {

    @BindView(R.id.tv_de)
    TextView tvDe;
    @BindView(R.id.tv_zh)
    TextView tvZh;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_country;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.tv_de, R.id.tv_zh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_de:
                SharePreferenceUtil.saveCountry(1);
                // BASE_HOST is static, so the change holds for every later read of it in this
                // process, not just for this screen.
                ApiConstants.BASE_HOST = ApiConstants.BASE_DE;
                break;
            case R.id.tv_zh:
                SharePreferenceUtil.saveCountry(0);
                ApiConstants.BASE_HOST = ApiConstants.BASE_CHINA;
                break;
        }
        // limit(1).unique() yields the single first stored user, or null when the table is empty,
        // which is handled as not logged in.
        UserBean userBean = GreenDaoManager.getInstance().getNewSession().getUserBeanDao().queryBuilder().limit(1).unique();
        if (userBean == null || TextUtils.isEmpty(userBean.getToken())) {
            // 未登录
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            if (userBean.getAccount_type().equals("4")){

                startActivity(new Intent(this, ChainMainActivity.class));

            }else {

                startActivity(new Intent(this, MainActivity.class));

            }

        }

        // Finishing removes this screen from the back stack, so Back from the next screen does not
        // return to the region choice.
        finish();
    }
}
