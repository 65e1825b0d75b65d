/*
 * Callbacks OperationData.orderLists uses to deliver order details or report failure.
 */
package com.obnorel.meals.ui.operation.view;

import com.obnorel.meals.bean.OrderDetailsBean;

import java.util.List;

public interface OrderListView {


    void GetOrderListSuccess(List<OrderDetailsBean> orderList);

    void GetOrderListError();
}
