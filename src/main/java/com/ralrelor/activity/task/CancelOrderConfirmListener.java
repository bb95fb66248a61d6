package com.ralrelor.activity.task;

import android.content.DialogInterface;

import com.ralrelor.api.ApiUrls;
import com.ralrelor.api2.OrderApi;
import com.ralrelor.util.LogUtil;
import com.ralrelor.util.ToastUtil;

class CancelOrderConfirmListener implements DialogInterface.OnClickListener{

    final ApplyCancelOrderClickListener listener;

    CancelOrderConfirmListener(ApplyCancelOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //申请取消订单
        LogUtil.infoObject("申请取消订单");
        // A null seller is treated as being offline, so no request is sent and the dialog stays
        // open.
        if (listener.activity.seller == null){
            ToastUtil.showShortToast(listener.activity.context, "您当前没有联网,打开网络连接才能取消订单");
        }else{
            OrderApi.getByOrderIdAndState(listener.activity.context, new ApiUrls(listener.activity.context).setOrderStateUrl, listener.activity.seller.getOrderInfo().getOrderId(), OrderApi.OrderState.buyer_request_cancel, new CancelOrderCallback(this));
            // The dialog closes as soon as the request is queued, before its reply arrives.
            dialog.dismiss();
        }
    }
}
