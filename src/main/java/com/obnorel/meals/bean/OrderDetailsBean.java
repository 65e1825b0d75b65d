/*
 * Holds the details of one order as text: money totals, stage timestamps, status codes, payment,
 * restaurant, branch, invoice and delivery values, each with a plain getter and setter. It also
 * holds a product list, an Address and an empty nested DeliveryListBean. The class does no parsing
 * and derives no field from another, so callers must convert, check and reconcile values
 * themselves. The one getter that computes anything is getName_zh_cn, which hands three localized
 * names and the application context to LanguageUtil. Fields are declared between accessors, and
 * where they sit has no effect.
 */
package com.obnorel.meals.bean;

import com.obnorel.meals.app.MyApplication;
import com.sytator.common.commonutils.LanguageUtil;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding, removing
 * or retyping a field makes bytes written by the old shape fail with InvalidClassException. Java
 * serialization also needs any Address and ProductBean held here to be Serializable, or writing
 * the bean throws NotSerializableException.
 */
public class OrderDetailsBean implements Serializable {

    /**
     * The only field with a starting value; every other field starts as null until its setter
     * runs, so callers of any getter but getTitle must handle null.
     */
    private String title = "Demo Meals";

    /**
     * Invoice title and tax number are plain text with no format check, and both stay null when no
     * invoice data was set.
     */
    private String invoice_title;
    private String invoice_taxno;
    private Address address_cache;
    private String delivery_preferential;
    private String restaurant_phone;
    private String orderStates;
    /**
     * Three localized variants of one name that getName_zh_cn reads together; name_de has no
     * accessor of its own and is read only inside that getter.
     */
    private String name_zh_cn;
    private String name_en;
    private String name_de;
    private String official_address_zh_cn;
    private String official_address_en;
    private String mobile;
    /**
     * Money amounts here are all Strings, so a caller doing arithmetic must convert them, for
     * example new BigDecimal("12.50"), which throws NumberFormatException on non-numeric text and
     * NullPointerException on null.
     */
    private String line_cost_total;
    /**
     * Stage timestamps are stored as given, with no parsing or ordering check, so nothing here
     * ensures that dispatched_at comes after order_confirmed_at.
     */
    private String order_confirmed_at;
    private String dispatched_at;
    private String delivered_at;
    private String complete_at;
    private String biz_catering_complete;
    private String backend_area;
    private String backend_address;
    private String state_name;
    private String id;
    private String master_order_sn;
    private String number;
    /**
     * orderStates is one of several independent status fields (orderStates, order_status, state,
     * state_name, order_status_name); no setter updates any other, so a caller changing one must
     * keep the rest consistent itself.
     */
    public String getOrderStates() {
        return orderStates;
    }

