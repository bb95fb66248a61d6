package com.ralrelor.activity.task;

import android.content.DialogInterface;

import com.ralrelor.api.ApiUrls;
import com.ralrelor.api2.OrderApi;
import com.ralrelor.util.ToastUtil;

class FinishTaskConfirmListener implements DialogInterface.OnClickListener {
    final FinishTaskClickListener parent;

    FinishTaskConfirmListener(FinishTaskClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        // A null seller means no order info was loaded. This is shown as a no-network message, and
        // the dialog stays open.
        if (parent.activity.seller == null) {
            ToastUtil.showShortToast(parent.activity.context, "您当前没有联网,打开网络连接才能设置拍单完成");
        } else {
            // The order id from seller is sent with state finished. The dialog is dismissed right
            // after the request starts.
            OrderApi.getByOrderIdAndState(parent.activity.context, new ApiUrls(parent.activity.context).setOrderStateUrl, parent.activity.seller.getOrderInfo().getOrderId(), OrderApi.OrderState.finished, new TaskRequestCallback(this));
            di.dismiss();
        }
    }
}
