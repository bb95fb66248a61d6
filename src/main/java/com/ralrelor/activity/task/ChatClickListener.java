/*
 * Opens a RongIM private chat with the order's seller when clicked, titled with the seller's name.
 * It needs activity.seller, which OrderInfoCallback fills from the order reply; while seller is
 * null only a no-network toast shows, and a null RongIM instance does nothing.
 */
package com.ralrelor.activity.task;

import android.view.View;

import com.ralrelor.util.LogUtil;
import com.ralrelor.util.ToastUtil;

import io.rong.imkit.RongIM;

class ChatClickListener implements View.OnClickListener {
    final HomeTaskSummaryActivity activity;

    ChatClickListener(HomeTaskSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogUtil.debugMessage("fjt", "点击聊天时任务详情" + activity.seller);
        if (activity.seller != null) {
            if (RongIM.getInstance() != null) {
                // The chat target is the order's seller id, made into a string by appending "".
                RongIM.getInstance().startPrivateChat(activity, activity.seller.getOrderInfo().getSellerId() + "", "和商家" + activity.seller.getOrderInfo().getSellerName() + "的对话");
            }
        } else {
            ToastUtil.showShortToast(activity.context, "您当前没有联网,打开网络连接才能聊天");
        }
    }
}
