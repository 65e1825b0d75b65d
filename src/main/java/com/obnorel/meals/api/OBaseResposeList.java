package com.obnorel.meals.api;

import java.util.List;

/**
 * @des 列表返回: the reply whose data is a JSON array.
 */
public class OBaseResposeList<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
