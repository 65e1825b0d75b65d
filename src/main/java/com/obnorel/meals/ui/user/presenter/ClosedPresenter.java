/*
 * Connects ClosedContract's model to its view. Each request method subscribes to one model
 * Observable with an RxSubscriber built from the inherited mContext and mRxManage. A successful
 * emission calls the matching view callback, and an error reaches the view as a message through
 * showErrorTip. The presenter keeps no state of its own, so the two requests may be issued in any
 * order.
 */
package com.obnorel.meals.ui.user.presenter;

import com.obnorel.meals.bean.ConfigBean;
import com.obnorel.meals.ui.user.contract.ClosedContract;
import com.sytator.common.baserx.RxSubscriber;

import java.util.Map;

public class ClosedPresenter extends ClosedContract.Presenter{

    @Override
    public void RequestClose(Map<String, String> data) {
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

    @Override
    public void RequestConfig() {
        mModel.getConfig()
                .subscribe(new RxSubscriber<ConfigBean>(mContext, false,mRxManage) {
                    @Override
                    protected void _onNext(ConfigBean configBean) {

                            // The ConfigBean goes to the view unchanged; the presenter does not
                            // inspect it.
                            mView.ConfigSuccess(configBean);

                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                });
    }
}
