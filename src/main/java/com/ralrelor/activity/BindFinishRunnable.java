package com.ralrelor.activity;

class BindFinishRunnable implements Runnable {
    final LoginTaobaoActivity activity;

    BindFinishRunnable(LoginTaobaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finishWithResult();
    }
}
