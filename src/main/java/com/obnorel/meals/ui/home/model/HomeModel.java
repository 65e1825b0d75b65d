/*
 * Wraps three API calls for the home screen. Each one turns the parameter map into a request body
 * with BaseRequest.getRequestBody, calls the matching Api endpoint and passes the stream through
 * RxHelper.handleResultList. The stream is then returned for the presenter to subscribe to.
 */
package com.obnorel.meals.ui.home.model;

import com.obnorel.meals.api.Api;
import com.obnorel.meals.api.BaseRequest;
import com.obnorel.meals.bean.OrderBean;
import com.obnorel.meals.ui.home.contract.HomeContract;
import com.sytator.common.baserx.RxHelper;

import io.reactivex.Observable;

import java.util.Map;

public class HomeModel implements HomeContract.Model {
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

    @Override
    public Observable<Object> bindJpush(Map<String, String> map) {
        return Api.getDefault().bindJpuish(BaseRequest.getRequestBody(map))
                .compose(RxHelper.handleResultList());
    }


}
