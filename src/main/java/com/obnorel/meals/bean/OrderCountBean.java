package com.obnorel.meals.bean;

import java.util.List;

/**
 * 订单统计: today's totals, and one EveryDayData per day of the asked period.
 */
public class OrderCountBean {
    private String total_price;
    private String total_count;
    private List<EveryDayData> list;

    public String getTotal_price() {
        return total_price;
    }

    public String getTotal_count() {
        return total_count;
    }

    public List<EveryDayData> getList() {
        return list;
    }
}
