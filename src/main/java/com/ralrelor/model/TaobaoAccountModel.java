package com.ralrelor.model;

import java.io.Serializable;

/**
 * A bound Taobao account, stamped with the id of the user it belongs to.
 */
public class TaobaoAccountModel implements Serializable {

    private String platform;
    private String updateTime;
    private String name;
    private int updateTimestamp;
    private String rateLevelLabel;
    private String verification;
    private int rateLevel;
    private int id;
    private String summary;
    private boolean firstAccount;
    private String userId;

    public TaobaoAccountModel(String platform, String updateTime, String name, int updateTimestamp,
                              String rateLevelLabel, String verification, int rateLevel, int id,
                              String summary, boolean firstAccount, String userId) {
        this.platform = platform;
        this.updateTime = updateTime;
        this.name = name;
        this.updateTimestamp = updateTimestamp;
        this.rateLevelLabel = rateLevelLabel;
        this.verification = verification;
        this.rateLevel = rateLevel;
        this.id = id;
        this.summary = summary;
        this.firstAccount = firstAccount;
        this.userId = userId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getName() {
        return name;
    }

    public int getUpdateTimestamp() {
        return updateTimestamp;
    }

    public String getRateLevelLabel() {
        return rateLevelLabel;
    }

    public String getVerification() {
        return verification;
    }

    public int getRateLevel() {
        return rateLevel;
    }

    public int getId() {
        return id;
    }

    public String getSummary() {
        return summary;
    }

    public boolean isFirstAccount() {
        return firstAccount;
    }

    public void setFirstAccount(boolean firstAccount) {
        this.firstAccount = firstAccount;
    }

    public String getUserId() {
        return userId;
    }
}
