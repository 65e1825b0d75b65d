package com.obnorel.meals.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One dish of an order with its chosen options. Serializable because it sits inside
 * OrderDetailsBean.
 */
public class ProductBean implements Serializable {
    private String name_zh_cn;
    private String name_en;
    private String price;
    private String quantity;
    private List<SideProduct> options;

    public String getName_zh_cn() {
        return name_zh_cn;
    }

    public String getName_en() {
        return name_en;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public List<SideProduct> getOptions() {
        return options;
    }
}
