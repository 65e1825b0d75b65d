/*
 * Stand-in backend for tests: the in-memory state and the endpoints of the merchant app's server
 * (paths of com.obnorel.meals.api.ApiService). Server.java does the HTTP;
 * start it with `java -cp CLASSES:GSON_JAR stub.server.Server [port]` (see Server.java).
 *
 * Seed (stubs/server/seed.json): accounts, restaurants (Merchant fields), close_reasons, categories,
 * products, option_types (values in "product"), orders. An order's date is days_ago + time (today's: just before the start), made
 * relative to the day the server starts; its lines name products and option values by id.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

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
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Backend {
    static final String LOGIN = "/store_v1/admin/login";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String NAMES = "name_zh_cn name_en name_de";
    /** Every String field of OrderDetailsBean but title (the bean keeps its own receipt heading). */
    static final String ORDER_FIELDS = "invoice_title invoice_taxno delivery_preferential restaurant_phone"
            + " orderStates official_address_zh_cn official_address_en mobile line_cost_total"
            + " order_confirmed_at dispatched_at delivered_at complete_at biz_catering_complete backend_area"
            + " backend_address state_name id master_order_sn number user_id order_total line_items_total"
            + " customer_total customer_paid_total created_at backend_refunded_total delivery_fee packing_fee"
            + " order_status state pay_method pay_status restaurant_id backend_comments"
            + " backend_special_instructions reason_for_cancellation reserved_at user_card_id reminder_time"
            + " address_id delivery_person_id special_instructions city_id restaurant_zh_cn_name"
            + " restaurant_en_name logo cost_rate branch_zh_cn branch_en settlement_interval rating"
            + " pay_method_name order_status_name discount_amount current_time restaurant_total items_total"
            + " settlement_name paid_price settlement settlement_price collecting create_time collecting_price"
            + " delivery_price " + NAMES;
    /** Order states: 1 new, 2 waiting to send, 3 delivering, 4 completed. */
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

    /** One call: its body (JSON, or raw multipart), the signed-in account and the reply language. */
    static class Req {
        JsonObject body = new JsonObject();
        JsonObject account;
        String token, type;
        byte[] raw;
        boolean zh;

        /** A body value as a string (numbers too), "" when absent or null. */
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

        String rid() {
            return str(account, "restaurant_id");
        }
    }

    interface Handler {
        JsonElement handle(Req r);
    }

    private final Map<String, Handler> routes = new HashMap<>();
    /** Live tokens and their accounts. */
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
        // New ids continue after the largest seeded one.
        for (String id : seed.toString().split("\"id\":\"")) {
            nextId = Math.max(nextId, id.matches("\\d+\".*") ? Integer.parseInt(id.substring(0, id.indexOf('"'))) : 0);
        }
        LocalDateTime now = LocalDateTime.now().withNano(0);
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            orders.add(order(e.getAsJsonObject(), now));
        }

        String a = "/store_v1/admin/", m = "/store_v1/merchants/", l = "/store_v1/linkage/";
        routes.put(LOGIN, this::login);
        routes.put(a + "logout", r -> {
            sessions.remove(r.token);
            return obj();
        });
        routes.put(a + "reset-password", this::resetPassword);
        routes.put(a + "bind-jpush-v2", r -> {
            take(r, r.account, "jpid device_code");
            return obj();
        });
        routes.put(m + "merchant-order", this::orderList);
        routes.put(m + "merchant-confirm", this::confirm);
        routes.put(m + "order-detail", r -> view(myOrder(r, r.s("order_sn")), r));
        routes.put(m + "restaurant-info", r -> restaurant(r).deepCopy());
        routes.put(m + "basic-info", r -> {
            take(r, restaurant(r), "name_zh_cn name_en branch_zh_cn branch_en official_address_zh_cn"
                    + " official_address_en description_zh_cn description_en phone");
            return obj();
        });
        routes.put(m + "change-opened", this::changeOpened);
        routes.put(m + "config-list", r -> obj("list", closeReasons.deepCopy()));
        routes.put(m + "merchant-complete", this::complete);
        routes.put(m + "statistical", this::statistical);
        routes.put(m + "categories", r -> mine(categories, "restaurant_id", r.rid()));
        routes.put(m + "categories-info", this::saveCategory);
        routes.put(m + "category-del", this::deleteCategory);
        routes.put(m + "product", r -> mine(products, "category_id", str(category(r, r.s("category_id")), "id")));
        routes.put(m + "change-product", r -> {
            product(r, r.s("product_id")).addProperty("published", number(r, "published", 0) == 1 ? "1" : "0");
            return obj();
        });
        routes.put(m + "change-product-published", r -> {
            // Marks the product sold out, or back in stock when it already is.
            JsonObject p = product(r, r.s("product_id"));
            p.addProperty("is_sell_clear", p.get("is_sell_clear").getAsInt() == 1 ? 0 : 1);
            return obj();
        });
        routes.put(m + "save-product", this::saveProduct);
        routes.put(m + "upload", this::upload);
        routes.put(m + "product-option-type-list", r -> mine(optionTypes, "product_id", str(product(r, r.s("product_id")), "id")));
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
        r.token = token;
        try {
            if (type != null && type.startsWith("multipart/")) {
                r.type = type;
                r.raw = raw;
            } else if (raw.length > 0) {
                JsonElement body = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
                if (!body.isJsonObject() && !body.isJsonNull()) {
                    throw new JsonParseException("not an object");
                }
                r.body = body.isJsonObject() ? body.getAsJsonObject() : r.body;
            }
            if (!path.equals(LOGIN)) {
                r.account = token == null ? null : sessions.get(token);
                if (r.account == null || !str(r.account, "uid").equals(uid)) {
                    throw new Fail(401, r.t("登录已失效，请重新登录", "Your session has expired, please log in again"));
                }
            }
            return envelope(0, "ok", routes.get(path).handle(r));
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), LIST_ROUTES.contains(path) ? new JsonArray() : obj());
        } catch (JsonParseException e) {
            return envelope(1, r.t("请求格式错误", "Malformed request"), obj());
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
                return obj("account_type", str(acc, "account_type"), "uid", str(acc, "uid"), "token", token);
            }
        }
        throw r.fail("账号或密码错误", "Wrong email or password");
    }

    /** Checks the old password and the confirmation, sets the new one and ends every session of the account. */
    private JsonElement resetPassword(Req r) {
        if (!str(r.account, "password").equals(r.s("old_pwd"))) {
            throw r.fail("原密码错误", "The old password is wrong");
        }
        if (r.s("new_pwd").isEmpty() || !r.s("new_pwd").equals(r.s("confirm_pwd"))) {
            throw r.fail("两次输入的新密码不一致", "The new passwords do not match");
        }
        r.account.addProperty("password", r.s("new_pwd"));
        sessions.values().removeIf(a -> a == r.account);
        return obj();
    }

    // ---- orders ------------------------------------------------------------------------------

    /** Turns a seed order into a full OrderDetailsBean: every field set, lines, money and times computed. */
    private JsonObject order(JsonObject seed, LocalDateTime now) {
        JsonObject o = blank(ORDER_FIELDS), rest = find(restaurants, str(seed, "restaurant_id"));
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        copy(rest, o, NAMES + " official_address_zh_cn official_address_en branch_zh_cn branch_en city_id cost_rate rating");
        copy(rest, o, "phone:restaurant_phone name_zh_cn:restaurant_zh_cn_name name_en:restaurant_en_name logo_url:logo");
        copy(seed, o, "number:master_order_sn");
        for (String internal : "days_ago time reserve_minutes lines".split(" ")) {
            o.remove(internal);
        }
        o.addProperty("reminder", "1".equals(str(seed, "reminder")) ? "1" : "0");

        // Today's orders lie just before now, a second apart, newest first in seed order, whatever
        // the time of day; earlier days keep the seed's time.
        LocalDate day = now.toLocalDate().minusDays(seed.get("days_ago").getAsLong());
        LocalDateTime at = day.atTime(LocalTime.parse(str(seed, "time")));
        if (day.equals(now.toLocalDate())) {
            at = now.minusSeconds(orders.size()).isBefore(day.atStartOfDay()) ? day.atStartOfDay() : now.minusSeconds(orders.size());
        }
        o.addProperty("created_at", at.format(TIME));
        o.addProperty("create_time", at.format(TIME));
        if (seed.has("reserve_minutes")) {
            o.addProperty("reserved_at", at.plusMinutes(seed.get("reserve_minutes").getAsLong()).format(TIME));
        }
        int state = seed.get("state").getAsInt();
        o.addProperty("order_status", String.valueOf(state));
        String[] steps = {"", "", "order_confirmed_at", "dispatched_at", "delivered_at"};
        for (int s = 2; s <= state; s++) {
            o.addProperty(steps[s], stamp(at.plusMinutes(s * 10), now));
        }
        if (state == 4) {
            o.addProperty("complete_at", str(o, "delivered_at"));
        }
        if ("1".equals(str(o, "reminder"))) {
            o.addProperty("reminder_time", stamp(at.plusMinutes(30), now));
        }

        BigDecimal items = BigDecimal.ZERO;
        JsonArray lines = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject(), p = find(products, str(l, "product_id"));
            JsonObject line = obj("product_id", str(p, "id"), "quantity", str(l, "quantity"), "options", new JsonArray());
            copy(p, line, NAMES + " price");
            BigDecimal unit = money(str(p, "price"));
            for (JsonElement id : l.has("options") ? l.getAsJsonArray("options") : new JsonArray()) {
                for (JsonElement t : optionTypes) {
                    JsonObject type = t.getAsJsonObject(), v = find(type.getAsJsonArray("product"), id.getAsString());
                    if (v != null) {
                        line.getAsJsonArray("options").add(obj("name_zh_cn", str(v, "name_zh_cn"), "name_en", str(v, "name_en"),
                                "price", str(v, "amount"), "quantity", "1",
                                "option_name_zh_cn", str(type, "name_zh_cn"), "option_name_en", str(type, "name_en")));
                        unit = unit.add(money(str(v, "amount")));
                    }
                }
            }
            items = items.add(unit.multiply(new BigDecimal(str(l, "quantity"))));
            lines.add(line);
        }
        o.add("orderProduct", lines);
        BigDecimal packing = money(str(seed, "packing_fee")), delivery = money(str(seed, "delivery_fee"));
        BigDecimal discount = money(str(seed, "discount_amount")), total = items.add(packing).add(delivery);
        // The restaurant gets dishes and packing less the platform's cost_rate percent.
        BigDecimal forRestaurant = items.add(packing).multiply(BigDecimal.valueOf(100).subtract(money(str(rest, "cost_rate"))))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        put(o, items, "line_items_total items_total line_cost_total");
        put(o, packing, "packing_fee");
        put(o, delivery, "delivery_fee delivery_price");
        put(o, discount, "discount_amount");
        put(o, total, "order_total");
        put(o, total.subtract(discount), "customer_total customer_paid_total paid_price");
        put(o, forRestaurant, "restaurant_total settlement_price");
        o.add("address_cache", obj());
        o.add("deliveryList", obj());
        return o;
    }

    /** A copy of an order for a reply: the current time and the state texts in the reply language. */
    private JsonObject view(JsonObject order, Req r) {
        JsonObject o = order.deepCopy();
        String name = (r.zh ? STATES_ZH : STATES_EN)[o.get("state").getAsInt()];
        for (String f : "orderStates state_name order_status_name".split(" ")) {
            o.addProperty(f, name);
        }
        o.addProperty("current_time", LocalDateTime.now().format(TIME));
        return o;
    }

    /** Filters by state, reminder, reserved and start/end date; newest first; one page of pagesize. */
    private JsonElement orderList(Req r) {
        LocalDateTime from = time(r, "start_date", false), to = time(r, "end_date", true);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : ordersOf(r.rid())) {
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
        String now = LocalDateTime.now().format(TIME);
        return obj("page", String.valueOf(page), "currentTime", now, "current_time", now, "orderList", list);
    }

    /** Accepts a new order (state 1 to 2); on a chased order it also answers the reminder. */
    private JsonElement confirm(Req r) {
        JsonObject o = myOrder(r, r.s("order_sn"));
        if (!"1".equals(str(o, "state")) && !"1".equals(str(o, "reminder"))) {
            throw r.fail("订单已接单", "The order has already been accepted");
        }
        if ("1".equals(str(o, "state"))) {
            o.addProperty("state", "2");
            o.addProperty("order_status", "2");
            o.addProperty("order_confirmed_at", LocalDateTime.now().format(TIME));
        }
        o.addProperty("reminder", "0");
        return obj();
    }

    private JsonObject myOrder(Req r, String number) {
        for (JsonObject o : ordersOf(r.rid())) {
            if (str(o, "number").equals(number)) {
                return o;
            }
        }
        throw r.fail("订单不存在", "No such order");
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
        return find(restaurants, r.rid());
    }

    /** {"opened"} sets the state; without it, close_reason/close_time close the shop. */
    private JsonElement changeOpened(Req r) {
        JsonObject rest = restaurant(r);
        if (r.has("opened")) {
            rest.addProperty("opened", "1".equals(r.s("opened")) ? "1" : "0");
        } else if (r.has("close_reason") || r.has("close_time")) {
            rest.addProperty("opened", "0");
            take(r, rest, "close_reason close_time");
        } else {
            throw r.fail("参数错误", "Missing opened or close_reason");
        }
        rest.addProperty("1".equals(str(rest, "opened")) ? "latest_opened_on_at" : "latest_opened_off_at", LocalDateTime.now().format(TIME));
        return obj();
    }

    // ---- figures: completed orders, by order date ------------------------------------------------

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
        List<JsonObject> done = completed(r.rid(), LocalDate.now(), LocalDate.now());
        return obj("total_count", String.valueOf(done.size()), "total_price", sum(done, "customer_total"), "list", new JsonArray());
    }

    /**
     * One EveryDayData row per day, oldest first: start_date..end_date, or the preset date_type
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
        JsonArray list = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            List<JsonObject> done = completed(r.rid(), d, d);
            list.add(obj("days", d.toString(), "count", String.valueOf(done.size()), "price", sum(done, "customer_total"),
                    "restaurant_price", sum(done, "restaurant_total"), "packing_fee", sum(done, "packing_fee"),
                    "delivery_person_fee", sum(done, "delivery_fee")));
        }
        List<JsonObject> all = completed(r.rid(), from, to);
        return obj("total_count", String.valueOf(all.size()), "total_price", sum(all, "customer_total"), "list", list);
    }

    /** Per store of the chain: completed orders in date_type 1 today, 2 yesterday, 3 time_start..time_end. */
    private JsonElement linkageList(Req r) {
        LocalDate[] span = span(r);
        JsonArray list = new JsonArray();
        for (JsonElement id : stores(r)) {
            List<JsonObject> done = completed(id.getAsString(), span[0], span[1]);
            JsonObject info = obj("id", id.getAsString());
            copy(find(restaurants, id.getAsString()), info, NAMES);
            list.add(obj("restaurant_id", id.getAsString(), "order_total", String.valueOf(done.size()),
                    "product_total", sum(done, "line_items_total"), "packing_total", sum(done, "packing_fee"),
                    "store_total", sum(done, "customer_total"), "restaurant_info", info));
        }
        return obj("list", list);
    }

    /** Dishes one of the chain's stores sold in the period, most sold first. */
    private JsonElement linkageProduct(Req r) {
        String store = r.s("restaurant_id");
        if (!stores(r).contains(new JsonPrimitive(store))) {
            throw r.fail("门店不存在", "No such store");
        }
        LocalDate[] span = span(r);
        Map<String, JsonObject> dishes = new HashMap<>();
        for (JsonObject o : completed(store, span[0], span[1])) {
            for (JsonElement e : o.getAsJsonArray("orderProduct")) {
                JsonObject line = e.getAsJsonObject(), dish = dishes.get(str(line, "product_id"));
                if (dish == null) {
                    dishes.put(str(line, "product_id"), dish = obj("restaurant_id", store, "product_number", "0"));
                    copy(line, dish, "product_id " + NAMES);
                }
                dish.addProperty("product_number", String.valueOf(dish.get("product_number").getAsInt() + line.get("quantity").getAsInt()));
            }
        }
        List<JsonObject> sorted = new ArrayList<>(dishes.values());
        sorted.sort((x, y) -> y.get("product_number").getAsInt() - x.get("product_number").getAsInt());
        JsonArray list = new JsonArray();
        sorted.forEach(list::add);
        return obj("product_list", list);
    }

    private JsonArray stores(Req r) {
        if (!"4".equals(str(r.account, "account_type"))) {
            throw r.fail("非连锁账号", "Not a chain account");
        }
        return r.account.getAsJsonArray("stores");
    }

    private LocalDate[] span(Req r) {
        LocalDate today = LocalDate.now();
        if ("3".equals(r.s("date_type"))) {
            return new LocalDate[]{time(r, "time_start", false).toLocalDate(), time(r, "time_end", false).toLocalDate()};
        }
        LocalDate day = "2".equals(r.s("date_type")) ? today.minusDays(1) : today;
        return new LocalDate[]{day, day};
    }

    // ---- menu (each item checked to belong to the signed-in restaurant) --------------------------

    private JsonObject category(Req r, String id) {
        JsonObject c = find(categories, id);
        if (c == null || !str(c, "restaurant_id").equals(r.rid())) {
            throw r.fail("分类不存在", "No such category");
        }
        return c;
    }

    private JsonObject product(Req r, String id) {
        JsonObject p = find(products, id);
        if (p == null || !str(find(categories, str(p, "category_id")), "restaurant_id").equals(r.rid())) {
            throw r.fail("商品不存在", "No such product");
        }
        return p;
    }

    private JsonObject optionType(Req r, String id) {
        JsonObject t = find(optionTypes, id);
        if (t == null) {
            throw r.fail("选项类目不存在", "No such option group");
        }
        product(r, str(t, "product_id"));
        return t;
    }

    /** No id (absent, null, "" or "0") creates a category, else renames it; an empty name_de keeps the old one. */
    private JsonElement saveCategory(Req r) {
        JsonObject c = newId(r.s("id")) ? add(categories, NAMES, obj("restaurant_id", r.rid())) : category(r, r.s("id"));
        take(r, c, "name_zh_cn name_en" + (r.s("name_de").isEmpty() && c.has("name_de") ? "" : " name_de"));
        return obj("id", str(c, "id"));
    }

    /** Deletes the category with its products and their option groups. */
    private JsonElement deleteCategory(Req r) {
        JsonObject c = category(r, r.s("id"));
        for (JsonElement p : mine(products, "category_id", str(c, "id"))) {
            for (JsonElement t : mine(optionTypes, "product_id", str(p.getAsJsonObject(), "id"))) {
                optionTypes.remove(find(optionTypes, str(t.getAsJsonObject(), "id")));
            }
            products.remove(find(products, str(p.getAsJsonObject(), "id")));
        }
        categories.remove(c);
        return obj();
    }

    /** Creates (no id) or edits a product; takes the bean names and the editor's extra names. */
    private JsonElement saveProduct(Req r) {
        String id = first(r, "id", "product_id", "productID"), category = first(r, "category_id", "categoryID");
        String fields = NAMES + " description_zh_cn description_en description_de price promotion_price min_select max_select packing_fee";
        JsonObject c = newId(id) || !category.isEmpty() ? category(r, category) : null;
        JsonObject p = newId(id) ? add(products, fields + " image", obj("published", "1", "is_sell_clear", new JsonPrimitive(0))) : product(r, id);
        if (c != null) {
            p.addProperty("category_id", str(c, "id"));
        }
        take(r, p, fields);
        if (r.has("image") || r.has("imageUrl")) {
            p.addProperty("image", first(r, "image", "imageUrl"));
        }
        if (r.has("published")) {
            p.addProperty("published", checked(r));
        }
        return obj("id", str(p, "id"));
    }

    /** Stores the multipart part "file_name" and returns its url, served under GET /uploads/. */
    private JsonElement upload(Req r) {
        if (r.raw != null && r.type.contains("boundary=")) {
            String boundary = "--" + r.type.substring(r.type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
            String text = new String(r.raw, StandardCharsets.ISO_8859_1);
            for (int start = text.indexOf(boundary), next, head; start >= 0; start = next + 2) {
                next = text.indexOf("\r\n" + boundary, start + boundary.length());
                head = text.indexOf("\r\n\r\n", start);
                if (next < 0 || head < 0 || head > next) {
                    break;
                }
                String headers = text.substring(start, head);
                if (headers.contains("name=\"file_name\"")) {
                    String original = headers.contains("filename=\"") ? headers.split("filename=\"")[1].split("\"")[0] : "";
                    String name = "img" + (++nextId) + (original.matches(".*\\.[A-Za-z0-9]{1,5}") ? original.substring(original.lastIndexOf('.')) : ".jpg");
                    try {
                        Files.write(uploads.resolve(name), Arrays.copyOfRange(r.raw, head + 4, next));
                    } catch (IOException e) {
                        throw new Fail(1, e.toString());
                    }
                    return obj("url", uploadUrl + name, "image", uploadUrl + name, "path", "/uploads/" + name, "file_name", name);
                }
            }
        }
        throw r.fail("请选择图片", "No file was sent");
    }

    /** Upserts an option group; "published":"on" sent means on, absent means off (a checkbox). */
    private JsonElement saveOptionType(Req r) {
        JsonObject t = newId(r.s("id"))
                ? add(optionTypes, NAMES + " min_select max_select", obj("product_id", str(product(r, r.s("product_id")), "id"), "product", new JsonArray()))
                : optionType(r, r.s("id"));
        take(r, t, NAMES + " min_select max_select");
        t.addProperty("published", checked(r));
        return obj("id", str(t, "id"));
    }

    /** Upserts an option value under product_option_type_id; the same checkbox rule for published. */
    private JsonElement saveOptionValue(Req r) {
        JsonArray values = optionType(r, first(r, "product_option_type_id", "option_id")).getAsJsonArray("product");
        JsonObject v = newId(r.s("id")) ? add(values, NAMES + " amount", obj()) : find(values, r.s("id"));
        if (v == null) {
            throw r.fail("选项不存在", "No such option");
        }
        take(r, v, NAMES + " amount");
        v.addProperty("published", checked(r));
        return obj("id", str(v, "id"));
    }

    // ---- helpers -----------------------------------------------------------------------------

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** An object from key, value pairs (String or JsonElement values). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : new JsonPrimitive((String) kv[i + 1]));
        }
        return o;
    }

    private static JsonObject blank(String fields) {
        JsonObject o = new JsonObject();
        for (String f : fields.split(" ")) {
            o.addProperty(f, "");
        }
        return o;
    }

    /** Appends a new item: a new id, "" for the listed fields, then the item's own values. */
    private JsonObject add(JsonArray to, String fields, JsonObject item) {
        JsonObject o = blank(fields);
        o.addProperty("id", String.valueOf(++nextId));
        item.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        to.add(o);
        return o;
    }

    private static JsonObject find(JsonArray a, String id) {
        for (JsonElement e : a) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Copies of the items whose key has the value. */
    private static JsonArray mine(JsonArray a, String key, String value) {
        JsonArray list = new JsonArray();
        for (JsonElement e : a) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                list.add(e.deepCopy());
            }
        }
        return list;
    }

    /** Copies fields as strings; "from:to" renames. */
    private static void copy(JsonObject from, JsonObject into, String fields) {
        for (String f : fields.split(" ")) {
            String[] p = f.split(":");
            into.addProperty(p[p.length - 1], str(from, p[0]));
        }
    }

    /** Copies the listed body values that were sent. */
    private static void take(Req r, JsonObject into, String fields) {
        for (String f : fields.trim().split(" ")) {
            if (r.has(f)) {
                into.addProperty(f, r.s(f));
            }
        }
    }

    private static boolean newId(String id) {
        return id.isEmpty() || id.equals("0");
    }

    private static String checked(Req r) {
        return "on".equals(r.s("published")) || "1".equals(r.s("published")) ? "1" : "0";
    }

    private static String first(Req r, String... keys) {
        for (String k : keys) {
            if (r.has(k)) {
                return r.s(k);
            }
        }
        return "";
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
            int[] p = Arrays.stream(s.split("\\D+")).mapToInt(Integer::parseInt).toArray();
            LocalDate day = LocalDate.of(p[0], p[1], p[2]);
            return p.length >= 6 ? day.atTime(p[3], p[4], p[5]) : end ? day.atTime(23, 59, 59) : day.atStartOfDay();
        } catch (RuntimeException e) {
            throw r.fail("日期格式错误: " + s, "Bad date: " + s);
        }
    }

    private static BigDecimal money(String s) {
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.replace(",", ""));
    }

    private static String sum(List<JsonObject> orders, String key) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            total = total.add(money(str(o, key)));
        }
        return total.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static void put(JsonObject o, BigDecimal value, String keys) {
        for (String k : keys.split(" ")) {
            o.addProperty(k, value.setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
    }

    private static String stamp(LocalDateTime t, LocalDateTime now) {
        return (t.isAfter(now) ? now : t).format(TIME);
    }
}
