package com.obnorel.meals.ui.operation.view;

import com.obnorel.meals.bean.EveryDayData;
import com.obnorel.meals.bean.OrderCountBean;

import java.util.List;

/**
 * Callbacks for the operations overview. Statistics arrive as a list of EveryDayData, and completed
 * orders arrive as the whole OrderCountBean.
 */
public interface OperationView {

    /**
     * 统计数据成功回调
     */
    void getStatisticalSuccess(List<EveryDayData> data);

    /**
     * 统计数据失败回调
     */
    void getStatisticalError();


    /**
     * 成交订单数据成功回调
     */
    void getCompleteSuccess(OrderCountBean data);


    /**
     * 成交订单数据失败回调
     */
    void getCompleteError();


}
