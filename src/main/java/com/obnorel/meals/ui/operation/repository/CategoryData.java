/*
 * Sends category delete and update requests to the server and reports each outcome to a view
 * callback. Each method builds a request body from the given map, enqueues the call so it returns
 * at once, and later calls exactly one success or error method on the view. A response counts as
 * success only when the HTTP status is successful and the body's own success flag is set. Other
 * HTTP replies and network failures both go to the error callback.
 */
package com.obnorel.meals.ui.operation.repository;

import android.util.Log;

import com.obnorel.meals.api.Api;
import com.obnorel.meals.api.BaseRequest;
import com.obnorel.meals.ui.operation.view.CategoryView;
import com.obnorel.meals.ui.operation.view.UpdateCategoryView;
import com.sytator.common.basebean.BaseRespose;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 运营 - 分类
 */
public class CategoryData {




    /**
     * 删除分类
     *
     * @param params
     * @param categoryView
     */
    public static void delCategory(Map<String, String> params, final CategoryView categoryView) {

        Api.getDefault().delCategory(BaseRequest.getRequestBody(params)).enqueue(new Callback<BaseRespose>() {
            @Override
            public void onResponse(Call<BaseRespose> call, Response<BaseRespose> response) {
                // An HTTP error such as 404 still arrives in onResponse, so the body's flag is
                // checked alongside the status to send server-side refusals to the error callback.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    categoryView.DelCategorySuccess();
                } else {
                    categoryView.DelCategoryError();
                }
            }

            @Override
            public void onFailure(Call<BaseRespose> call, Throwable t) {
                categoryView.DelCategoryError();
            }
        });
    }


    /**
     * 修改分类
     *
     * @param params
     * @param updateCategoryView
     */
    public static void updateCategory(Map<String, String> params, final UpdateCategoryView updateCategoryView) {

        Api.getDefault().updateCategory(BaseRequest.getRequestBody(params)).enqueue(new Callback<BaseRespose>() {
            @Override
            public void onResponse(Call<BaseRespose> call, Response<BaseRespose> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    Log.i("aaa","成功"+response.body().getError_code());
                    updateCategoryView.updateCategorySuccess();
                } else {
                    updateCategoryView.updateCategoryError();
                }
            }

            @Override
            public void onFailure(Call<BaseRespose> call, Throwable t) {

                // Network errors and unreadable responses arrive here instead of in onResponse.
                Log.i("aaa","失败");
                updateCategoryView.updateCategoryError();
            }
        });
    }

}
