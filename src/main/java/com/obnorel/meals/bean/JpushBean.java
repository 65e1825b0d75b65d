package com.obnorel.meals.bean;

/**
 * The extras JSON of a push: order_state "order_confirmed" or "reminder", type "ORDER_STATUS_STOP"
 * stops the new-order sound.
 */
public class JpushBean {
    private String type;
    private String order_state;

    public String getType() {
        return type;
    }

    public String getOrder_state() {
        return order_state;
    }
}
