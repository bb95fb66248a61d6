package com.ralrelor.activity.task;

class DeleteAccountRefreshRunnable implements Runnable{
    final DeleteAccountCallback callback;

    DeleteAccountRefreshRunnable(DeleteAccountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Redraws the list after the deleted row has left accounts.
        callback.listener.listener.activity.adapter.notifyDataSetChanged();
    }
}
