/*
 * Subscribes to the model's two Observables and forwards their outcomes to the view: a user from
 * load goes to returnLogin, any value from bindJpush triggers bindJpushSuccess, and either failure
 * becomes showErrorTip with its message. Each subscriber gets mContext, false and mRxManage, and
 * mModel, mView and mContext must be set before either request is made.
 */
package com.obnorel.meals.ui.main.presenter;

import com.obnorel.meals.bean.UserBean;
import com.obnorel.meals.ui.main.contract.LoginContract;
import com.sytator.common.baserx.RxSubscriber;

import java.util.Map;

public class LoginPresenter extends LoginContract.Presenter {
    @Override
    public void LoginRequest(Map<String, String> map) {
        mModel.load(map).subscribe(new RxSubscriber<UserBean>(mContext, false, mRxManage) {
            @Override
            protected void _onNext(UserBean userBean) {
                mView.returnLogin(userBean);

            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }

    @Override
    public void JpushRequest(Map<String, String> map) {
        mModel.bindJpush(map).subscribe(new RxSubscriber<Object>(mContext, false, mRxManage) {
            @Override
            protected void _onNext(Object result) {
                mView.bindJpushSuccess();

            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });

    }

}
