/*
 * Holds a product_list of dish rows. Each row ties a product to a restaurant through restaurant_id
 * and gives its names in de, zh_cn and en variants plus a product_number. No value is derived:
 * each getter returns what its setter stored, or null.
 */
package com.obnorel.meals.bean;

import java.util.List;

public class DishesBean {
    /**
     * Stored by reference, so the list given to setProduct_list and the one getProduct_list
     * returns are the same object.
     */
    private List<Product_listEntity> product_list;

    public void setProduct_list(List<Product_listEntity> product_list) {
        this.product_list = product_list;
    }

    public List<Product_listEntity> getProduct_list() {
        return product_list;
    }

    /**
     * Non-static inner class: instances belong to an enclosing DishesBean, so outside code creates
     * them with bean.new Product_listEntity().
     */
    public class Product_listEntity {
        private String restaurant_id;
        private String product_id;
        private String name_de;
        private String name_zh_cn;
        private String name_en;
        /**
         * Kept as text like every other field here, so code that counts with it must parse it and
         * handle null.
         */
        private String product_number;

        public void setRestaurant_id(String restaurant_id) {
            this.restaurant_id = restaurant_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setName_de(String name_de) {
            this.name_de = name_de;
        }

        public void setName_zh_cn(String name_zh_cn) {
            this.name_zh_cn = name_zh_cn;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public void setProduct_number(String product_number) {
            this.product_number = product_number;
        }

        public String getRestaurant_id() {
            return restaurant_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getName_de() {
            return name_de;
        }

        public String getName_zh_cn() {
            return name_zh_cn;
        }

        public String getName_en() {
            return name_en;
        }

        public String getProduct_number() {
            return product_number;
        }

    }
}
