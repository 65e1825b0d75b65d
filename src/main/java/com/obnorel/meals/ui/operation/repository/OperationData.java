/*
 * Fetches operations data (daily statistics, completed orders, category and product lists, order
 * lists) and sends product listing and stock-clearing changes. Every method enqueues one call
 * through Api.getDefault() and returns at once. Results reach the screen only through the view
 * interface passed in. Calls whose body is a BaseRespose count as successful only when both the
 * HTTP status and the body's success flag hold. The two list calls wrapped in OBaseResposeList
 * look at the HTTP status alone. No state is kept between calls, so requests may overlap and their
 * callbacks can arrive in any order.
 */
package com.obnorel.meals.ui.operation.repository;

import com.obnorel.meals.api.Api;
import com.obnorel.meals.api.BaseRequest;
import com.obnorel.meals.api.OBaseResposeList;
import com.obnorel.meals.bean.CategoryBean;
import com.obnorel.meals.bean.CategoryProductBean;
import com.obnorel.meals.bean.OrderBean;
import com.obnorel.meals.bean.OrderCountBean;
import com.obnorel.meals.ui.operation.view.ManageView;
import com.obnorel.meals.ui.operation.view.OperationView;
import com.obnorel.meals.ui.operation.view.OrderListView;
import com.sytator.common.basebean.BaseRespose;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OperationData {

    /**
     * 坑位统计接口
     *
     * @param params
     * @param operationView
     */
    public static void statistical(Map<String, String> params, final OperationView operationView) {

        Api.getDefault().statistical(BaseRequest.getRequestBody(params)).enqueue(new Callback<BaseRespose<OrderCountBean>>() {
            @Override

            public void onResponse(Call<BaseRespose<OrderCountBean>> call, Response<BaseRespose<OrderCountBean>> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // The view receives only the inner list from the OrderCountBean, not the bean
                    // itself, unlike complete below.
                    operationView.getStatisticalSuccess(response.body().getData().getList());
                } else {
                    operationView.getStatisticalError();
                }
            }

            @Override
            public void onFailure(Call<BaseRespose<OrderCountBean>> call, Throwable t) {
                // Network or parsing failures end here, giving the view the same error call as a
                // rejected reply.
                operationView.getStatisticalError();
            }
        });

    }

    /**
     * 获取成交订单
     *
     * @param operationView
     */
    public static void complete(final OperationView operationView) {

        // This call takes no parameters, so no request body is built.
        Api.getDefault().complete().enqueue(new Callback<BaseRespose<OrderCountBean>>() {
            @Override

            public void onResponse(Call<BaseRespose<OrderCountBean>> call, Response<BaseRespose<OrderCountBean>> response) {

                if (response.isSuccessful() && response.body().isSuccess()) {
                    // The whole OrderCountBean is passed on, so the view reads whatever fields it
                    // needs.
                    operationView.getCompleteSuccess(response.body().getData());
                } else {
                    operationView.getCompleteError();
                }

            }

            @Override
            public void onFailure(Call<BaseRespose<OrderCountBean>> call, Throwable t) {
                operationView.getCompleteError();
            }
        });

    }

    /**
     * 分类列表
     *
     * @param manageView
     */
    public static void categories(final ManageView manageView) {

        Api.getDefault().categories().enqueue(new Callback<OBaseResposeList<CategoryBean>>() {
            @Override

            public void onResponse(Call<OBaseResposeList<CategoryBean>> call, Response<OBaseResposeList<CategoryBean>> response) {
                // Success is judged by HTTP status alone. No flag in the body is checked here, so
                // any 2xx reply goes to getCategorySuccess with the body's data.
                if (response.isSuccessful()) {
                    manageView.getCategorySuccess(response.body().getData());
                } else {
                    manageView.getCategoryError();
                }
            }

            @Override
            public void onFailure(Call<OBaseResposeList<CategoryBean>> call, Throwable t) {
                manageView.getCategoryError();
            }
        });

    }

    /**
     * 商品列表
     *
     * @param params
     * @param manageView
     */
    public static void product(Map<String, String> params, final ManageView manageView) {

        // params go in the request body. As in categories, the reply's data list is handed on for
        // any successful HTTP status.
        Api.getDefault().product(BaseRequest.getRequestBody(params)).enqueue(new Callback<OBaseResposeList<CategoryProductBean>>() {
            @Override

            public void onResponse(Call<OBaseResposeList<CategoryProductBean>> call, Response<OBaseResposeList<CategoryProductBean>> response) {
                if (response.isSuccessful()) {
                    manageView.getProductSuccess(response.body().getData());
                } else {
                    manageView.getProductError();
                }
            }

            @Override
            public void onFailure(Call<OBaseResposeList<CategoryProductBean>> call, Throwable t) {
                manageView.getProductError();
            }
        });

    }

    /**
     * 上下架
     *
     * @param params
     * @param manageView
     */
    public static void changeProduct(Map<String, Object> params, final ManageView manageView) {

        // This method takes a Map<String, Object> rather than strings, so non-string values can be
        // passed to BaseRequest.getRequestBody.
        Api.getDefault().changeProduct(BaseRequest.getRequestBody(params)).enqueue(new Callback<BaseRespose>() {
            @Override

            public void onResponse(Call<BaseRespose> call, Response<BaseRespose> response) {
                // Both the HTTP status and the body flag must pass for the listing change to be
                // reported as done.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    manageView.changeProductSuccess();
                } else {
                    manageView.changeProductError();
                }
            }

            @Override
            public void onFailure(Call<BaseRespose> call, Throwable t) {
                manageView.changeProductError();
            }
        });

    }

    /**
     * 清空库存
     *
     * @param params
     * @param manageView
     */
    public static void clearProduct(Map<String, Object> params, final ManageView manageView) {

        // A network failure is ignored in onFailure, so the view is told only when clearing
        // succeeds.
        Api.getDefault().clearProduct(BaseRequest.getRequestBody(params)).enqueue(new Callback<BaseRespose>() {
            @Override

            public void onResponse(Call<BaseRespose> call, Response<BaseRespose> response) {
                // ManageView has no error callback for clearing stock, so a refusal reports nothing.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    manageView.clearProductSuccess();
                }
            }

            @Override
            public void onFailure(Call<BaseRespose> call, Throwable t) {

            }
        });

    }


    /**
     * Sends params as the request body and passes getData().getOrderList() from the reply to the
     * view. HTTP errors, a false success flag and network failures all call GetOrderListError.
     */
    public static void orderLists(Map<String, Object> params, final OrderListView orderListView) {

        Api.getDefault().orderLists(BaseRequest.getRequestBody(params)).enqueue(new Callback<BaseRespose<OrderBean>>() {
            @Override

            public void onResponse(Call<BaseRespose<OrderBean>> call, Response<BaseRespose<OrderBean>> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    orderListView.GetOrderListSuccess(response.body().getData().getOrderList());
                } else {
                    orderListView.GetOrderListError();
                }
            }

            @Override
            public void onFailure(Call<BaseRespose<OrderBean>> call, Throwable t) {
                orderListView.GetOrderListError();
            }
        });

    }
}
