package com.obnorel.meals.bean;

/**
 * One close reason of the shop config; check is set on the client only.
 */
public class ConfigItem {
    private String id;
    private String name_zh_cn;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName_zh_cn() {
        return name_zh_cn;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
