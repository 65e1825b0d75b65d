/*
 * Follows the same request path as HomeModel for loading orders and getting an order: the map
 * becomes a request body, goes through the Api call, then through RxHelper.handleResultList. It
 * has no push-binding call, matching the narrower NewOrderContract.Model.
 */
package com.obnorel.meals.ui.home.model;

import com.obnorel.meals.api.Api;
import com.obnorel.meals.api.BaseRequest;
import com.obnorel.meals.bean.OrderBean;
import com.obnorel.meals.ui.home.contract.NewOrderContract;
import com.sytator.common.baserx.RxHelper;

import io.reactivex.Observable;

import java.util.Map;

public class NewOrderModel implements NewOrderContract.Model {
    @Override
    public Observable<OrderBean> load(Map<String, String> map) {

        return Api.getDefault().order(BaseRequest.getRequestBody(map))
                .compose(RxHelper.handleResultList());

    }

    @Override
    public Observable<Object> orderGet(Map<String, String> map) {

        return Api.getDefault().orderGet(BaseRequest.getRequestBody(map))
                .compose(RxHelper.handleResultList());

    }


}
