/*
 * Posted by the head-account confirm listener to redraw the list after the adapter has been given
 * the updated accounts.
 */
package com.ralrelor.activity.task;

class SetHeadAccountRefreshRunnable implements Runnable {
    final SetHeadAccountConfirmListener callback;

    SetHeadAccountRefreshRunnable(SetHeadAccountConfirmListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.activity.adapter.notifyDataSetChanged();
    }
}
