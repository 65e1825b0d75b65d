/*
 * Drives the new-orders screen's load and get requests and wraps each in a loading dialog. The
 * dialog is shown before subscribing and dismissed in both _onNext and _onError, so it closes
 * whether the request succeeds or fails with an error.
 */
package com.obnorel.meals.ui.home.presenter;

import com.obnorel.meals.bean.OrderBean;
import com.obnorel.meals.ui.home.contract.NewOrderContract;
import com.sytator.common.baserx.RxSubscriber;

import java.util.Map;

public class NewOrderPresenter extends NewOrderContract.Presenter {
    @Override
    public void OrderRequest(Map<String, String> params) {

        mView.showLoadingDialog();

        mModel.load(params).subscribe(new RxSubscriber<OrderBean>(mContext, false, mRxManage) {
            @Override
            protected void _onNext(OrderBean orderBean) {

                // On success the list is handed to the view before the dialog closes; on error the
                // dialog closes before the tip is shown.
                mView.returnOrder(orderBean);

                mView.dismissLoadingDialog();

            }

            @Override
            protected void _onError(String message) {
                mView.dismissLoadingDialog();

                mView.showErrorTip(message);

            }
        });

    }

    @Override
    public void OrderGet(Map<String, String> params) {
        mView.showLoadingDialog();

        mModel.orderGet(params).subscribe(new RxSubscriber<Object>(mContext, false, mRxManage) {
            @Override
            protected void _onNext(Object result) {

                mView.orderGetSuccess();
                mView.dismissLoadingDialog();

            }

            @Override
            protected void _onError(String message) {
                mView.dismissLoadingDialog();

                mView.showErrorTip(message);

            }
        });

    }


}
