/*
 * Loads order details for the order-details presenter. load turns the parameter map into a request
 * body with BaseRequest.getRequestBody, sends it through Api's details call and composes
 * RxHelper.handleResult, so subscribers receive an OrderDetailsBean.
 */
package com.obnorel.meals.ui.order.model;

import com.obnorel.meals.api.Api;
import com.obnorel.meals.api.BaseRequest;
import com.obnorel.meals.bean.OrderDetailsBean;
import com.obnorel.meals.ui.order.contract.OrderDetailsContract;
import com.sytator.common.baserx.RxHelper;

import io.reactivex.Observable;

import java.util.Map;

public class OrderDetailsModel implements OrderDetailsContract.Model {
    @Override
    public Observable<OrderDetailsBean> load(Map<String, String> map) {
        return Api.getDefault()
                .details(BaseRequest.getRequestBody(map))
                .compose(RxHelper.handleResult());
    }
}
