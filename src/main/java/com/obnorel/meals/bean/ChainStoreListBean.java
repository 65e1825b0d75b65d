/*
 * Holds a list of per-restaurant rows, each carrying totals as text and one nested record with an
 * id and names in de, zh_cn and en variants. Data is nested one way: the outer list holds
 * ListEntity rows, and each row holds one Restaurant_infoEntity. Nothing is computed, so every
 * getter returns exactly what its setter last stored, or null if it was never set.
 */
package com.obnorel.meals.bean;

import java.util.List;

public class ChainStoreListBean {
    /**
     * Held by reference: setList keeps the caller's list and getList hands back that same object,
     * so edits made through either side show on the other.
     */
    private List<ListEntity> list;

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Non-static inner class, so each instance is bound to an enclosing ChainStoreListBean and
     * must be created from outside as outer.new ListEntity().
     */
    public class ListEntity {
        private Restaurant_infoEntity restaurant_info;
        /**
         * Totals are Strings, not numbers; a caller that sums or compares them must parse first
         * and handle null or non-numeric text.
         */
        private String packing_total;
        private String restaurant_id;
        private String store_total;
        private String order_total;
        private String product_total;

        public void setRestaurant_info(Restaurant_infoEntity restaurant_info) {
            this.restaurant_info = restaurant_info;
        }

        public void setPacking_total(String packing_total) {
            this.packing_total = packing_total;
        }

        public void setRestaurant_id(String restaurant_id) {
            this.restaurant_id = restaurant_id;
        }

        public void setStore_total(String store_total) {
            this.store_total = store_total;
        }

        public void setOrder_total(String order_total) {
            this.order_total = order_total;
        }

        public void setProduct_total(String product_total) {
            this.product_total = product_total;
        }

        public Restaurant_infoEntity getRestaurant_info() {
            return restaurant_info;
        }

        public String getPacking_total() {
            return packing_total;
        }

        public String getRestaurant_id() {
            return restaurant_id;
        }

        public String getStore_total() {
            return store_total;
        }

        public String getOrder_total() {
            return order_total;
        }

        public String getProduct_total() {
            return product_total;
        }

        /**
         * Also non-static and one level deeper, so creating one needs a ListEntity (row.new
         * Restaurant_infoEntity()), which in turn needs a ChainStoreListBean.
         */
        public class Restaurant_infoEntity {
            private String name_de;
            private String id;
            private String name_zh_cn;
            private String name_en;

            public void setName_de(String name_de) {
                this.name_de = name_de;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName_zh_cn(String name_zh_cn) {
                this.name_zh_cn = name_zh_cn;
            }

            public void setName_en(String name_en) {
                this.name_en = name_en;
            }

            public String getName_de() {
                return name_de;
            }

            public String getId() {
                return id;
            }

            public String getName_zh_cn() {
                return name_zh_cn;
            }

            public String getName_en() {
                return name_en;
            }

        }

    }
}
