/*
 * Builds the two ClosedContract model calls as Observables for ClosedPresenter to subscribe to.
 * getConfig loads a ConfigBean through RxHelper.handleResult, and close sends the caller's map to
 * the server.
 */
package com.obnorel.meals.ui.user.model;

import com.obnorel.meals.api.Api;
import com.obnorel.meals.api.BaseRequest;
import com.obnorel.meals.bean.ConfigBean;
import com.obnorel.meals.ui.user.contract.ClosedContract;
import com.sytator.common.baserx.RxHelper;

import io.reactivex.Observable;

import java.util.Map;

public class ClosedModel implements ClosedContract.Model {

    @Override
    public Observable<ConfigBean> getConfig() {
        return Api.getDefault().config()
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<Object> close(Map<String, String> data) {
        // BaseRequest.getRequestBody turns the map into the request body; UserModel's openEnd and
        // close post to this same endpoint.
        return Api.getDefault().openEnd(BaseRequest.getRequestBody(data))
                .compose(RxHelper.<Object>handleResultList());
    }

}
