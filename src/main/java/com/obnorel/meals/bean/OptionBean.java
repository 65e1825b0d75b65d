/*
 * Describes one option group of a product as parsed from the reply. It holds the group's names in
 * three languages, how many values a choice may take, and whether the group is published. It also
 * holds the list of values, each a nested ProductBean with its own names, surcharge and published
 * flag.
 */
package com.obnorel.meals.bean;

import java.util.List;

/**
 * 产品选项类目: an option group of a product with its values (product).
 */
public class OptionBean {
    private String id;
    private String product_id;
    private String name_zh_cn;
    private String name_en;
    private String name_de;
    private String min_select;
    private String max_select;
    private String published;
    /**
     * This list holds the nested OptionBean.ProductBean, not com.obnorel.meals.bean.ProductBean,
     * which is an order dish; Gson leaves the list null when the reply has no product array.
     */
    private List<ProductBean> product;

    public String getId() {
        return id;
    }

    public String getProduct_id() {
        return product_id;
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

    public String getMin_select() {
        return min_select;
    }

    public String getMax_select() {
        return max_select;
    }

    public String getPublished() {
        return published;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    /**
     * One value of the group; amount is its surcharge.
     */
    public static class ProductBean {
        private String id;
        private String name_zh_cn;
        private String name_en;
        private String name_de;
        /**
         * The surcharge stays text, so callers parse it before adding it to a price.
         */
        private String amount;
        private String published;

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

        public String getAmount() {
            return amount;
        }

        public String getPublished() {
            return published;
        }
    }
}
