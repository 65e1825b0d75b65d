/*
 * Fetches dish data: the option map becomes a request body via BaseRequest.getRequestBody, goes
 * out through the API's linkageProduct call, and the reply passes through RxHelper.handleResult to
 * give an Observable of DishesBean.
 */
package com.obnorel.meals.ui.chain.activity.model;

import com.obnorel.meals.api.Api;
import com.obnorel.meals.api.BaseRequest;
import com.obnorel.meals.bean.DishesBean;
import com.obnorel.meals.ui.chain.activity.contract.ChainDishesDataContract;
import com.sytator.common.baserx.RxHelper;

import io.reactivex.Observable;

import java.util.Map;

public class ChainDishesDataModel implements ChainDishesDataContract.Model {

    @Override
    public Observable<DishesBean> load(Map<String, String> options) {
        return Api.getDefault().linkageProduct(BaseRequest.getRequestBody(options))
                .compose(RxHelper.<DishesBean>handleResult());
    }

}
