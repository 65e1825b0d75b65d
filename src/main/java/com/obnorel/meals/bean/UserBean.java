/*
 * Holds one user's account type, numeric id, uid, token and two boolean flags. They are set either
 * all at once through the six-argument constructor or one by one through setters after the
 * no-argument constructor.
 */
package com.obnorel.meals.bean;

/**
 * Unlike OrderDetailsBean, this class does not implement Serializable.
 */
public class UserBean{
    private String account_type;//账户类型
    private String uid;
    private String token;
    private boolean isVibration;//是否震动
    private boolean isCycle;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * A primitive long, so it is 0 rather than null after the no-argument constructor, and it is
     * separate from the uid string.
     */
    private long id;


    public UserBean(String account_type, long id, String uid, String token, boolean isVibration, boolean isCycle) {
        this.account_type = account_type;
        this.id = id;
        this.uid = uid;
        this.token = token;
        this.isVibration = isVibration;
        this.isCycle = isCycle;
    }

    public UserBean() {
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The boolean accessors are named getIs… rather than isX, so tools that expect bean naming
     * must match these names.
     */
    public boolean getIsVibration() {
        return isVibration;
    }

    public void setIsVibration(boolean vibration) {
        isVibration = vibration;
    }

    public boolean getIsCycle() {
        return isCycle;
    }

    public void setIsCycle(boolean cycle) {
        isCycle = cycle;
    }

}
