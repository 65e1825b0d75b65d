/*
 * Relays a store list request: getDetailsRequest subscribes to the model's load with an
 * RxSubscriber built from mContext, false and mRxManage, then forwards a result to the view's
 * getStoreListSuccess or the error message to showErrorTip.
 */
package com.obnorel.meals.ui.chain.activity.presenter;

import com.obnorel.meals.bean.ChainStoreListBean;
import com.obnorel.meals.ui.chain.activity.contract.ChainStoreContract;
import com.sytator.common.baserx.RxSubscriber;

import java.util.Map;

public class ChainStorePresenter extends ChainStoreContract.Presenter {

    @Override
    public void getDetailsRequest(Map<String, String> options) {
        mModel.load(options).subscribe(new RxSubscriber<ChainStoreListBean>(mContext, false ,mRxManage) {
            @Override
            protected void _onNext(ChainStoreListBean storeListBean) {
                mView.getStoreListSuccess(storeListBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }
}
