/*
 * Turns any object into a JSON request body with the shared Gson instance, using a UTF-8 JSON
 * media type.
 */
package com.obnorel.meals.api;

import com.obnorel.meals.utils.GsonUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @des 请求实体基类
 */

public class BaseRequest {

    public static RequestBody getRequestBody(Object object) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , GsonUtil.getInstance().toJson(object));
    }
}
