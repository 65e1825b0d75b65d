/*
 * Connects UserContract's model to its view through three independent requests. Request loads the
 * Merchant and hands it to MerchantSuccess. RequestOpenEnd and RequestClose forward the caller's
 * map to the model and then signal OpenEndSuccess or CloseSuccess. Every subscriber is built from
 * the inherited mContext and mRxManage, every failure is shown through showErrorTip, and no state
 * is kept between calls.
 */
package com.obnorel.meals.ui.user.presenter;

import com.obnorel.meals.bean.Merchant;
import com.obnorel.meals.ui.user.contract.UserContract;
import com.sytator.common.baserx.RxSubscriber;

import java.util.Map;

public class UserPresenter extends UserContract.Presenter{

    @Override
    public void Request() {
        mModel.getMerchant()
                .subscribe(new RxSubscriber<Merchant>(mContext, false,mRxManage) {
                    @Override
                    protected void _onNext(Merchant merchant) {
                        mView.MerchantSuccess(merchant);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                });
    }

    @Override
    public void RequestOpenEnd(Map<String, String> data) {
        // The model's openEnd and close post to the same endpoint, so which view callback fires
        // depends only on which request method the caller used.
        mModel.openEnd(data)
                .subscribe(new RxSubscriber<Object>(mContext, false,mRxManage) {
                    @Override
                    protected void _onNext(Object result) {
                        mView.OpenEndSuccess();

                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                });
    }

    @Override
    public void RequestClose(Map<String, String> data) {
        // The result object is ignored; only the arrival of an emission matters for CloseSuccess.
        mModel.close(data)
                .subscribe(new RxSubscriber<Object>(mContext, false,mRxManage) {
                    @Override
                    protected void _onNext(Object result) {
                        mView.CloseSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                });
    }
}
