package com.obnorel.meals.bean;

import java.io.Serializable;

/**
 * One chosen option of an order dish; option_name_* name its group. Serializable because it sits
 * inside ProductBean.
 */
public class SideProduct implements Serializable {
    private String name_zh_cn;
    private String name_en;
    private String option_name_zh_cn;
    private String option_name_en;
    private String price;
    private String quantity;

    public String getName_zh_cn() {
        return name_zh_cn;
    }

    public String getName_en() {
        return name_en;
    }

    public String getOption_name_zh_cn() {
        return option_name_zh_cn;
    }

    public String getOption_name_en() {
        return option_name_en;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }
}
