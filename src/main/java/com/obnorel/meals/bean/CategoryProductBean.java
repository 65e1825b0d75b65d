/*
 * Holds one product of a menu category as parsed from the reply: its id, the category_id it
 * belongs to, its name and description in three languages, its image, prices, select limits and
 * packing fee, and its publish and sold-out flags.
 */
package com.obnorel.meals.bean;

/**
 * 分类商品: one product of a category. published is "1" online, "0" offline; is_sell_clear 1 is
 * sold out.
 */
public class CategoryProductBean {
    private String id;
    private String category_id;
    private String name_zh_cn;
    private String name_en;
    private String name_de;
    private String description_zh_cn;
    private String description_en;
    private String description_de;
    private String image;
    private String price;
    /**
     * Prices and fees stay Strings as received, and nothing here parses them, so callers must
     * handle null or non-numeric values.
     */
    private String promotion_price;
    /**
     * min_select and max_select are text as well and need parsing before they can be used as
     * limits.
     */
    private String min_select;
    private String max_select;
    private String packing_fee;
    /**
     * published is a String while is_sell_clear is an int, so a check on published must compare it
     * with "1" or "0" as text.
     */
    private String published;
    private int is_sell_clear;

    public String getId() {
        return id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getName_zh_cn() {
        return name_zh_cn;
    }

    public String getName_en() {
        return name_en;
    }

    public String getName_de() {
        return name_de;
    }

    public String getDescription_zh_cn() {
        return description_zh_cn;
    }

    public String getDescription_en() {
        return description_en;
    }

    public String getDescription_de() {
        return description_de;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public String getMin_select() {
        return min_select;
    }

    public String getMax_select() {
        return max_select;
    }

    public String getPacking_fee() {
        return packing_fee;
    }

    public String getPublished() {
        return published;
    }

    public int getIs_sell_clear() {
        return is_sell_clear;
    }
}
