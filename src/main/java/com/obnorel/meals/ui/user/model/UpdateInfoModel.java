/*
 * Supplies the single UpdateInfoContract model call. updateInfo wraps the caller's map in a
 * request body with BaseRequest.getRequestBody, posts it to the updateInfo endpoint and passes the
 * reply through RxHelper.handleResultList for UpdateInfoPresenter.
 */
package com.obnorel.meals.ui.user.model;

import com.obnorel.meals.api.Api;
import com.obnorel.meals.api.BaseRequest;
import com.obnorel.meals.ui.user.contract.UpdateInfoContract;
import com.sytator.common.baserx.RxHelper;

import io.reactivex.Observable;

import java.util.Map;

public class UpdateInfoModel implements UpdateInfoContract.Model {

    @Override
    public Observable<Object> updateInfo(Map<String, String> data) {
        return Api.getDefault().updateInfo( BaseRequest.getRequestBody(data))
                .compose(RxHelper.<Object>handleResultList());
    }

}
