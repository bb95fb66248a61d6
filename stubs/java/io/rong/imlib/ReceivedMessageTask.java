// Stand-in for the RongCloud IM SDK (works in-process, no server): hands a received message to the listener.
package io.rong.imlib;

import io.rong.imlib.model.Message;

class ReceivedMessageTask implements Runnable {
    final RongIMClient.OnReceiveMessageListener listener;
    final Message message;

    ReceivedMessageTask(RongIMClient.OnReceiveMessageListener listener, Message message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        listener.onReceived(message, 0);
    }
}
