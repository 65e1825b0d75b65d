/*
 * Runs the home screen's three requests through the model and reports each outcome to the view. On
 * success it calls the matching view callback: returnOrder with the loaded OrderBean,
 * orderGetSuccess, or bindJpushSuccess. Any failure goes to showErrorTip with its message. Unlike
 * NewOrderPresenter, it shows no loading dialog. Each subscriber is given mRxManage. mModel and
 * mView must already be set, as LoginActivity does with setVM, or these calls fail with a
 * NullPointerException.
 */
package com.obnorel.meals.ui.home.presenter;

import com.obnorel.meals.bean.OrderBean;
import com.obnorel.meals.ui.home.contract.HomeContract;
import com.sytator.common.baserx.RxSubscriber;

import java.util.Map;

public class HomePresenter extends HomeContract.Presenter {
    @Override
    public void OrderRequest(Map<String, String> params) {

        mModel.load(params).subscribe(new RxSubscriber<OrderBean>(mContext, false, mRxManage) {
            @Override
            protected void _onNext(OrderBean orderBean) {

                mView.returnOrder(orderBean);

            }

            @Override
            protected void _onError(String message) {

                mView.showErrorTip(message);

            }
        });

    }

    @Override
    public void OrderGet(Map<String, String> params) {

        // The result body is ignored; only the fact that the request succeeded reaches the view.
        mModel.orderGet(params).subscribe(new RxSubscriber<Object>(mContext, false, mRxManage) {
            @Override
            protected void _onNext(Object result) {

                mView.orderGetSuccess();

            }

            @Override
            protected void _onError(String message) {

                mView.showErrorTip(message);

            }
        });

    }

    @Override
    public void JpushRequest(Map<String, String> params) {


        mModel.bindJpush(params) .subscribe(new RxSubscriber<Object>(mContext, false, mRxManage) {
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
