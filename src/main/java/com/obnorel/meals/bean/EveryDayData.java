/*
 * Carries one record of counts, fees, prices and a days value, all as String fields behind plain
 * getters and setters. Nothing is parsed or checked, so any numeric use is left to callers.
 */
package com.obnorel.meals.bean;

public class EveryDayData {
    /**
     * Each field starts null and takes any text, empty or non-numeric included, because the
     * setters assign without checks.
     */
    private String count;
    private String delivery_person_fee;
    private String packing_fee;
    private String days;
    /**
     * price and restaurant_price are separate fields; nothing here links them or derives one from
     * the other.
     */
    private String price;
    private String restaurant_price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRestaurant_price() {
        return restaurant_price;
    }

    public void setRestaurant_price(String restaurant_price) {
        this.restaurant_price = restaurant_price;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDelivery_person_fee() {
        return delivery_person_fee;
    }

    public void setDelivery_person_fee(String delivery_person_fee) {
        this.delivery_person_fee = delivery_person_fee;
    }

    public String getPacking_fee() {
        return packing_fee;
    }

    public void setPacking_fee(String packing_fee) {
        this.packing_fee = packing_fee;
    }
}
