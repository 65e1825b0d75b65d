/*
 * Holds one menu category as Gson fills it from the reply: its id and its name in Chinese, English
 * and German.
 */
package com.obnorel.meals.bean;

/**
 * 商品分类: one menu category.
 */
public class CategoryBean {
    private String id;
    private String name_zh_cn;
    private String name_en;
    private String name_de;

    public String getId() {
        return id;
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
}
