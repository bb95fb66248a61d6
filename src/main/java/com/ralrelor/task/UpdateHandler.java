/*
 * Applies list updates to MyTaskFragment on the handler's thread, chosen by message.what. 1 calls
 * stopRefresh, 2 calls stopLoadMore, and 100 replaces the adapter's tasks with the list in
 * message.obj, redraws it and calls stopRefresh; other codes are ignored.
 */
package com.ralrelor.task;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class UpdateHandler extends Handler {
    final MyTaskFragment fragment;
    UpdateHandler(MyTaskFragment myTaskFragment) {
        this.fragment = myTaskFragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                fragment.listView.stopRefresh();
                break;
            case 2:
                fragment.listView.stopLoadMore();
                break;
            case 100:
                // message.obj must be a List; the raw cast does not check element types.
                fragment.adapter.setTasks((List) message.obj);
                fragment.adapter.notifyDataSetChanged();
                fragment.listView.stopRefresh();
                break;
            default:
                break;
        }
    }
}
