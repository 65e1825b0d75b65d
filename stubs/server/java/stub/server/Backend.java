/*
 * Stand-in backend for tests: the in-memory state and the endpoints of the merchant app's server
 * (paths of com.obnorel.meals.api.ApiService, contract in gaps/api.md). Server.java does the HTTP;
 * start it with `java -cp CLASSES:GSON_JAR stub.server.Server [port]` (see Server.java).
 *
 * Seed (stubs/server/seed.json): accounts, restaurants (Merchant fields), close_reasons, categories,
 * products, option_types (each with its values in "product"), orders. Order dates are given as
 * days_ago + time and turned into timestamps relative to today when the server starts.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Backend {
    static final String LOGIN = "/store_v1/admin/login";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** Every String field of OrderDetailsBean but title (the bean's own receipt heading): "" by default. */
    static final String ORDER_FIELDS = "invoice_title invoice_taxno delivery_preferential restaurant_phone"
            + " orderStates name_zh_cn name_en name_de official_address_zh_cn official_address_en mobile"
            + " line_cost_total order_confirmed_at dispatched_at delivered_at complete_at biz_catering_complete"
            + " backend_area backend_address state_name id master_order_sn number user_id order_total"
            + " line_items_total customer_total customer_paid_total created_at backend_refunded_total"
            + " delivery_fee packing_fee order_status state pay_method pay_status restaurant_id backend_comments"
            + " backend_special_instructions reason_for_cancellation reserved_at user_card_id reminder_time"
            + " address_id delivery_person_id special_instructions city_id restaurant_zh_cn_name"
            + " restaurant_en_name logo cost_rate branch_zh_cn branch_en settlement_interval rating"
            + " pay_method_name order_status_name discount_amount current_time restaurant_total items_total"
            + " settlement_name paid_price settlement settlement_price collecting create_time collecting_price"
            + " delivery_price";
    /** Order state names by state 1 new, 2 waiting to send, 3 delivering, 4 completed. */
    static final String[] STATES_ZH = {"", "新订单", "待配送", "配送中", "已完成"};
    static final String[] STATES_EN = {"", "New", "Waiting to send", "Delivering", "Completed"};
    /** Routes whose data is a JSON array (OBaseResposeList). */
    static final List<String> LIST_ROUTES = Arrays.asList("/store_v1/merchants/categories",
            "/store_v1/merchants/product", "/store_v1/merchants/product-option-type-list");

    /** A refused call: the error_code and the message the app shows. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One call: its JSON body, the signed-in account and the reply language. */
    static class Req {
        JsonObject body = new JsonObject();
        JsonObject account;
        String token;
        boolean zh;
        String type;
        byte[] raw;

        /** A body value as a string: numbers too; "" when absent or null. */
        String s(String key) {
            return str(body, key);
        }

        boolean has(String key) {
            return body.has(key) && !body.get(key).isJsonNull();
        }

        String t(String zh, String en) {
            return this.zh ? zh : en;
        }

        Fail fail(String zh, String en) {
            return new Fail(1, t(zh, en));
        }
    }

    interface Handler {
        JsonElement handle(Req r);
    }

    private final Map<String, Handler> routes = new HashMap<>();
    /** Live tokens and the account each belongs to. */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final JsonArray accounts, restaurants, closeReasons, categories, products, optionTypes;
    private final List<JsonObject> orders = new ArrayList<>();
    private final Path uploads;
    private final String uploadUrl;
    private int nextId;

    Backend(String seedJson, Path uploads, String uploadUrl) {
        this.uploads = uploads;
        this.uploadUrl = uploadUrl;
        JsonObject seed = new JsonParser().parse(seedJson).getAsJsonObject();
        accounts = seed.getAsJsonArray("accounts");
        restaurants = seed.getAsJsonArray("restaurants");
        closeReasons = seed.getAsJsonArray("close_reasons");
        categories = seed.getAsJsonArray("categories");
        products = seed.getAsJsonArray("products");
        optionTypes = seed.getAsJsonArray("option_types");
        for (JsonArray a : Arrays.asList(restaurants, categories, products, optionTypes, seed.getAsJsonArray("orders"))) {
            for (JsonElement e : a) {
                nextId = Math.max(nextId, Integer.parseInt(str(e.getAsJsonObject(), "id")));
            }
        }
        for (JsonElement v : optionTypes) {
            for (JsonElement e : v.getAsJsonObject().getAsJsonArray("product")) {
                nextId = Math.max(nextId, Integer.parseInt(str(e.getAsJsonObject(), "id")));
            }
        }
        LocalDateTime now = LocalDateTime.now().withNano(0);
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            orders.add(order(e.getAsJsonObject(), now));
        }

        String a = "/store_v1/admin/", m = "/store_v1/merchants/", l = "/store_v1/linkage/";
        routes.put(LOGIN, this::login);
        routes.put(a + "logout", this::logout);
        routes.put(a + "reset-password", this::resetPassword);
        routes.put(a + "bind-jpush-v2", this::bindJpush);
        routes.put(m + "merchant-order", this::orderList);
        routes.put(m + "merchant-confirm", this::confirm);
        routes.put(m + "order-detail", this::orderDetail);
        routes.put(m + "restaurant-info", r -> restaurant(r).deepCopy());
        routes.put(m + "basic-info", this::basicInfo);
        routes.put(m + "change-opened", this::changeOpened);
        routes.put(m + "config-list", this::configList);
        routes.put(m + "merchant-complete", this::complete);
        routes.put(m + "statistical", this::statistical);
        routes.put(m + "categories", this::categories);
        routes.put(m + "categories-info", this::saveCategory);
        routes.put(m + "category-del", this::deleteCategory);
        routes.put(m + "product", this::productList);
        routes.put(m + "change-product", this::publishProduct);
        routes.put(m + "change-product-published", this::sellClear);
        routes.put(m + "save-product", this::saveProduct);
        routes.put(m + "upload", this::upload);
        routes.put(m + "product-option-type-list", this::optionList);
        routes.put(m + "save-option-type-info", this::saveOptionType);
        routes.put(m + "save-option-value-info", this::saveOptionValue);
        routes.put(l + "linkage-list", this::linkageList);
        routes.put(l + "linkage-product", this::linkageProduct);
    }

    boolean knows(String path) {
        return routes.containsKey(path);
    }

    /** Runs one call and wraps its data, or its refusal, in the envelope the app reads. */
    synchronized JsonObject call(String path, String uid, String token, String language, String type, byte[] raw) {
        Req r = new Req();
        r.zh = language != null && language.startsWith("zh");
        try {
            if (type != null && type.startsWith("multipart/")) {
                r.type = type;
                r.raw = raw;
            } else if (raw.length > 0) {
                JsonElement body = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
                if (body.isJsonObject()) {
                    r.body = body.getAsJsonObject();
                } else if (!body.isJsonNull()) {
                    throw r.fail("请求格式错误", "Malformed request");
                }
            }
            if (!path.equals(LOGIN)) {
                r.token = token;
                r.account = token == null ? null : sessions.get(token);
                if (r.account == null || !str(r.account, "uid").equals(uid)) {
                    throw new Fail(401, r.t("登录已失效，请重新登录", "Your session has expired, please log in again"));
                }
            }
            return envelope(0, "ok", routes.get(path).handle(r));
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), LIST_ROUTES.contains(path) ? new JsonArray() : new JsonObject());
        } catch (com.google.gson.JsonParseException e) {
            return envelope(1, r.t("请求格式错误", "Malformed request"), new JsonObject());
        }
    }

    static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        o.addProperty("msg", message);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    /** An uploaded file by its stored name, or null. */
    Path upload(String name) {
        Path file = uploads.resolve(name);
        return name.matches("[A-Za-z0-9._-]+") && Files.isRegularFile(file) ? file : null;
    }

    // ---- account -----------------------------------------------------------------------------

    private JsonElement login(Req r) {
        for (JsonElement e : accounts) {
            JsonObject acc = e.getAsJsonObject();
            if (str(acc, "email").equals(r.s("email").trim()) && str(acc, "password").equals(r.s("password"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, acc);
                JsonObject user = new JsonObject();
                user.addProperty("account_type", str(acc, "account_type"));
                user.addProperty("uid", str(acc, "uid"));
                user.addProperty("token", token);
                return user;
            }
        }
        throw r.fail("账号或密码错误", "Wrong email or password");
    }

    private JsonElement logout(Req r) {
        sessions.remove(r.token);
        return new JsonObject();
    }

    private JsonElement resetPassword(Req r) {
        if (!str(r.account, "password").equals(r.s("old_pwd"))) {
            throw r.fail("原密码错误", "The old password is wrong");
        }
        if (r.s("new_pwd").isEmpty() || !r.s("new_pwd").equals(r.s("confirm_pwd"))) {
            throw r.fail("两次输入的新密码不一致", "The new passwords do not match");
        }
        r.account.addProperty("password", r.s("new_pwd"));
        // Every session of the account ends; the app logs in again.
        sessions.values().removeIf(a -> a == r.account);
        return new JsonObject();
    }

    private JsonElement bindJpush(Req r) {
        r.account.addProperty("jpid", r.s("jpid"));
        r.account.addProperty("device_code", r.s("device_code"));
        return new JsonObject();
    }

    // ---- orders ------------------------------------------------------------------------------

    /** Turns a seed order into a full OrderDetailsBean: every field set, money and times computed. */
    private JsonObject order(JsonObject seed, LocalDateTime now) {
        JsonObject o = new JsonObject();
        for (String f : ORDER_FIELDS.split(" ")) {
            o.addProperty(f, "");
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        for (String internal : new String[]{"days_ago", "time", "reserve_minutes", "lines"}) {
            o.remove(internal);
        }
        JsonObject rest = find(restaurants, str(seed, "restaurant_id"));
        for (String f : "name_zh_cn name_en name_de official_address_zh_cn official_address_en branch_zh_cn branch_en city_id cost_rate settlement_interval rating".split(" ")) {
            o.addProperty(f, str(rest, f));
        }
        o.addProperty("restaurant_zh_cn_name", str(rest, "name_zh_cn"));
        o.addProperty("restaurant_en_name", str(rest, "name_en"));
        o.addProperty("restaurant_phone", str(rest, "phone"));
        o.addProperty("logo", str(rest, "logo_url"));
        o.addProperty("master_order_sn", str(seed, "number"));

        // Today's orders never lie in the future: a later seed time moves to just before now.
        LocalDate day = now.toLocalDate().minusDays(seed.get("days_ago").getAsLong());
        LocalDateTime at = day.atTime(LocalTime.parse(str(seed, "time")));
        if (at.isAfter(now)) {
            at = now.minusMinutes(3 + orders.size()).isBefore(day.atStartOfDay()) ? now : now.minusMinutes(3 + orders.size());
        }
        o.addProperty("created_at", at.format(TIME));
        o.addProperty("create_time", at.format(TIME));
        if (seed.has("reserve_minutes")) {
            o.addProperty("reserved_at", at.plusMinutes(seed.get("reserve_minutes").getAsLong()).format(TIME));
        }
        int state = Integer.parseInt(str(seed, "state"));
        o.addProperty("order_status", String.valueOf(state));
        if (state >= 2) {
            o.addProperty("order_confirmed_at", stamp(at.plusMinutes(2), now));
        }
        if (state >= 3) {
            o.addProperty("dispatched_at", stamp(at.plusMinutes(20), now));
        }
        if (state >= 4) {
            o.addProperty("delivered_at", stamp(at.plusMinutes(40), now));
            o.addProperty("complete_at", stamp(at.plusMinutes(40), now));
        }
        if ("1".equals(str(seed, "reminder"))) {
            o.addProperty("reminder_time", stamp(at.plusMinutes(30), now));
        }

        BigDecimal items = BigDecimal.ZERO;
        JsonArray lines = seed.getAsJsonArray("lines");
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            if (!line.has("options")) {
                line.add("options", new JsonArray());
            }
            BigDecimal unit = money(str(line, "price"));
            for (JsonElement opt : line.getAsJsonArray("options")) {
                JsonObject side = opt.getAsJsonObject();
                for (String f : "name_zh_cn name_en quantity price option_name_zh_cn option_name_en".split(" ")) {
                    if (!side.has(f)) {
                        side.addProperty(f, f.equals("price") ? "0" : f.equals("quantity") ? "1" : "");
                    }
                }
                unit = unit.add(money(str(side, "price")).multiply(new BigDecimal(str(side, "quantity"))));
            }
            items = items.add(unit.multiply(new BigDecimal(str(line, "quantity"))));
        }
        o.add("orderProduct", lines);
        BigDecimal packing = money(str(seed, "packing_fee")), delivery = money(str(seed, "delivery_fee"));
        BigDecimal discount = money(str(seed, "discount_amount"));
        BigDecimal total = items.add(packing).add(delivery);
        BigDecimal forRestaurant = items.add(packing).multiply(BigDecimal.valueOf(100).subtract(money(str(rest, "cost_rate"))))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        set(o, items, "line_items_total", "items_total", "line_cost_total");
        set(o, packing, "packing_fee");
        set(o, delivery, "delivery_fee", "delivery_price");
        set(o, discount, "discount_amount");
        set(o, total, "order_total");
        set(o, total.subtract(discount), "customer_total", "customer_paid_total", "paid_price");
        set(o, forRestaurant, "restaurant_total", "settlement_price");
        o.add("address_cache", new JsonObject());
        o.add("deliveryList", new JsonObject());
        if (!o.has("reminder")) {
            o.addProperty("reminder", "0");
        }
        return o;
    }

    /** A copy of an order for a reply: the current time and the state texts in the reply language. */
    private JsonObject view(JsonObject order, Req r) {
        JsonObject o = order.deepCopy();
        int state = Integer.parseInt(str(o, "state"));
        String name = (r.zh ? STATES_ZH : STATES_EN)[state];
        o.addProperty("orderStates", name);
        o.addProperty("state_name", name);
        o.addProperty("order_status_name", name);
        o.addProperty("current_time", LocalDateTime.now().format(TIME));
        return o;
    }

    private JsonElement orderList(Req r) {
        LocalDateTime from = time(r, "start_date", false), to = time(r, "end_date", true);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : mine(r)) {
            LocalDateTime at = LocalDateTime.parse(str(o, "created_at"), TIME);
            if ((r.s("state").isEmpty() || r.s("state").equals(str(o, "state")))
                    && (!"1".equals(r.s("reminder")) || "1".equals(str(o, "reminder")))
                    && (!"1".equals(r.s("reserved")) || !str(o, "reserved_at").isEmpty())
                    && (from == null || !at.isBefore(from)) && (to == null || !at.isAfter(to))) {
                hits.add(o);
            }
        }
        hits.sort((x, y) -> str(y, "created_at").compareTo(str(x, "created_at")));
        int page = Math.max(1, number(r, "page", 1)), size = Math.max(1, number(r, "pagesize", 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
            list.add(view(hits.get(i), r));
        }
        JsonObject data = new JsonObject();
        String now = LocalDateTime.now().format(TIME);
        data.addProperty("page", String.valueOf(page));
        data.addProperty("pagesize", String.valueOf(size));
        data.addProperty("total", String.valueOf(hits.size()));
        data.addProperty("currentTime", now);
        data.addProperty("current_time", now);
        data.add("orderList", list);
        return data;
    }

    /** Accepts a new order (state 1 to 2); on a chased order it also answers the reminder. */
    private JsonElement confirm(Req r) {
        JsonObject o = myOrder(r, r.s("order_sn"));
        boolean reminded = "1".equals(str(o, "reminder"));
        if (!"1".equals(str(o, "state")) && !reminded) {
            throw r.fail("订单已接单", "The order has already been accepted");
        }
        if ("1".equals(str(o, "state"))) {
            o.addProperty("state", "2");
            o.addProperty("order_status", "2");
            o.addProperty("order_confirmed_at", LocalDateTime.now().format(TIME));
        }
        o.addProperty("reminder", "0");
        return new JsonObject();
    }

    private JsonElement orderDetail(Req r) {
        return view(myOrder(r, r.has("order_sn") ? r.s("order_sn") : r.s("number")), r);
    }

    private JsonObject myOrder(Req r, String number) {
        for (JsonObject o : mine(r)) {
            if (str(o, "number").equals(number)) {
                return o;
            }
        }
        throw r.fail("订单不存在", "No such order");
    }

    private List<JsonObject> mine(Req r) {
        return ordersOf(str(r.account, "restaurant_id"));
    }

    private List<JsonObject> ordersOf(String restaurantId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) {
            if (str(o, "restaurant_id").equals(restaurantId)) {
                list.add(o);
            }
        }
        return list;
    }

    // ---- shop --------------------------------------------------------------------------------

    private JsonObject restaurant(Req r) {
        return find(restaurants, str(r.account, "restaurant_id"));
    }

    private JsonElement basicInfo(Req r) {
        JsonObject rest = restaurant(r);
        for (String f : "name_zh_cn name_en branch_zh_cn branch_en official_address_zh_cn official_address_en description_zh_cn description_en phone".split(" ")) {
            if (r.has(f)) {
                rest.addProperty(f, r.s(f));
            }
        }
        rest.addProperty("updated_at", LocalDateTime.now().format(TIME));
        return new JsonObject();
    }

    /** {"opened"} sets the state; without it, close_reason/close_time close the shop. */
    private JsonElement changeOpened(Req r) {
        JsonObject rest = restaurant(r);
        String now = LocalDateTime.now().format(TIME);
        if (r.has("opened")) {
            rest.addProperty("opened", "1".equals(r.s("opened")) ? "1" : "0");
        } else if (r.has("close_reason") || r.has("close_time")) {
            rest.addProperty("opened", "0");
            rest.addProperty("close_reason", r.s("close_reason"));
            rest.addProperty("close_time", r.s("close_time"));
        } else {
            throw r.fail("参数错误", "Missing opened or close_reason");
        }
        rest.addProperty("1".equals(str(rest, "opened")) ? "latest_opened_on_at" : "latest_opened_off_at", now);
        return new JsonObject();
    }

    private JsonElement configList(Req r) {
        JsonObject data = new JsonObject();
        data.add("list", closeReasons.deepCopy());
        return data;
    }

    // ---- figures (from completed orders, by order date) -----------------------------------------

    private List<JsonObject> completed(String restaurantId, LocalDate from, LocalDate to) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : ordersOf(restaurantId)) {
            LocalDate day = LocalDate.parse(str(o, "created_at").substring(0, 10));
            if ("4".equals(str(o, "state")) && !day.isBefore(from) && !day.isAfter(to)) {
                list.add(o);
            }
        }
        return list;
    }

    private JsonElement complete(Req r) {
        LocalDate today = LocalDate.now();
        BigDecimal total = BigDecimal.ZERO;
        List<JsonObject> done = completed(str(r.account, "restaurant_id"), today, today);
        for (JsonObject o : done) {
            total = total.add(money(str(o, "customer_total")));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_count", String.valueOf(done.size()));
        set(data, total, "total_price");
        data.add("list", new JsonArray());
        return data;
    }

    /**
     * One KengData row per day, oldest first: start_date..end_date, or the preset date_type
     * 1 today, 2 and 3 yesterday, 4 the last 7 days, 5 the last 30 days, 6 this month.
     */
    private JsonElement statistical(Req r) {
        LocalDate today = LocalDate.now(), from, to = today;
        if (!r.s("start_date").isEmpty() && !r.s("end_date").isEmpty()) {
            from = time(r, "start_date", false).toLocalDate();
            to = time(r, "end_date", false).toLocalDate();
        } else {
            switch (r.s("date_type")) {
                case "2": case "3": from = to = today.minusDays(1); break;
                case "4": from = today.minusDays(6); break;
                case "5": from = today.minusDays(29); break;
                case "6": from = today.withDayOfMonth(1); break;
                default: from = today;
            }
        }
        if (from.plusDays(366).isBefore(to)) {
            throw r.fail("日期范围不能超过一年", "The date range may not exceed one year");
        }
        JsonArray list = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        int count = 0;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            BigDecimal price = BigDecimal.ZERO, forRestaurant = BigDecimal.ZERO, packing = BigDecimal.ZERO, delivery = BigDecimal.ZERO;
            List<JsonObject> done = completed(str(r.account, "restaurant_id"), d, d);
            for (JsonObject o : done) {
                price = price.add(money(str(o, "customer_total")));
                forRestaurant = forRestaurant.add(money(str(o, "restaurant_total")));
                packing = packing.add(money(str(o, "packing_fee")));
                delivery = delivery.add(money(str(o, "delivery_fee")));
            }
            JsonObject row = new JsonObject();
            row.addProperty("days", d.format(DAY));
            row.addProperty("count", String.valueOf(done.size()));
            set(row, price, "price");
            set(row, forRestaurant, "restaurant_price");
            set(row, packing, "packing_fee");
            set(row, delivery, "delivery_person_fee");
            list.add(row);
            sum = sum.add(price);
            count += done.size();
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_count", String.valueOf(count));
        set(data, sum, "total_price");
        data.add("list", list);
        return data;
    }

    /** The chain's stores with their completed orders in date_type 1 today, 2 yesterday, 3 time_start..time_end. */
    private JsonElement linkageList(Req r) {
        LocalDate[] span = span(r);
        JsonArray list = new JsonArray();
        for (JsonElement id : stores(r)) {
            BigDecimal food = BigDecimal.ZERO, box = BigDecimal.ZERO, total = BigDecimal.ZERO;
            List<JsonObject> done = completed(id.getAsString(), span[0], span[1]);
            for (JsonObject o : done) {
                food = food.add(money(str(o, "line_items_total")));
                box = box.add(money(str(o, "packing_fee")));
                total = total.add(money(str(o, "customer_total")));
            }
            JsonObject rest = find(restaurants, id.getAsString()), info = new JsonObject();
            for (String f : new String[]{"id", "name_zh_cn", "name_en", "name_de"}) {
                info.addProperty(f, str(rest, f));
            }
            JsonObject row = new JsonObject();
            row.addProperty("restaurant_id", id.getAsString());
            row.addProperty("order_total", String.valueOf(done.size()));
            set(row, food, "product_total");
            set(row, box, "packing_total");
            set(row, total, "store_total");
            row.add("restaurant_info", info);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** Dishes sold by one of the chain's stores in the period, most sold first. */
    private JsonElement linkageProduct(Req r) {
        String store = r.s("restaurant_id");
        if (!stores(r).contains(new com.google.gson.JsonPrimitive(store))) {
            throw r.fail("门店不存在", "No such store");
        }
        LocalDate[] span = span(r);
        Map<String, JsonObject> dishes = new HashMap<>();
        for (JsonObject o : completed(store, span[0], span[1])) {
            for (JsonElement e : o.getAsJsonArray("orderProduct")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject dish = dishes.get(str(line, "product_id"));
                if (dish == null) {
                    dish = new JsonObject();
                    dish.addProperty("restaurant_id", store);
                    dish.addProperty("product_id", str(line, "product_id"));
                    for (String f : new String[]{"name_zh_cn", "name_en", "name_de"}) {
                        dish.addProperty(f, str(line, f));
                    }
                    dish.addProperty("product_number", "0");
                    dishes.put(str(line, "product_id"), dish);
                }
                dish.addProperty("product_number", String.valueOf(Integer.parseInt(str(dish, "product_number"))
                        + Integer.parseInt(str(line, "quantity"))));
            }
        }
        List<JsonObject> sorted = new ArrayList<>(dishes.values());
        sorted.sort((x, y) -> Integer.parseInt(str(y, "product_number")) - Integer.parseInt(str(x, "product_number")));
        JsonArray list = new JsonArray();
        sorted.forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("product_list", list);
        return data;
    }

    private JsonArray stores(Req r) {
        if (!"4".equals(str(r.account, "account_type"))) {
            throw r.fail("非连锁账号", "Not a chain account");
        }
        return r.account.getAsJsonArray("stores");
    }

    private LocalDate[] span(Req r) {
        LocalDate today = LocalDate.now();
        switch (r.s("date_type")) {
            case "2": return new LocalDate[]{today.minusDays(1), today.minusDays(1)};
            case "3": return new LocalDate[]{time(r, "time_start", false).toLocalDate(), time(r, "time_end", false).toLocalDate()};
            default: return new LocalDate[]{today, today};
        }
    }

    // ---- menu --------------------------------------------------------------------------------

    private JsonElement categories(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : categories) {
            if (str(e.getAsJsonObject(), "restaurant_id").equals(str(r.account, "restaurant_id"))) {
                list.add(e.deepCopy());
            }
        }
        return list;
    }

    private JsonObject myCategory(Req r, String id) {
        JsonObject c = find(categories, id);
        if (c == null || !str(c, "restaurant_id").equals(str(r.account, "restaurant_id"))) {
            throw r.fail("分类不存在", "No such category");
        }
        return c;
    }

    /** No id (absent, null, "" or "0") creates a category; else renames it, keeping name_de when none is sent. */
    private JsonElement saveCategory(Req r) {
        JsonObject c;
        if (newId(r.s("id"))) {
            c = new JsonObject();
            c.addProperty("id", String.valueOf(++nextId));
            c.addProperty("restaurant_id", str(r.account, "restaurant_id"));
            categories.add(c);
        } else {
            c = myCategory(r, r.s("id"));
        }
        for (String f : new String[]{"name_zh_cn", "name_en", "name_de"}) {
            if (!r.s(f).isEmpty() || !f.equals("name_de") || !c.has(f)) {
                c.addProperty(f, r.s(f));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", str(c, "id"));
        return data;
    }

    /** Deletes the category with its products and their option groups. */
    private JsonElement deleteCategory(Req r) {
        categories.remove(myCategory(r, r.s("id")));
        for (Iterator<JsonElement> it = products.iterator(); it.hasNext(); ) {
            JsonObject product = it.next().getAsJsonObject();
            if (str(product, "category_id").equals(r.s("id"))) {
                it.remove();
                for (Iterator<JsonElement> t = optionTypes.iterator(); t.hasNext(); ) {
                    if (str(t.next().getAsJsonObject(), "product_id").equals(str(product, "id"))) {
                        t.remove();
                    }
                }
            }
        }
        return new JsonObject();
    }

    private JsonElement productList(Req r) {
        myCategory(r, r.s("category_id"));
        JsonArray list = new JsonArray();
        for (JsonElement e : products) {
            if (str(e.getAsJsonObject(), "category_id").equals(r.s("category_id"))) {
                list.add(e.deepCopy());
            }
        }
        return list;
    }

    private JsonObject myProduct(Req r, String id) {
        JsonObject p = find(products, id);
        if (p == null) {
            throw r.fail("商品不存在", "No such product");
        }
        myCategory(r, str(p, "category_id"));
        return p;
    }

    private JsonElement publishProduct(Req r) {
        myProduct(r, r.s("product_id")).addProperty("published", number(r, "published", 0) == 1 ? "1" : "0");
        return new JsonObject();
    }

    /** Marks the product sold out, or back in stock when it already is. */
    private JsonElement sellClear(Req r) {
        JsonObject p = myProduct(r, r.s("product_id"));
        p.addProperty("is_sell_clear", p.get("is_sell_clear").getAsInt() == 1 ? 0 : 1);
        return new JsonObject();
    }

    /** Creates (no id) or edits a product; takes the bean names and the editor's extra names. */
    private JsonElement saveProduct(Req r) {
        String id = first(r, "id", "product_id", "productID");
        String category = first(r, "category_id", "categoryID");
        JsonObject p;
        if (newId(id)) {
            myCategory(r, category);
            p = new JsonObject();
            p.addProperty("id", String.valueOf(++nextId));
            for (String f : "name_zh_cn name_en name_de description_zh_cn description_en description_de image price promotion_price min_select max_select packing_fee".split(" ")) {
                p.addProperty(f, "");
            }
            p.addProperty("published", "1");
            p.addProperty("is_sell_clear", 0);
            products.add(p);
        } else {
            p = myProduct(r, id);
        }
        if (!category.isEmpty()) {
            p.addProperty("category_id", myCategory(r, category).get("id").getAsString());
        }
        for (String f : "name_zh_cn name_en name_de description_zh_cn description_en description_de price promotion_price min_select max_select packing_fee".split(" ")) {
            if (r.has(f)) {
                p.addProperty(f, r.s(f));
            }
        }
        if (r.has("image") || r.has("imageUrl")) {
            p.addProperty("image", first(r, "image", "imageUrl"));
        }
        if (r.has("published")) {
            p.addProperty("published", "1".equals(r.s("published")) || "on".equals(r.s("published")) ? "1" : "0");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", str(p, "id"));
        return data;
    }

    /** Stores the multipart part "file_name" and returns its url (served under GET /uploads/). */
    private JsonElement upload(Req r) {
        if (r.raw == null || !r.type.contains("boundary=")) {
            throw r.fail("请选择图片", "No file was sent");
        }
        String boundary = "--" + r.type.substring(r.type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (int start = text.indexOf(boundary); start >= 0; ) {
            int next = text.indexOf("\r\n" + boundary, start + boundary.length());
            int head = text.indexOf("\r\n\r\n", start);
            if (next < 0 || head < 0 || head > next) {
                break;
            }
            String headers = text.substring(start, head);
            if (headers.contains("name=\"file_name\"")) {
                String original = headers.contains("filename=\"") ? headers.split("filename=\"")[1].split("\"")[0] : "";
                String ext = original.matches(".*\\.[A-Za-z0-9]{1,5}") ? original.substring(original.lastIndexOf('.')) : ".jpg";
                String name = "img" + (++nextId) + ext;
                try {
                    Files.write(uploads.resolve(name), Arrays.copyOfRange(r.raw, head + 4, next));
                } catch (IOException e) {
                    throw new Fail(1, e.toString());
                }
                JsonObject data = new JsonObject();
                data.addProperty("url", uploadUrl + name);
                data.addProperty("image", uploadUrl + name);
                data.addProperty("path", "/uploads/" + name);
                data.addProperty("file_name", name);
                return data;
            }
            start = next + 2;
        }
        throw r.fail("请选择图片", "No file was sent");
    }

    private JsonElement optionList(Req r) {
        myProduct(r, r.s("product_id"));
        JsonArray list = new JsonArray();
        for (JsonElement e : optionTypes) {
            if (str(e.getAsJsonObject(), "product_id").equals(r.s("product_id"))) {
                list.add(e.deepCopy());
            }
        }
        return list;
    }

    /** Upserts an option group; "published":"on" present means on, absent means off (a checkbox). */
    private JsonElement saveOptionType(Req r) {
        JsonObject t;
        if (newId(r.s("id"))) {
            myProduct(r, r.s("product_id"));
            t = blank("id product_id name_zh_cn name_en name_de min_select max_select");
            t.addProperty("id", String.valueOf(++nextId));
            t.addProperty("product_id", r.s("product_id"));
            t.add("product", new JsonArray());
            optionTypes.add(t);
        } else {
            t = myOptionType(r, r.s("id"));
        }
        take(r, t, "name_zh_cn name_en name_de min_select max_select");
        t.addProperty("published", "on".equals(r.s("published")) || "1".equals(r.s("published")) ? "1" : "0");
        JsonObject data = new JsonObject();
        data.addProperty("id", str(t, "id"));
        return data;
    }

    /** Upserts an option value under product_option_type_id; same checkbox rule for published. */
    private JsonElement saveOptionValue(Req r) {
        JsonObject type = myOptionType(r, first(r, "product_option_type_id", "option_id"));
        JsonArray values = type.getAsJsonArray("product");
        JsonObject v;
        if (newId(r.s("id"))) {
            v = blank("id name_zh_cn name_en name_de amount");
            v.addProperty("id", String.valueOf(++nextId));
            values.add(v);
        } else if ((v = find(values, r.s("id"))) == null) {
            throw r.fail("选项不存在", "No such option");
        }
        take(r, v, "name_zh_cn name_en name_de amount");
        v.addProperty("published", "on".equals(r.s("published")) || "1".equals(r.s("published")) ? "1" : "0");
        JsonObject data = new JsonObject();
        data.addProperty("id", str(v, "id"));
        return data;
    }

    private JsonObject myOptionType(Req r, String id) {
        JsonObject t = find(optionTypes, id);
        if (t == null) {
            throw r.fail("选项类目不存在", "No such option group");
        }
        myProduct(r, str(t, "product_id"));
        return t;
    }

    // ---- helpers -----------------------------------------------------------------------------

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject find(JsonArray a, String id) {
        for (JsonElement e : a) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean newId(String id) {
        return id.isEmpty() || id.equals("0");
    }

    private static String first(Req r, String... keys) {
        for (String k : keys) {
            if (r.has(k)) {
                return r.s(k);
            }
        }
        return "";
    }

    private static JsonObject blank(String fields) {
        JsonObject o = new JsonObject();
        for (String f : fields.split(" ")) {
            o.addProperty(f, "");
        }
        return o;
    }

    /** Copies the listed body values that were sent. */
    private static void take(Req r, JsonObject into, String fields) {
        for (String f : fields.split(" ")) {
            if (r.has(f)) {
                into.addProperty(f, r.s(f));
            }
        }
    }

    private static int number(Req r, String key, int otherwise) {
        try {
            return r.s(key).isEmpty() ? otherwise : new BigDecimal(r.s(key)).intValue();
        } catch (NumberFormatException e) {
            throw r.fail("参数错误: " + key, "Bad value for " + key);
        }
    }

    /** "Y-M-D" or "Y-M-D H:M:S", padded or not; a bare day means its start (or end); "" means no bound. */
    private static LocalDateTime time(Req r, String key, boolean end) {
        String s = r.s(key).trim();
        if (s.isEmpty()) {
            return null;
        }
        try {
            String[] p = s.split("\\D+");
            LocalDate day = LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
            if (p.length >= 6) {
                return day.atTime(Integer.parseInt(p[3]), Integer.parseInt(p[4]), Integer.parseInt(p[5]));
            }
            return end ? day.atTime(23, 59, 59) : day.atStartOfDay();
        } catch (RuntimeException e) {
            throw r.fail("日期格式错误: " + s, "Bad date: " + s);
        }
    }

    private static BigDecimal money(String s) {
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.replace(",", ""));
    }

    private static void set(JsonObject o, BigDecimal value, String... keys) {
        for (String k : keys) {
            o.addProperty(k, value.setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
    }

    private static String stamp(LocalDateTime t, LocalDateTime now) {
        return (t.isAfter(now) ? now : t).format(TIME);
    }
}
