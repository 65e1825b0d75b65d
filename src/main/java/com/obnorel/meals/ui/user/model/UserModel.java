/*
 * Supplies the UserContract model calls as Observables for UserPresenter. getMerchant loads the
 * Merchant details, while openEnd and close each wrap the caller's map in a request body.
 * Single-object replies go through RxHelper.handleResult, and the map-based calls go through
 * handleResultList.
 */
package com.obnorel.meals.ui.user.model;

import com.obnorel.meals.api.Api;
import com.obnorel.meals.api.BaseRequest;
import com.obnorel.meals.bean.Merchant;
import com.obnorel.meals.ui.user.contract.UserContract;
import com.sytator.common.baserx.RxHelper;

import io.reactivex.Observable;

import java.util.Map;

public class UserModel implements UserContract.Model {

    @Override
    public Observable<Merchant> getMerchant() {
        return Api.getDefault().merchantDetails()
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<Object> openEnd(Map<String, String> data) {
        return Api.getDefault().openEnd(BaseRequest.getRequestBody(data))
                .compose(RxHelper.<Object>handleResultList());
    }

    @Override
    public Observable<Object> close(Map<String, String> data) {
        // This posts to the same openEnd endpoint as openEnd, so the two calls differ only in the
        // map the caller builds.
        return Api.getDefault().openEnd(BaseRequest.getRequestBody(data))
                .compose(RxHelper.<Object>handleResultList());
    }

}
