package com.ralrelor.model;

/**
 * The task and the order behind one of the buyer's orders.
 */
public class SellerInfo {

    private TaskInfo taskInfo;
    private OrderInfo orderInfo;

    public TaskInfo getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(TaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public static class TaskInfo {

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
        private String conditionSummary;

        public TaskInfo(String commissionSummary, String updateTime, String maxCommission, int buyersNeeded,
                        int buyersJoined, String remark, String state, String buyType, String maxBudget,
                        String platform, String productPrice, String createTime, String deviceType,
                        int productCount, String payMethod, int id, String conditionSummary) {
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
            this.conditionSummary = conditionSummary;
        }

        public String getCommissionSummary() {
            return commissionSummary;
        }

        public String getConditionSummary() {
            return conditionSummary;
        }
    }

    public static class OrderInfo {

        private String updateTime;
        private String commission;
        private String sellerId;
        private String buyerName;
        private String createTime;
        private String sellerName;
        private String state;
        private String tbaccountName;
        private String orderId;
        private String buyerId;

        public OrderInfo(String updateTime, String commission, String sellerId, String buyerName,
                         String createTime, String sellerName, String state, String tbaccountName,
                         String orderId, String buyerId) {
            this.updateTime = updateTime;
            this.commission = commission;
            this.sellerId = sellerId;
            this.buyerName = buyerName;
            this.createTime = createTime;
            this.sellerName = sellerName;
            this.state = state;
            this.tbaccountName = tbaccountName;
            this.orderId = orderId;
            this.buyerId = buyerId;
        }

        public String getSellerId() {
            return sellerId;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
