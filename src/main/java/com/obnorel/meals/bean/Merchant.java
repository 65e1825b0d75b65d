/*
 * Holds one merchant record as a Serializable bean: ids, names, addresses, contact details, fees,
 * status flags, timestamps, image paths and tags, nearly all as String or Object fields with plain
 * getters and setters. Two getters work differently. getName_zh_cn() and
 * getOfficial_address_zh_cn() pass the zh_cn, en and de values together with
 * MyApplication.getAppContext() to LanguageUtil.getZhEn, so the text they return is chosen outside
 * this class. Their boolean overloads choose only between zh_cn and en. Because the class is
 * Serializable, every non-null field value must itself be serializable when the merchant is
 * written, which matters most for the Object-typed fields.
 */
package com.obnorel.meals.bean;

import com.obnorel.meals.app.MyApplication;
import com.sytator.common.commonutils.LanguageUtil;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field can change it, and previously serialized instances then fail to
 * deserialize with InvalidClassException.
 */
public class Merchant implements Serializable {

    /**
     * Identifiers are kept as text, so comparing two merchants by id is String equality: "7" and
     * "07" count as different.
     */
    private String id;
    private String city_id;
    /**
     * Per-language name fields. name_en and name_zh_cn have setters, while name_de, declared
     * further down, has none in this class and is read only by getName_zh_cn().
     */
    private String name_en;
    private String name_zh_cn;
    /**
     * The branch and description pairs are returned raw by their getters, with no language
     * selection, unlike name and official address.
     */
    private String branch_en;
    private String branch_zh_cn;
    /**
     * official_address_en and official_address_zh_cn feed getOfficial_address_zh_cn() together
     * with official_address_de.
     */
    private String official_address_en;
    private String official_address_zh_cn;
    private String description_en;
    private String description_zh_cn;
    private String opening_hours_en;
    private String opening_hours_zh_cn;
    /**
     * Contact values are free text; the setters enforce no format.
     */
    private String phone;
    private String fax;
    /**
     * Declared as Object, so the getters return whatever was stored and callers must check the
     * runtime type before casting. When the merchant is serialized, a stored value that is not
     * Serializable makes writing fail with NotSerializableException.
     */
    private Object email;
    private Object wechat;
    private Object website;
    private String settlement_interval;
    /**
     * Coordinates are Strings, so map or distance code must parse them and cope with null or empty
     * values first.
     */
    private String latitude;
    private String longitude;
    /**
     * The fee, price and rate fields (packing_fee, min_price, cost_rate, delivery_fee_rate) are
     * all text, so any arithmetic needs parsing first, and the parse rules such as decimal
     * separator and scale are up to the caller.
     */
    private String packing_fee;
    private String emergency_contact;
    /**
     * Status fields such as opened, published and visible are Strings rather than booleans, so a
     * check compares exact text: a test for "1" will not match "true".
     */
    private String opened;
    private String published;
    private String publish_audit;
    /**
     * Image fields hold whatever path text was set; logo_url and top_image_url further down are
     * separate fields and are not derived from logo or top_image here.
     */
    private String logo;
    private String top_image;
    private String list_top_image;
    private String index_top_image;
    /**
     * rating stays text, so sorting merchants by plain String comparison puts "10" before "9";
     * parse it first to get numeric order.
     */
    private String rating;
    private String min_price;
    private String cost_rate;
    /**
     * Timestamps are stored unparsed, so their format is whatever the setter received.
     */
    private String created_at;
    private String updated_at;
    private String support_invoice;
    private String visible;
    private Object unpublish_reason_zh_cn;
    private Object unpublish_reason_en;
    /**
     * Stored as given; nothing in this class evaluates the formula or applies delivery_fee_rate to
     * it.
     */
    private String delivery_fee_formula;
    /**
     * orders_last30 and order_count are independent fields; neither is computed from the other
     * here.
     */
    private String orders_last30;
    private Object promotion_desc_zh_cn;
    private Object promotion_desc_en;
    private String published_at;
    private String jss_contact;
    private Object jss_contact_email;
    private Object food_plno;
    private String delivery_fee_rate;
    private String preorder_disabled;
    private String jss_beverage_hidden;
    private String backend_status;
    private Object bat_new;
    private Object bat_update_product;
    private Object bat_temp_down;
    private Object bat_stop;
    /**
     * The latest_* on/off timestamps are plain text and are never checked against opened or
     * published.
     */
    private String latest_opened_on_at;
    private String latest_opened_off_at;
    private String latest_published_on_at;
    private String latest_published_off_at;
    /**
     * prepare_meal_time, delivery_time and advance_reserve_hour are text with no unit recorded in
     * this class, so every caller must use the same unit.
     */
    private String prepare_meal_time;
    private String delivery_time;
    private String weight;
    private String permalink;
    private Object meta_description_en;
    private Object meta_description_zh_cn;
    private Object meta_keywords_en;
    private Object meta_keywords_zh_cn;
    private String show_notice;
    private Object notice_en;
    private Object notice_zh_cn;
    private Object legacy_id;
    private Object legacy_logo_path;
    /**
     * name_mb_en and name_mb_zh_cn have only raw getters and are not routed through LanguageUtil.
     */
    private String name_mb_en;
    private String name_mb_zh_cn;
    private String support_maidan;
    private String maidan_customer_rate;
    /**
     * backend_tag_ids is a single String while tag_ids below is a List<String>; the two are set
     * independently and nothing keeps them in step.
     */
    private String backend_tag_ids;
    private String is_new;
    private Object remark;
    private String order_count;
    private Object product_update_time;
    private String img_version_cache;
    private Object keruyun_shop_name;
    private Object keruyun_shop_id;
    private String advance_reserve_hour;
    private Object only_reserve;
    private String is_promotion;
    private String logo_url;
    private String top_image_url;
    /**
     * The *_de fields have no getters or setters in this class. name_de and official_address_de
     * are read only inside the language-selecting getters, so they stay null unless something
     * assigns them without a setter, for example through reflection.
     */
    private String name_de;
    private String branch_de;
    private String official_address_de;
    private Object notice_de;
    private Object promotion_desc_de;
    private String opening_hours_de;
    private Object unpublish_reason_de;
    private Object meta_description_de;
    private Object meta_keywords_de;
    private String reserve_time;
    /**
     * Held by reference and null until setTag_ids runs; its runtime list type must be Serializable
     * for the merchant to serialize.
     */
    private List<String> tag_ids;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    /**
     * Does not return the name_zh_cn field directly. It passes the zh_cn, en and de names plus the
     * app context to LanguageUtil.getZhEn and returns whatever that call picks, so the result can
     * vary with that context and name_de takes part even though it has no setter here.
     */
    public String getName_zh_cn() {
        return LanguageUtil.getZhEn(MyApplication.getAppContext(), name_zh_cn, name_en, name_de);
    }

