package com.ralrelor.activity.task;

class AccountsRefreshRunnable implements Runnable{
    final AccountsListCallback callback;

    AccountsRefreshRunnable(AccountsListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Runs after setAccounts so the list redraws with the new accounts.
        callback.activity.adapter.notifyDataSetChanged();
    }
}
