package com.ralrelor.api;

import android.content.Context;

/**
 * 接口地址, 每个都是当前的服务器地址加上路径
 */
public class ApiUrls {
    public final String touchUrl;
    public final String loginUrl;
    public final String userInfoUrl;
    public final String sharedTasksUrl;
    public final String grabTaskUrl;
    public final String buyerOrdersUrl;
    public final String orderInfoUrl;
    public final String setOrderStateUrl;
    public final String permissionsStatusUrl;
    public final String tuanListUrl;
    public final String permissionsRequestUrl;
    public final String roomMemberInfoUrl;
    public final String pointsRecordUrl;
    public final String tbaccountsUrl;
    public final String bindTbaccountUrl;
    public final String deleteTbaccountUrl;
    public final String changePasswordUrl;
    public final String arbitrateUrl;
    public final String reportUrl;

    public ApiUrls(Context context) {
        String base = BaseUrl.getBaseUrl(context);
        touchUrl = base + "touch";
        loginUrl = base + "login";
        userInfoUrl = base + "user/info";
        sharedTasksUrl = base + "tasks/shared";
        grabTaskUrl = base + "tasks/grab";
        buyerOrdersUrl = base + "orders/buyer";
        orderInfoUrl = base + "orders/info";
        setOrderStateUrl = base + "orders/state";
        permissionsStatusUrl = base + "permissions/status";
        tuanListUrl = base + "tuans";
        permissionsRequestUrl = base + "permissions/request";
        roomMemberInfoUrl = base + "room/member";
        pointsRecordUrl = base + "points/records";
        tbaccountsUrl = base + "tbaccounts";
        bindTbaccountUrl = base + "tbaccounts/bind";
        deleteTbaccountUrl = base + "tbaccounts/delete";
        changePasswordUrl = base + "user/password";
        arbitrateUrl = base + "arbitrate";
        reportUrl = base + "report";
    }
}
