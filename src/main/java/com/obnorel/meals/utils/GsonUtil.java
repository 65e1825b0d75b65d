package com.obnorel.meals.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.obnorel.meals.bean.JpushBean;

/**
 * @des 共用的 Gson
 */
public class GsonUtil {
    private static final GsonUtil instance = new GsonUtil();
    private final Gson gson = new Gson();

    private GsonUtil() {
    }

    public static GsonUtil getInstance() {
        return instance;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Parses the extras JSON of a push; null when it is empty or not a JpushBean object.
     */
    public JpushBean toJpushBean(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, JpushBean.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
