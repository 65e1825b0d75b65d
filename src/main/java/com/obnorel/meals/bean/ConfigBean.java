/*
 * Wraps a ConfigItem list, stored and returned by reference; null until setList.
 */
package com.obnorel.meals.bean;

import java.util.List;

public class ConfigBean {
    private List<ConfigItem> list;

    public List<ConfigItem> getList() {
        return list;
    }

    public void setList(List<ConfigItem> list) {
        this.list = list;
    }
}
