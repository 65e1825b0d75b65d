/*
 * Asks the model for order details and passes the result to the view. DetailsRequest subscribes
 * with an RxSubscriber built from mContext, false and mRxManage; a result goes to
 * mView.returnDetails and a failure message goes to mView.showErrorTip. setVM must have supplied
 * mModel and mView before this runs.
 */
package com.obnorel.meals.ui.order.presenter;

import com.obnorel.meals.bean.OrderDetailsBean;
import com.obnorel.meals.ui.order.contract.OrderDetailsContract;
import com.sytator.common.baserx.RxSubscriber;

import java.util.Map;

public class OrderDetailsPresenter extends OrderDetailsContract.Presenter{

    @Override
    public void DetailsRequest(Map<String, String> map) {
        mModel.load(map).subscribe(new RxSubscriber<OrderDetailsBean>(mContext,false,mRxManage) {
            @Override
            protected void _onNext(OrderDetailsBean orderDetailsBean) {
                mView.returnDetails(orderDetailsBean);
            }

            @Override
            protected void _onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }
}
