package com.ralrelor.activity;

/**
 * Calls loadTaobaoAccounts; it is posted only after the refreshed user has been saved.
 */
class UserInfoRefreshRunnable implements Runnable {
    final UserInfoCallback parent;

    UserInfoRefreshRunnable(UserInfoCallback userinfoCallback) {

        parent = userinfoCallback;
    }

    @Override
    public void run() {
        parent.activity.loadTaobaoAccounts();
    }
}