    /**
     * Chooses only between two stored names: true gives name_zh_cn and false gives name_en, and
     * name_de is never returned. With name_en "Noodle Bar" and name_zh_cn null, passing true
     * returns null rather than the English name.
     */
    public String getName_zh_cn(boolean language) {
        return language ? name_zh_cn : name_en;
    }

    /**
     * Stores the raw value. Reading it back through getName_zh_cn() can yield another language's
     * name, so use getName_zh_cn(true) to get exactly what was set.
     */
    public void setName_zh_cn(String name_zh_cn) {
        this.name_zh_cn = name_zh_cn;
    }

    public String getBranch_en() {
        return branch_en;
    }

    public void setBranch_en(String branch_en) {
        this.branch_en = branch_en;
    }

    public String getBranch_zh_cn() {
        return branch_zh_cn;
    }

    public void setBranch_zh_cn(String branch_zh_cn) {
        this.branch_zh_cn = branch_zh_cn;
    }

    public String getOfficial_address_en() {
        return official_address_en;
    }

    public void setOfficial_address_en(String official_address_en) {
        this.official_address_en = official_address_en;
    }

    /**
     * Same delegation as getName_zh_cn(): the three address variants and the app context go to
     * LanguageUtil.getZhEn, which decides the returned text.
     */
    public String getOfficial_address_zh_cn() {
        return LanguageUtil.getZhEn(MyApplication.getAppContext(), official_address_zh_cn, official_address_en, official_address_de);
    }

    /**
     * Returns official_address_zh_cn for true and official_address_en for false, with no fallback
     * when the chosen one is null.
     */
    public String getOfficial_address_zh_cn(boolean language) {
        return language ? official_address_zh_cn : official_address_en;
    }

    public void setOfficial_address_zh_cn(String official_address_zh_cn) {
        this.official_address_zh_cn = official_address_zh_cn;
    }

