/*
 * Account screen with back, log-out and reset-password actions. Clicks go to onClickBt: back
 * finishes, log-out asks ResetPresenter for LogOutRequest and reset opens ResetPasswordActivity.
 * When the presenter reports log-out through LogOut, the screen clears the stored token, deletes
 * the saved user records and switches to the login screen. The loading, error and reSetSuccess
 * callbacks have no effect here.
 */
package com.obnorel.meals.ui.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.meals.R;
import com.obnorel.meals.api.BaseInterceptor;
import com.obnorel.meals.ui.main.activity.LoginActivity;
import com.obnorel.meals.ui.user.contract.ResetContract;
import com.obnorel.meals.ui.user.model.ResetModel;
import com.obnorel.meals.ui.user.presenter.ResetPresenter;
import com.obnorel.meals.utils.GreenDaoManager;
import com.sytator.common.base.BaseActivity;

public class AccountInfoActivity extends BaseActivity<ResetPresenter, ResetModel> implements ResetContract.View {

    @BindView(R.id.top_menu_left)
    ImageView top_menu_left;
    @BindView(R.id.left_menu_tv)
    TextView left_menu_tv;

    @Override
    public int getLayoutId() {
        return R.layout.act_account;
    }

    @Override
    public void initPresenter() {
        // The presenter must get this view and the model before any click can call LogOutRequest.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        top_menu_left.setImageResource(R.drawable.back_log);
        left_menu_tv.setText(R.string.placeholder_account);
    }

    @OnClick({R.id.button_logout, R.id.top_menu_left, R.id.reset_password_layout})
    void onClickBt(View view) {
        switch (view.getId()) {
            case R.id.top_menu_left:
                finish();
                break;
            case R.id.button_logout:
                mPresenter.LogOutRequest();
                break;
            case R.id.reset_password_layout:
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;
        }
    }



    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }


    @Override
    public void reSetSuccess() {

    }

    //清除token且删除数据库的数据
    @Override
    public void LogOut() {
        BaseInterceptor.getInstance().clearToken();
        GreenDaoManager.getInstance().getNewSession().getUserBeanDao().deleteAll();
        // The login screen is started before finish, and finish takes this screen away so Back
        // from login does not return to it.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
