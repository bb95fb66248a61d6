package com.ralrelor.activity;

class ReportFinishRunnable implements Runnable {
    final ReportActivity activity;

    ReportFinishRunnable(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
