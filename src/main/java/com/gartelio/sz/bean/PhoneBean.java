/*
 * A plain mutable bean: fastjson builds it with the no-argument constructor and fills it through
 * the setters, matching each JSON key to the property of the same name, and the app reads it back
 * through the getters.
 */
package com.gartelio.sz.bean;

/**
 * The account that the sign-in server answers under "object" (read with fastjson).
 */
public class PhoneBean {
    private String phoneNumber;
    private String loginToken;
    /**
     * The int fields stay 0 and the strings stay null when the reply leaves their key out.
     */
    private int uid;
    private int eraseCount;
    /**
     * Both times are kept as the server's text; nothing here parses them.
     */
    private String expireTime;
    private String rechargeTime;
    private int totalRechargeCount;

    /**
     * fastjson needs this constructor to create the object before it calls the setters.
     */
    public PhoneBean() {
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getEraseCount() {
        return eraseCount;
    }

    public void setEraseCount(int eraseCount) {
        this.eraseCount = eraseCount;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getRechargeTime() {
        return rechargeTime;
    }

    public void setRechargeTime(String rechargeTime) {
        this.rechargeTime = rechargeTime;
    }

    public int getTotalRechargeCount() {
        return totalRechargeCount;
    }

    public void setTotalRechargeCount(int totalRechargeCount) {
        this.totalRechargeCount = totalRechargeCount;
    }
}
