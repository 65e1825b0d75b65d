/*
 * Loads a product's spec options and saves new specs or spec categories, reporting results to
 * SpecView or AddSpecView. Each method enqueues one call and returns, and the view hears back
 * later. The option list is accepted on HTTP status alone, while both save calls also require the
 * body's success flag.
 */
package com.obnorel.meals.ui.operation.repository;

import com.obnorel.meals.api.Api;
import com.obnorel.meals.api.BaseRequest;
import com.obnorel.meals.api.OBaseResposeList;
import com.obnorel.meals.bean.OptionBean;
import com.obnorel.meals.ui.operation.view.AddSpecView;
import com.obnorel.meals.ui.operation.view.SpecView;
import com.sytator.common.basebean.BaseRespose;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecData {

    public static void productOptionList(Map<String, String> params, final SpecView specView) {

        Api.getDefault().productOptionList(BaseRequest.getRequestBody(params)).enqueue(new Callback<OBaseResposeList<OptionBean>>() {
            @Override

            public void onResponse(Call<OBaseResposeList<OptionBean>> call, Response<OBaseResposeList<OptionBean>> response) {
                // Any 2xx reply delivers the body's OptionBean list without first checking the
                // body for a success flag.
                if (response.isSuccessful()) {
                    specView.getProductOptionListSuccess(response.body().getData());
                } else {
                    specView.getProductOptionListError();
                }
            }

            @Override
            public void onFailure(Call<OBaseResposeList<OptionBean>> call, Throwable t) {
                // Network failures get the same error call as a non-2xx reply.
                specView.getProductOptionListError();
            }
        });

    }


    /**
     * 添加规格
     * @param params
     * @param addSpecView
     */
    public static void saveProductOption(Map<String, String> params, final AddSpecView addSpecView) {

        // This uses the same AddSpecView callbacks as saveProductOptionCategroy, so a view that
        // starts both requests cannot tell from the callback which one finished.
        Api.getDefault().saveProductOption(BaseRequest.getRequestBody(params)).enqueue(new Callback<BaseRespose>() {
            @Override
            public void onResponse(Call<BaseRespose> call, Response<BaseRespose> response) {

                if (response.isSuccessful() && response.body().isSuccess()) {
                    addSpecView.addSpecSuccess();
                } else {
                    addSpecView.assSpecError();
                }

            }

            @Override
            public void onFailure(Call<BaseRespose> call, Throwable t) {
                // Network failures and rejected saves both end in assSpecError.
                addSpecView.assSpecError();
            }
        });

    }

    /**
     * 添加规格分类
     * @param params
     * @param addSpecView
     */
    public static void saveProductOptionCategroy(Map<String, String> params, final AddSpecView addSpecView) {

        // Sends the spec category fields from params. Apart from the endpoint, it matches
        // saveProductOption step for step.
        Api.getDefault().saveProductOptionCategroy(BaseRequest.getRequestBody(params)).enqueue(new Callback<BaseRespose>() {
            @Override
            public void onResponse(Call<BaseRespose> call, Response<BaseRespose> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    addSpecView.addSpecSuccess();
                } else {
                    addSpecView.assSpecError();
                }
            }

            @Override
            public void onFailure(Call<BaseRespose> call, Throwable t) {
                addSpecView.assSpecError();
            }
        });

    }
    
}
