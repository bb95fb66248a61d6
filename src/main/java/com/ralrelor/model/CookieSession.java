package com.ralrelor.model;

/**
 * The Taobao cookies saved for one account; createTime is in seconds.
 */
public class CookieSession {

    private String accountName;
    private String cookies;
    private int createTime;

    public CookieSession(String accountName, String cookies, int createTime) {
        this.accountName = accountName;
        this.cookies = cookies;
        this.createTime = createTime;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getCookies() {
        return cookies;
    }

    public int getTimestamp() {
        return createTime;
    }
}