    public String getDescription_en() {
        return description_en;
    }

    public void setDescription_en(String description_en) {
        this.description_en = description_en;
    }

    /**
     * Returns the stored zh_cn description unchanged; unlike the name and address getters, it does
     * no language selection.
     */
    public String getDescription_zh_cn() {
        return description_zh_cn;
    }

    public void setDescription_zh_cn(String description_zh_cn) {
        this.description_zh_cn = description_zh_cn;
    }

    public String getOpening_hours_en() {
        return opening_hours_en;
    }

    public void setOpening_hours_en(String opening_hours_en) {
        this.opening_hours_en = opening_hours_en;
    }

    /**
     * Raw field with no language selection; opening_hours_de has no accessor in this class.
     */
    public String getOpening_hours_zh_cn() {
        return opening_hours_zh_cn;
    }

    public void setOpening_hours_zh_cn(String opening_hours_zh_cn) {
        this.opening_hours_zh_cn = opening_hours_zh_cn;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }


    /**
     * Returns the stored Object as is, so callers cast it themselves, and a wrong cast fails with
     * ClassCastException at the call site.
     */
    public Object getEmail() {
        return email;
    }

    /**
     * Accepts any Object, so nothing here stops a non-Serializable value from being stored and
     * later making serialization of the merchant fail.
     */
    public void setEmail(Object email) {
        this.email = email;
    }

    public Object getWechat() {
        return wechat;
    }

    public void setWechat(Object wechat) {
        this.wechat = wechat;
    }

    public Object getWebsite() {
        return website;
    }

    public void setWebsite(Object website) {
        this.website = website;
    }

    public String getSettlement_interval() {
        return settlement_interval;
    }

    public void setSettlement_interval(String settlement_interval) {
        this.settlement_interval = settlement_interval;
    }

    /**
     * Raw text: a caller using Double.parseDouble gets NumberFormatException on empty text and
     * NullPointerException on null.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPacking_fee() {
        return packing_fee;
    }

    public void setPacking_fee(String packing_fee) {
        this.packing_fee = packing_fee;
    }

    public String getEmergency_contact() {
        return emergency_contact;
    }

    public void setEmergency_contact(String emergency_contact) {
        this.emergency_contact = emergency_contact;
    }

    public String getOpened() {
        return opened;
    }

    public void setOpened(String opened) {
        this.opened = opened;
    }

    public String getPublished() {
        return published;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public String getPublish_audit() {
        return publish_audit;
    }

    public void setPublish_audit(String publish_audit) {
        this.publish_audit = publish_audit;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTop_image() {
        return top_image;
    }

    public void setTop_image(String top_image) {
        this.top_image = top_image;
    }

    public String getList_top_image() {
        return list_top_image;
    }

    public void setList_top_image(String list_top_image) {
        this.list_top_image = list_top_image;
    }

    public String getIndex_top_image() {
        return index_top_image;
    }

    public void setIndex_top_image(String index_top_image) {
        this.index_top_image = index_top_image;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getCost_rate() {
        return cost_rate;
    }

    public void setCost_rate(String cost_rate) {
        this.cost_rate = cost_rate;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getSupport_invoice() {
        return support_invoice;
    }

    public void setSupport_invoice(String support_invoice) {
        this.support_invoice = support_invoice;
    }

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public Object getUnpublish_reason_zh_cn() {
        return unpublish_reason_zh_cn;
    }

    public void setUnpublish_reason_zh_cn(Object unpublish_reason_zh_cn) {
        this.unpublish_reason_zh_cn = unpublish_reason_zh_cn;
    }

    public Object getUnpublish_reason_en() {
        return unpublish_reason_en;
    }

    public void setUnpublish_reason_en(Object unpublish_reason_en) {
        this.unpublish_reason_en = unpublish_reason_en;
    }

    /**
     * Returns the formula text unchanged; any evaluation of it happens outside this class.
     */
    public String getDelivery_fee_formula() {
        return delivery_fee_formula;
    }

    public void setDelivery_fee_formula(String delivery_fee_formula) {
        this.delivery_fee_formula = delivery_fee_formula;
    }

    public String getOrders_last30() {
        return orders_last30;
    }

    public void setOrders_last30(String orders_last30) {
        this.orders_last30 = orders_last30;
    }

