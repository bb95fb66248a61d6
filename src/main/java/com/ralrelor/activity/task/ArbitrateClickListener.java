package com.ralrelor.activity.task;

import android.view.View;

import com.ralrelor.util.ToastUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

class ArbitrateClickListener implements View.OnClickListener {
    final HomeTaskSummaryActivity activity;

    ArbitrateClickListener(HomeTaskSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null seller is treated as offline. Otherwise, up to 1000 of the latest private
        // messages with the order's seller are fetched before the arbitration screen opens.
        if (activity.seller == null) {
            ToastUtil.showShortToast(activity.context, "您当前没有联网,打开网络连接才能进行仲裁操作");
        } else {
            //跳转到申请仲裁的界面
            //1.先获取聊天信息
            RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE,
                    activity.seller.getOrderInfo().getSellerId() + "", 1000, new ArbitrateHistoryCallback(this));
        }
    }
}
