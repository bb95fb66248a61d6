/*
 * Handles the apply button: if the card text is non-empty after trimming, it maps the spinner's
 * selected name to a tuan id and posts both to the permissions request URL.
 * ApplyAuthorityResultCallback receives the reply; an empty card only shows a toast.
 */
package com.ralrelor.activity.task;

import android.text.TextUtils;
import android.view.View;

import com.ralrelor.api.ApiUrls;
import com.ralrelor.api2.OrderApi;
import com.ralrelor.util.LogUtil;
import com.ralrelor.util.ToastUtil;

class ApplyAuthorityClickListener implements View.OnClickListener {

    final ApplyAuthorityActivity activity;

    ApplyAuthorityClickListener(ApplyAuthorityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String mycard = activity.myCardInput.getText().toString().trim();
        if (TextUtils.isEmpty(mycard)) {
            ToastUtil.showShortToast(activity.context, "我的名片不能为空");
        } else {
            String tuanName = (String) activity.tuanSpinner.getSelectedItem();
            LogUtil.errorMessage("fjt", "spinner选中:" + tuanName);
            // tuan_id stays -1 when no entry in tuans has the selected name. The loop does not
            // stop at a match, so duplicate names give the last id: entries A/3 and A/7 send 7.
            int tuan_id = -1;
            for (int i = 0; i < activity.tuans.size(); i++) {
                if (tuanName.equals(activity.tuans.get(i).getName())) {
                    tuan_id = activity.tuans.get(i).getId();
                }
            }
            LogUtil.errorMessage("fjt", "spinner选中id:" + tuan_id);

            OrderApi.postTuanCard(activity.context, new ApiUrls(activity.context).permissionsRequestUrl, tuan_id + "", mycard, new ApplyAuthorityResultCallback(this));
        }
    }
}
