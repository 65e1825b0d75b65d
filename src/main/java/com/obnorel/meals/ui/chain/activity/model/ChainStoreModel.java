/*
 * Fetches the chain store list: the option map becomes a request body via
 * BaseRequest.getRequestBody, goes out through the API's linkageList call, and the reply passes
 * through RxHelper.handleResult to give an Observable of ChainStoreListBean.
 */
package com.obnorel.meals.ui.chain.activity.model;

import com.obnorel.meals.api.Api;
import com.obnorel.meals.api.BaseRequest;
import com.obnorel.meals.bean.ChainStoreListBean;
import com.obnorel.meals.ui.chain.activity.contract.ChainStoreContract;
import com.sytator.common.baserx.RxHelper;

import io.reactivex.Observable;

import java.util.Map;

public class ChainStoreModel implements ChainStoreContract.Model {

    @Override
    public Observable<ChainStoreListBean> load(Map<String, String> options) {
        return Api.getDefault().linkageList(BaseRequest.getRequestBody(options))
                .compose(RxHelper.<ChainStoreListBean>handleResult());
    }

}