    public Object getPromotion_desc_zh_cn() {
        return promotion_desc_zh_cn;
    }

    public void setPromotion_desc_zh_cn(Object promotion_desc_zh_cn) {
        this.promotion_desc_zh_cn = promotion_desc_zh_cn;
    }

    public Object getPromotion_desc_en() {
        return promotion_desc_en;
    }

    public void setPromotion_desc_en(Object promotion_desc_en) {
        this.promotion_desc_en = promotion_desc_en;
    }

    public String getPublished_at() {
        return published_at;
    }

    public void setPublished_at(String published_at) {
        this.published_at = published_at;
    }

    public String getJss_contact() {
        return jss_contact;
    }

    public void setJss_contact(String jss_contact) {
        this.jss_contact = jss_contact;
    }

    public Object getJss_contact_email() {
        return jss_contact_email;
    }

    public void setJss_contact_email(Object jss_contact_email) {
        this.jss_contact_email = jss_contact_email;
    }

    public Object getFood_plno() {
        return food_plno;
    }

    public void setFood_plno(Object food_plno) {
        this.food_plno = food_plno;
    }

    public String getDelivery_fee_rate() {
        return delivery_fee_rate;
    }

    public void setDelivery_fee_rate(String delivery_fee_rate) {
        this.delivery_fee_rate = delivery_fee_rate;
    }

    public String getPreorder_disabled() {
        return preorder_disabled;
    }

    public void setPreorder_disabled(String preorder_disabled) {
        this.preorder_disabled = preorder_disabled;
    }

    public String getJss_beverage_hidden() {
        return jss_beverage_hidden;
    }

    public void setJss_beverage_hidden(String jss_beverage_hidden) {
        this.jss_beverage_hidden = jss_beverage_hidden;
    }

    public String getBackend_status() {
        return backend_status;
    }

    public void setBackend_status(String backend_status) {
        this.backend_status = backend_status;
    }

    public Object getBat_new() {
        return bat_new;
    }

    public void setBat_new(Object bat_new) {
        this.bat_new = bat_new;
    }

    public Object getBat_update_product() {
        return bat_update_product;
    }

    public void setBat_update_product(Object bat_update_product) {
        this.bat_update_product = bat_update_product;
    }

    public Object getBat_temp_down() {
        return bat_temp_down;
    }

    public void setBat_temp_down(Object bat_temp_down) {
        this.bat_temp_down = bat_temp_down;
    }

    public Object getBat_stop() {
        return bat_stop;
    }

    public void setBat_stop(Object bat_stop) {
        this.bat_stop = bat_stop;
    }

    public String getLatest_opened_on_at() {
        return latest_opened_on_at;
    }

    public void setLatest_opened_on_at(String latest_opened_on_at) {
        this.latest_opened_on_at = latest_opened_on_at;
    }

    public String getLatest_opened_off_at() {
        return latest_opened_off_at;
    }

    public void setLatest_opened_off_at(String latest_opened_off_at) {
        this.latest_opened_off_at = latest_opened_off_at;
    }

    public String getLatest_published_on_at() {
        return latest_published_on_at;
    }

    public void setLatest_published_on_at(String latest_published_on_at) {
        this.latest_published_on_at = latest_published_on_at;
    }

    public String getLatest_published_off_at() {
        return latest_published_off_at;
    }

    public void setLatest_published_off_at(String latest_published_off_at) {
        this.latest_published_off_at = latest_published_off_at;
    }

    public String getPrepare_meal_time() {
        return prepare_meal_time;
    }

