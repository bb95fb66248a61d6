package com.ralrelor.activity.task;

import android.view.View;

import com.ralrelor.api.ApiUrls;
import com.ralrelor.api2.OrderApi;

/**
 * 仲裁按钮点击事件
 */
class SubmitArbitrateClickListener implements View.OnClickListener {
    final TaskApplyArbitrateActivity activity;

    SubmitArbitrateClickListener(TaskApplyArbitrateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Leading and trailing spaces are dropped before the text is posted together with chatData
        // and orderId.
        String content = activity.contentInput.getText().toString().trim();
        OrderApi.postChatCreate(activity.context, new ApiUrls(activity.context).arbitrateUrl, activity.chatData, activity.orderId, content, new ArbitrateResultCallback(this));
    }
}
