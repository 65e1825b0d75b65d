/*
 * Mutable holder pairing an order's details with a print flag; it starts empty and is filled
 * through setters, so the fields read null and false until set.
 */
package com.obnorel.meals.event;

import com.obnorel.meals.bean.OrderDetailsBean;

public class OrderGetEvent {
    private OrderDetailsBean orderDetailsBean;
    private boolean isPrint;

    public OrderDetailsBean getOrderDetailsBean() {
        return orderDetailsBean;
    }

    public void setOrderDetailsBean(OrderDetailsBean orderDetailsBean) {
        this.orderDetailsBean = orderDetailsBean;
    }

    public boolean isPrint() {
        return isPrint;
    }

    public void setPrint(boolean print) {
        isPrint = print;
    }
}