    public void setOrderStates(String orderStates) {
        this.orderStates = orderStates;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Passing null replaces the "Demo Meals" default with null, and the default is not restored.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    private String user_id;
    private String order_total;
    private String line_items_total;
    private String customer_total;
    /**
     * customer_total and customer_paid_total are separate values; nothing here compares them or
     * works out an outstanding balance.
     */
    private String customer_paid_total;
    private String created_at;
    /**
     * backend_refunded_total is not subtracted from any other total here.
     */
    private String backend_refunded_total;
    private String delivery_fee;
    private String packing_fee;
    private String order_status;
    private String state;
    /**
     * pay_method and pay_method_name are set independently, so the name is not looked up from the
     * code and the two can disagree.
     */
    private String pay_method;
    private String pay_status;
    private String restaurant_id;
    private String backend_comments;
    private String backend_special_instructions;
    private String reason_for_cancellation;
    private String reserved_at;
    private String user_card_id;
    private String reminder_time;
    private String address_id;
    private String delivery_person_id;
    private String special_instructions;
    private String city_id;
    private String restaurant_zh_cn_name;
    private String restaurant_en_name;
    private String logo;

    /**
     * create_time, declared further down, is separate from created_at; each has its own setter,
     * and neither is filled from the other.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    private String cost_rate;
    private String branch_zh_cn;
    private String branch_en;
    private String settlement_interval;
    /**
     * rating is text like every other value, so no numeric range is enforced.
     */
    private String rating;
    private String pay_method_name;
    private String order_status_name;
    private DeliveryListBean deliveryList;

    /**
     * restaurant_total is declared below with the other totals and, like them, is never computed
     * from line items or fees.
     */
    public String getRestaurant_total() {
        return restaurant_total;
    }

    public void setRestaurant_total(String restaurant_total) {
        this.restaurant_total = restaurant_total;
    }

    private String discount_amount;
    private String current_time;
    private String restaurant_total;
    /**
     * items_total is independent of line_items_total and line_cost_total; no code here sums or
     * compares them.
     */
    private String  items_total;
    /**
     * settlement, settlement_name, settlement_price, collecting and collecting_price are
     * independent text fields, and no accessor derives a price from another.
     */
    private String settlement_name;
    private String paid_price;
    private String settlement;
    private String settlement_price;
    private String collecting;

    private String create_time;

    /**
     * mobile and restaurant_phone are separate numbers, each returned exactly as stored.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLine_cost_total() {
        return line_cost_total;
    }

    public void setLine_cost_total(String line_cost_total) {
        this.line_cost_total = line_cost_total;
    }

    public String getOrder_confirmed_at() {
        return order_confirmed_at;
    }

    public void setOrder_confirmed_at(String order_confirmed_at) {
        this.order_confirmed_at = order_confirmed_at;
    }

    public String getDispatched_at() {
        return dispatched_at;
    }

    public void setDispatched_at(String dispatched_at) {
        this.dispatched_at = dispatched_at;
    }

    public String getDelivered_at() {
        return delivered_at;
    }

    public void setDelivered_at(String delivered_at) {
        this.delivered_at = delivered_at;
    }

    public String getComplete_at() {
        return complete_at;
    }

    public void setComplete_at(String complete_at) {
        this.complete_at = complete_at;
    }

    public String getBiz_catering_complete() {
        return biz_catering_complete;
    }

    public void setBiz_catering_complete(String biz_catering_complete) {
        this.biz_catering_complete = biz_catering_complete;
    }

    public String getBackend_area() {
        return backend_area;
    }

    public void setBackend_area(String backend_area) {
        this.backend_area = backend_area;
    }

    public String getBackend_address() {
        return backend_address;
    }

    public void setBackend_address(String backend_address) {
        this.backend_address = backend_address;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public String getItems_total() {
        return items_total;
    }

    public void setItems_total(String items_total) {
        this.items_total = items_total;
    }

    public String getSettlement_name() {
        return settlement_name;
    }

    public void setSettlement_name(String settlement_name) {
        this.settlement_name = settlement_name;
    }

    public String getPaid_price() {
        return paid_price;
    }

    public void setPaid_price(String paid_price) {
        this.paid_price = paid_price;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getSettlement_price() {
        return settlement_price;
    }

    public void setSettlement_price(String settlement_price) {
        this.settlement_price = settlement_price;
    }

    public String getCollecting() {
        return collecting;
    }

    public void setCollecting(String collecting) {
        this.collecting = collecting;
    }

    public String getCollecting_price() {
        return collecting_price;
    }

    public void setCollecting_price(String collecting_price) {
        this.collecting_price = collecting_price;
    }

    private String collecting_price;
    /**
     * The setter stores the caller's list reference and the getter returns it unchanged, so the
     * bean and its callers share one list, and null stays null rather than becoming an empty list.
     */
    private List<ProductBean> orderProduct;
    // Returns the name in the current app language
    public String getName_zh_cn() {
        // Despite the name, this passes all three names and returns whichever LanguageUtil.getZhEn
        // picks, so after setName_zh_cn("x") it may return name_en or name_de; no accessor returns
        // name_zh_cn unchanged.
        return LanguageUtil.getZhEn(MyApplication.getAppContext(),name_zh_cn,name_en,name_de);
    }

    public void setName_zh_cn(String name_zh_cn) {
        this.name_zh_cn = name_zh_cn;
    }

    /**
     * Unlike getName_zh_cn, this returns the stored English name with no language choice.
     */
    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public List<ProductBean> getOrderProduct() {
        return orderProduct;
    }


    public void setOrderProduct(List<ProductBean> orderProduct) {
        this.orderProduct = orderProduct;
    }

    /**
     * id, master_order_sn and number are three separate identifiers, each set on its own; none is
     * derived from another.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaster_order_sn() {
        return master_order_sn;
    }

    public void setMaster_order_sn(String master_order_sn) {
        this.master_order_sn = master_order_sn;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getOrder_total() {
        return order_total;
    }

    public void setOrder_total(String order_total) {
        this.order_total = order_total;
    }

    public String getLine_items_total() {
        return line_items_total;
    }

    public void setLine_items_total(String line_items_total) {
        this.line_items_total = line_items_total;
    }

    public String getCustomer_total() {
        return customer_total;
    }

    public void setCustomer_total(String customer_total) {
        this.customer_total = customer_total;
    }

    public String getCustomer_paid_total() {
        return customer_paid_total;
    }

    public void setCustomer_paid_total(String customer_paid_total) {
        this.customer_paid_total = customer_paid_total;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getBackend_refunded_total() {
        return backend_refunded_total;
    }

    public void setBackend_refunded_total(String backend_refunded_total) {
        this.backend_refunded_total = backend_refunded_total;
    }

    /**
     * delivery_fee, delivery_price and delivery_preferential are distinct fields with no
     * arithmetic between them, so the caller must work out any net delivery charge.
     */
    public String getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public String getPacking_fee() {
        return packing_fee;
    }

    public void setPacking_fee(String packing_fee) {
        this.packing_fee = packing_fee;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public String getBackend_comments() {
        return backend_comments;
    }

    public void setBackend_comments(String backend_comments) {
        this.backend_comments = backend_comments;
    }

    public String getBackend_special_instructions() {
        return backend_special_instructions;
    }

    public void setBackend_special_instructions(String backend_special_instructions) {
        this.backend_special_instructions = backend_special_instructions;
    }

    public String getReason_for_cancellation() {
        return reason_for_cancellation;
    }

    public void setReason_for_cancellation(String reason_for_cancellation) {
        this.reason_for_cancellation = reason_for_cancellation;
    }

    public String getReserved_at() {
        return reserved_at;
    }

    public void setReserved_at(String reserved_at) {
        this.reserved_at = reserved_at;
    }

    public String getUser_card_id() {
        return user_card_id;
    }

    public void setUser_card_id(String user_card_id) {
        this.user_card_id = user_card_id;
    }

    public String getReminder_time() {
        return reminder_time;
    }

    public void setReminder_time(String reminder_time) {
        this.reminder_time = reminder_time;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getDelivery_person_id() {
        return delivery_person_id;
    }

    public void setDelivery_person_id(String delivery_person_id) {
        this.delivery_person_id = delivery_person_id;
    }

    public String getSpecial_instructions() {
        return special_instructions;
    }

    public void setSpecial_instructions(String special_instructions) {
        this.special_instructions = special_instructions;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    /**
     * Restaurant and branch names come only in Chinese and English variants and are returned raw,
     * with no language choice as in getName_zh_cn.
     */
    public String getRestaurant_zh_cn_name() {
        return restaurant_zh_cn_name;
    }

    public void setRestaurant_zh_cn_name(String restaurant_zh_cn_name) {
        this.restaurant_zh_cn_name = restaurant_zh_cn_name;
    }

    public String getRestaurant_en_name() {
        return restaurant_en_name;
    }

    public void setRestaurant_en_name(String restaurant_en_name) {
        this.restaurant_en_name = restaurant_en_name;
    }

    public String getCost_rate() {
        return cost_rate;
    }

    public void setCost_rate(String cost_rate) {
        this.cost_rate = cost_rate;
    }

    public String getBranch_zh_cn() {
        return branch_zh_cn;
    }

    public void setBranch_zh_cn(String branch_zh_cn) {
        this.branch_zh_cn = branch_zh_cn;
    }

    public String getBranch_en() {
        return branch_en;
    }

    public void setBranch_en(String branch_en) {
        this.branch_en = branch_en;
    }

    public String getSettlement_interval() {
        return settlement_interval;
    }

    public void setSettlement_interval(String settlement_interval) {
        this.settlement_interval = settlement_interval;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getPay_method_name() {
        return pay_method_name;
    }

    public void setPay_method_name(String pay_method_name) {
        this.pay_method_name = pay_method_name;
    }

    /**
     * The returned DeliveryListBean declares no fields, so it carries no delivery data of its own.
     */
    public DeliveryListBean getDeliveryList() {
        return deliveryList;
    }

    public void setDeliveryList(DeliveryListBean deliveryList) {
        this.deliveryList = deliveryList;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public String getCurrent_time() {
        return current_time;
    }

    public void setCurrent_time(String current_time) {
        this.current_time = current_time;
    }

    /**
     * Because it is static, an instance holds no hidden reference to an enclosing OrderDetailsBean
     * and can be created and serialized on its own.
     */
    public static class DeliveryListBean implements Serializable {
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    private String delivery_price;
    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public String getInvoice_taxno() {
        return invoice_taxno;
    }

    public void setInvoice_taxno(String invoice_taxno) {
        this.invoice_taxno = invoice_taxno;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Returns the stored Address reference itself, so changes made through it are seen by this
     * bean.
     */
    public Address getAddress_cache() {
        return address_cache;
    }

    public void setAddress_cache(Address address_cache) {
        this.address_cache = address_cache;
    }

    public String getDelivery_preferential() {
        return delivery_preferential;
    }

    public void setDelivery_preferential(String delivery_preferential) {
        this.delivery_preferential = delivery_preferential;
    }

    public String getRestaurant_phone() {
        return restaurant_phone;
    }

    public void setRestaurant_phone(String restaurant_phone) {
        this.restaurant_phone = restaurant_phone;
    }

    public String getOrder_status_name() {
        return order_status_name;
    }

    public void setOrder_status_name(String order_status_name) {
        this.order_status_name = order_status_name;
    }

    /**
     * The official address also has only two language variants, both stored and returned
     * unchanged.
     */
    public String getOfficial_address_zh_cn() {
        return official_address_zh_cn;
    }

    public void setOfficial_address_zh_cn(String official_address_zh_cn) {
        this.official_address_zh_cn = official_address_zh_cn;
    }

    public String getOfficial_address_en() {
        return official_address_en;
    }

    public void setOfficial_address_en(String official_address_en) {
        this.official_address_en = official_address_en;
    }
}