    public void setPrepare_meal_time(String prepare_meal_time) {
        this.prepare_meal_time = prepare_meal_time;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public Object getMeta_description_en() {
        return meta_description_en;
    }

    public void setMeta_description_en(Object meta_description_en) {
        this.meta_description_en = meta_description_en;
    }

    public Object getMeta_description_zh_cn() {
        return meta_description_zh_cn;
    }

    public void setMeta_description_zh_cn(Object meta_description_zh_cn) {
        this.meta_description_zh_cn = meta_description_zh_cn;
    }

    public Object getMeta_keywords_en() {
        return meta_keywords_en;
    }

    public void setMeta_keywords_en(Object meta_keywords_en) {
        this.meta_keywords_en = meta_keywords_en;
    }

    public Object getMeta_keywords_zh_cn() {
        return meta_keywords_zh_cn;
    }

    public void setMeta_keywords_zh_cn(Object meta_keywords_zh_cn) {
        this.meta_keywords_zh_cn = meta_keywords_zh_cn;
    }

    public String getShow_notice() {
        return show_notice;
    }

    public void setShow_notice(String show_notice) {
        this.show_notice = show_notice;
    }

    public Object getNotice_en() {
        return notice_en;
    }

    public void setNotice_en(Object notice_en) {
        this.notice_en = notice_en;
    }

    public Object getNotice_zh_cn() {
        return notice_zh_cn;
    }

    public void setNotice_zh_cn(Object notice_zh_cn) {
        this.notice_zh_cn = notice_zh_cn;
    }

    public Object getLegacy_id() {
        return legacy_id;
    }

    public void setLegacy_id(Object legacy_id) {
        this.legacy_id = legacy_id;
    }

    public Object getLegacy_logo_path() {
        return legacy_logo_path;
    }

    public void setLegacy_logo_path(Object legacy_logo_path) {
        this.legacy_logo_path = legacy_logo_path;
    }

    public String getName_mb_en() {
        return name_mb_en;
    }

    public void setName_mb_en(String name_mb_en) {
        this.name_mb_en = name_mb_en;
    }

    public String getName_mb_zh_cn() {
        return name_mb_zh_cn;
    }

    public void setName_mb_zh_cn(String name_mb_zh_cn) {
        this.name_mb_zh_cn = name_mb_zh_cn;
    }

    public String getSupport_maidan() {
        return support_maidan;
    }

    public void setSupport_maidan(String support_maidan) {
        this.support_maidan = support_maidan;
    }

    public String getMaidan_customer_rate() {
        return maidan_customer_rate;
    }

    public void setMaidan_customer_rate(String maidan_customer_rate) {
        this.maidan_customer_rate = maidan_customer_rate;
    }

    /**
     * Returns the whole string, so any splitting into ids is up to the caller; it does not reflect
     * changes made to tag_ids.
     */
    public String getBackend_tag_ids() {
        return backend_tag_ids;
    }

    public void setBackend_tag_ids(String backend_tag_ids) {
        this.backend_tag_ids = backend_tag_ids;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public Object getProduct_update_time() {
        return product_update_time;
    }

    public void setProduct_update_time(Object product_update_time) {
        this.product_update_time = product_update_time;
    }

    /**
     * Kept as text and not combined with logo_url or top_image_url in this class.
     */
    public String getImg_version_cache() {
        return img_version_cache;
    }

    public void setImg_version_cache(String img_version_cache) {
        this.img_version_cache = img_version_cache;
    }

    public Object getKeruyun_shop_name() {
        return keruyun_shop_name;
    }

    public void setKeruyun_shop_name(Object keruyun_shop_name) {
        this.keruyun_shop_name = keruyun_shop_name;
    }

    public Object getKeruyun_shop_id() {
        return keruyun_shop_id;
    }

    public void setKeruyun_shop_id(Object keruyun_shop_id) {
        this.keruyun_shop_id = keruyun_shop_id;
    }

    public String getAdvance_reserve_hour() {
        return advance_reserve_hour;
    }

    public void setAdvance_reserve_hour(String advance_reserve_hour) {
        this.advance_reserve_hour = advance_reserve_hour;
    }

    /**
     * Typed as Object, so the value may arrive as any type; check it before casting or comparing.
     */
    public Object getOnly_reserve() {
        return only_reserve;
    }

    public void setOnly_reserve(Object only_reserve) {
        this.only_reserve = only_reserve;
    }

    public String getIs_promotion() {
        return is_promotion;
    }

    public void setIs_promotion(String is_promotion) {
        this.is_promotion = is_promotion;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getTop_image_url() {
        return top_image_url;
    }

    public void setTop_image_url(String top_image_url) {
        this.top_image_url = top_image_url;
    }


    /**
     * Raw text; nothing here compares it with advance_reserve_hour or only_reserve.
     */
    public String getReserve_time() {
        return reserve_time;
    }

    public void setReserve_time(String reserve_time) {
        this.reserve_time = reserve_time;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes tags changes
     * this merchant's tags directly.
     */
    public List<String> getTag_ids() {
        return tag_ids;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list show up here
     * too; passing null clears the tags.
     */
    public void setTag_ids(List<String> tag_ids) {
        this.tag_ids = tag_ids;
    }

}
