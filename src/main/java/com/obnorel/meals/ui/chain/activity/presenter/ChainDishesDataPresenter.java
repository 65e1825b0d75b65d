/*
 * Relays a dish data request: getDetailsRequest subscribes to the model's load with an
 * RxSubscriber built from mContext, false and mRxManage, then forwards a result to the view's
 * getDishesDataSuccess or the error message to showErrorTip.
 */
package com.obnorel.meals.ui.chain.activity.presenter;

import com.obnorel.meals.bean.DishesBean;
import com.obnorel.meals.ui.chain.activity.contract.ChainDishesDataContract;
import com.sytator.common.baserx.RxSubscriber;

import java.util.Map;

public class ChainDishesDataPresenter extends ChainDishesDataContract.Presenter {

    @Override
    public void getDetailsRequest(Map<String, String> options) {
        mModel.load(options).subscribe(new RxSubscriber<DishesBean>(mContext, false ,mRxManage) {
            @Override
            protected void _onNext(DishesBean dishesBean) {
                mView.getDishesDataSuccess(dishesBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }
}
