/*
 * Runnable from LoadNameThread that writes the loaded card name into the card input on the UI
 * thread.
 */
package com.ralrelor.activity.task;

class SetTextTask implements Runnable {
    final LoadNameThread loader;
    final String text;

    SetTextTask(LoadNameThread loader, String text) {
        this.loader = loader;
        this.text = text;
    }

    @Override
    public void run() {
        loader.activity.myCardInput.setText(text);
    }
}
