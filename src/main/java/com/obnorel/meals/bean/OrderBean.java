package com.obnorel.meals.bean;

import java.util.List;

/**
 * One page of orders: page as sent back ("1" replaces the list), the server time
 * "yyyy-MM-dd HH:mm:ss" and the orders.
 */
public class OrderBean {
    private String page;
    private String currentTime;
    private List<OrderDetailsBean> orderList;

    public String getPage() {
        return page;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public List<OrderDetailsBean> getOrderList() {
        return orderList;
    }
}
