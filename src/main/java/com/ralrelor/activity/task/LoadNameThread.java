/*
 * Reads the card name from the local RoomDao room off the UI thread, then hands it to SetTextTask
 * to set the card input on the UI thread.
 */
package com.ralrelor.activity.task;

import com.ralrelor.database.RoomDao;

class LoadNameThread extends Thread {
    final ApplyAuthorityActivity activity;

    LoadNameThread(ApplyAuthorityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        String name = new RoomDao(activity.context).getRoom().getCardName();
        activity.runOnUiThread(new SetTextTask(this, name));
    }
}
