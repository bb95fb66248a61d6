package com.ralrelor.activity.task;

class AccountsRefreshRunnable implements Runnable{
    final AccountsListCallback callback;

    AccountsRefreshRunnable(AccountsListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Runs after setData so the list redraws with the new members.
        callback.activity.adapter.notifyDataSetChanged();
    }
}
