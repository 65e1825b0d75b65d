/*
 * Connects ResetContract's model to its view. RequestReSet submits the caller's map through the
 * model's reSet call and then calls reSetSuccess. LogOutRequest calls the model's logOut and then
 * the view's LogOut. In both, the emitted result object is ignored, and an error arrives as a
 * message string shown with showErrorTip.
 */
package com.obnorel.meals.ui.user.presenter;

import com.obnorel.meals.ui.user.contract.ResetContract;
import com.sytator.common.baserx.RxSubscriber;

import java.util.Map;

public class ResetPresenter extends ResetContract.Presenter{

    @Override
    public void RequestReSet(Map<String, String> data) {
        mModel.reSet(data)
                .subscribe(new RxSubscriber<Object>(mContext, false,mRxManage) {
                    @Override
                    protected void _onNext(Object result) {
                        mView.reSetSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                });
    }

    @Override
    public void LogOutRequest() {
        mModel.logOut().subscribe(new RxSubscriber<Object>(mContext, false,mRxManage) {
            @Override
            protected void _onNext(Object result) {
                mView.LogOut();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }
}
