/*
 * Static helpers built on one shared Gson instance and on org.json: serialising objects, parsing
 * JSON into a class or Type, and reading single fields by key. The Gson methods catch only
 * JsonSyntaxException. The field getters catch any exception and return null, or 0 for
 * getIntValue. In each case the stack trace is printed.
 */
package com.sytator.common.commonutils;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class JsonUtils {
    private static Gson gson = new Gson();

    /**
     * A private constructor, so only the static methods are used.
     */
    private JsonUtils() {
    }

    /**
     * 对象转化json
     *
     * @param src
     *            对象
     * @return json转化
     */
    public static String toJson(Object src) {
        String gs = null;
        if (src == null) {
            // A null object is serialised as JsonNull, giving the text "null" rather than a null
            // return.
            gs = gson.toJson(JsonNull.INSTANCE);
        } else {
            try {
                gs = gson.toJson(src);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return gs;
    }

    /**
     * Returns Object, so callers must cast. Malformed JSON gives null.
     */
    public static <T> Object fromJson(String json, Class<T> classOfT) {
        Object t = null;
        try {
            t = gson.fromJson(json, (Type) classOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return t;
    }

    public static Object fromJson(String json, Type typeOfT) {
        Object t = null;
        try {
            t = gson.fromJson(json, typeOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return t;
    }

    public static String getValue(String jsontxt, String key) {
        String value = null;
        try {
            JSONObject jsonObject = new JSONObject(jsontxt);
            // org.json's getString turns non-string values into text, so {"a":5} with key "a"
            // gives "5". A missing key throws and gives null.
            value = jsonObject.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getListValue(String jsontxt) {
        String value = null;
        try {
            JSONObject jsonObject = new JSONObject(jsontxt);
            // Reads only the fixed key "list"; an array there comes back as its JSON text.
            value = jsonObject.getString("list");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
    public static Double getDoubleValue(String jsontxt, String key) {
        Double value = null;
        try {
            JSONObject jsonObject = new JSONObject(jsontxt);
            // getDouble also accepts numeric strings, so {"p":"2.5"} gives 2.5. Missing or
            // non-numeric values give null.
            value = jsonObject.getDouble(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static int getIntValue(String jsontxt, String key) {
        int value = 0;
        try {
            JSONObject jsonObject = new JSONObject(jsontxt);
            // A missing key, bad JSON and a real 0 all return 0, so callers cannot tell them
            // apart.
            value = jsonObject.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
