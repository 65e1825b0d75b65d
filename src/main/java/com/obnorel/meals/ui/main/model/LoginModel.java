/*
 * Turns each request map into a request body with BaseRequest and sends it through the Api
 * service, load to the login call and bindJpush to the bindJpuish call. RxHelper's handleResult
 * and handleResultList transform the two responses before the presenter subscribes.
 */
package com.obnorel.meals.ui.main.model;

import com.obnorel.meals.api.Api;
import com.obnorel.meals.api.BaseRequest;
import com.obnorel.meals.bean.UserBean;
import com.obnorel.meals.ui.main.contract.LoginContract;
import com.sytator.common.baserx.RxHelper;

import io.reactivex.Observable;

import java.util.Map;

public class LoginModel implements LoginContract.Model {

    @Override
    public Observable<UserBean> load(Map<String, String> map) {
        return Api.getDefault()
                .login(BaseRequest.getRequestBody(map))
                .compose(RxHelper.<UserBean>handleResult());
    }

    @Override
    public Observable<Object> bindJpush(Map<String, String> map) {
        return Api.getDefault()
                .bindJpuish(BaseRequest.getRequestBody(map))
                .compose(RxHelper.<Object>handleResultList());
    }
}
