/*
 * Applies HelperRecordCallback's results to the activity's list on the handler's thread. Message
 * 100 sets the records from obj on the adapter, redraws and stops refresh; 1 only stops refresh; 2
 * shows the list's load-error state.
 */
package com.ralrelor.activity.task;

import android.os.Handler;
import android.os.Message;

import com.ralrelor.model.PointsRecordModel;

import java.util.List;

class HelperRecordHandler extends Handler {
    final HelperRecordActivity activity;

    HelperRecordHandler(HelperRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
                // The unchecked cast relies on each sender of 100 putting a
                // List<PointsRecordModel> in obj.
                activity.adapter.setRecords((List<PointsRecordModel>) msg.obj);
                activity.adapter.notifyDataSetChanged();
                activity.listView.stopRefresh();
                break;
            case 1:
                activity.listView.stopRefresh();
                break;
            case 2:
                activity.listView.showLoadError();
                break;
            default:

                break;
        }
    }
}
