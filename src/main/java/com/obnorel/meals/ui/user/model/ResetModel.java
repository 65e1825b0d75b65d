/*
 * Supplies the ResetContract model calls as Observables. reSet posts the caller's map as a request
 * body to the reSetPassword endpoint, and logOut calls the logOut endpoint with no body.
 * ResetPresenter subscribes to each and reports the outcome to its view.
 */
package com.obnorel.meals.ui.user.model;

import com.obnorel.meals.api.Api;
import com.obnorel.meals.api.BaseRequest;
import com.obnorel.meals.ui.user.contract.ResetContract;
import com.sytator.common.baserx.RxHelper;

import io.reactivex.Observable;

import java.util.Map;

public class ResetModel implements ResetContract.Model {

    @Override
    public Observable<Object> reSet(Map<String, String> data) {
        return Api.getDefault().reSetPassword(BaseRequest.getRequestBody(data))
                .compose(RxHelper.<Object>handleResultList());
    }

    @Override
    public Observable<Object> logOut() {
        return Api.getDefault().logOut()
                .compose(RxHelper.<Object>handleResult());
    }
}
