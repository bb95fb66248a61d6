package com.ralrelor.model;

import java.io.Serializable;

/**
 * A shared task of the home list.
 */
public class HomeTask implements Serializable {

    private String commissionSummary;
    private String updateTime;
    private String maxCommission;
    private int buyersNeeded;
    private int buyersJoined;
    private String remark;
    private String state;
    private String buyType;
    private String maxBudget;
    private String platform;
    private String productPrice;
    private String createTime;
    private String deviceType;
    private int productCount;
    private String payMethod;
    private int id;
    private boolean sellerOnline;
    private String conditionSummary;

    public HomeTask(String commissionSummary, String updateTime, String maxCommission, int buyersNeeded,
                    int buyersJoined, String remark, String state, String buyType, String maxBudget,
                    String platform, String productPrice, String createTime, String deviceType,
                    int productCount, String payMethod, int id, boolean sellerOnline, String conditionSummary) {
        this.commissionSummary = commissionSummary;
        this.updateTime = updateTime;
        this.maxCommission = maxCommission;
        this.buyersNeeded = buyersNeeded;
        this.buyersJoined = buyersJoined;
        this.remark = remark;
        this.state = state;
        this.buyType = buyType;
        this.maxBudget = maxBudget;
        this.platform = platform;
        this.productPrice = productPrice;
        this.createTime = createTime;
        this.deviceType = deviceType;
        this.productCount = productCount;
        this.payMethod = payMethod;
        this.id = id;
        this.sellerOnline = sellerOnline;
        this.conditionSummary = conditionSummary;
    }

    public int getTaskId() {
        return id;
    }

    public String getBuyType() {
        return buyType;
    }

    public String getCommissionSummary() {
        return commissionSummary;
    }

    public String getConditionSummary() {
        return conditionSummary;
    }

    public String getMaxCommission() {
        return maxCommission;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isSellerOnline() {
        return sellerOnline;
    }

    public String getCreateTime() {
        return createTime;
    }
}
