package com.sytator.common.basebean;

/**
 * 服务器返回的数据: {"error_code": 0, "msg": "...", "data": ...}. error_code "0" means success.
 */
public class BaseRespose<T> {
    /** Gson reads a number here as its text, e.g. 0 as "0". */
    private String error_code;
    private String msg;
    private T data;

    public String getError_code() {
        return error_code;
    }

    /** error_code "0" is success; any other code is a refusal that msg explains. */
    public boolean isSuccess() {
        return "0".equals(error_code);
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
