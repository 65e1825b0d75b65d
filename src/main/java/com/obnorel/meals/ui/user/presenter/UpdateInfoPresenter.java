/*
 * Connects UpdateInfoContract's model to its view. RequestUpdate forwards the caller's map to the
 * model's updateInfo Observable. On an emission it calls the view's Success and ignores the result
 * object; on failure it calls showErrorTip with the error message.
 */
package com.obnorel.meals.ui.user.presenter;

import com.obnorel.meals.ui.user.contract.UpdateInfoContract;
import com.sytator.common.baserx.RxSubscriber;

import java.util.Map;

public class UpdateInfoPresenter extends UpdateInfoContract.Presenter {

    @Override
    public void RequestUpdate(Map<String, String> data) {
        mModel.updateInfo(data)
                .subscribe(new RxSubscriber<Object>(mContext, false,mRxManage) {
                    @Override
                    protected void _onNext(Object result) {
                        mView.Success();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                });
    }

}
