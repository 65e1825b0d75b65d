/*
 * Collects an email and password, logs in through LoginPresenter, then registers the device for
 * JPush before leaving the screen. The calls run in order: the login button sends LoginRequest,
 * returnLogin stores the account and sends JpushRequest, and only bindJpushSuccess opens the next
 * activity. That activity is ChainMainActivity for account type "4" and MainActivity for any other
 * type. A failure at either step only shows a toast through showErrorTip and leaves the user on
 * this screen.
 */
package com.obnorel.meals.ui.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.obnorel.meals.R;
import com.obnorel.meals.app.MyApplication;
import com.obnorel.meals.bean.UserBean;
import com.obnorel.meals.greendao.UserBeanDao;
import com.obnorel.meals.ui.main.contract.LoginContract;
import com.obnorel.meals.ui.main.model.LoginModel;
import com.obnorel.meals.ui.main.presenter.LoginPresenter;
import com.obnorel.meals.utils.DeviceUtils;
import com.obnorel.meals.utils.GreenDaoManager;
import com.obnorel.meals.utils.SharePreferenceUtil;
import com.sytator.common.base.BaseActivity;
import com.sytator.common.commonutils.ToastUitl;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {


    @BindView(R.id.left_menu_tv)
    TextView left_menu_tv;
    @BindView(R.id.account_et)
    EditText account_et;
    @BindView(R.id.password_et)
    EditText password_et;
    /**
     * Set in returnLogin and read in bindJpushSuccess, so the routing depends on the login reply
     * having arrived first.
     */
    private String account_type;

    @Override
    public int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, which its requests and callbacks use.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        left_menu_tv.setText(R.string.login);
    }

    @OnClick({R.id.login_bt})
    void onClickBt(View view) {
        switch (view.getId()) {
            case R.id.login_bt:
                // An empty account or password stops here, with no message and no request.
                if (account_et.getText() == null || account_et.getText().toString().isEmpty()) {

                    return;
                }
                if (password_et.getText() == null || password_et.getText().toString().isEmpty()) {

                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("email", account_et.getText().toString());
                params.put("password", password_et.getText().toString());
                mPresenter.LoginRequest(params);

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
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnLogin(UserBean user) {

        // The account type is stored as an int in preferences but kept as the returned string in
        // account_type for the "4" check. A non-numeric type would make Integer.valueOf throw
        // NumberFormatException here.
        SharePreferenceUtil.saveAccountType(Integer.valueOf(user.getAccount_type()));

        account_type = user.getAccount_type();

        UserBeanDao mUserBeanDao = GreenDaoManager.getInstance().getNewSession().getUserBeanDao();

        // Reuses the first stored user when there is one, otherwise a new bean.
        // ChoiceCountryActivity later reads this first row and its token to decide whether the
        // user is logged in.
        UserBean userBean = mUserBeanDao.queryBuilder().limit(1).unique();

        if (userBean == null) {
            userBean = new UserBean();
        }
        userBean.setUid(user.getUid());
        userBean.setToken(user.getToken());
        userBean.setAccount_type(user.getAccount_type());
        userBean.setIsCycle(true);
        mUserBeanDao.insertOrReplace(userBean);

        Map<String, String> params = new HashMap<>();
        // Sends this install's JPush registration id together with a device id from DeviceUtils
        // for the push binding.
        params.put("jpid", JPushInterface.getRegistrationID(MyApplication.mContext));
        params.put("device_code", DeviceUtils.getUniqueId(this));
        mPresenter.JpushRequest(params); //绑定极光推送


    }

    @Override
    public void bindJpushSuccess() {

        // Uses the string type saved in returnLogin: "4" leads to the chain screen, and every
        // other value leads to the main screen.
        if (account_type.equals("4")) {
            startActivity(new Intent(this, ChainMainActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
    }
}
