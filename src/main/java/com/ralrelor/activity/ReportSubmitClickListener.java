package com.ralrelor.activity;

import android.text.TextUtils;
import android.view.View;

import com.ralrelor.api.ApiUrls;
import com.ralrelor.api2.BalanceApi;
import com.ralrelor.util.ToastUtil;

class ReportSubmitClickListener implements View.OnClickListener {
    final ReportActivity activity;

    ReportSubmitClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String reason = activity.reasonInput.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showShortToast(activity.context, "请输入举报原因");
        } else {
            BalanceApi.report(activity.context, new ApiUrls(activity.context).reportUrl,
                    activity.id, reason, new ReportResultCallback(activity));
        }
    }
}
