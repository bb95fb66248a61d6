// Stand-in for the RongCloud IM SDK's command message: a name and its data (works in-process, no server).
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class CommandMessage extends MessageContent {
    private final String name;
    private final String data;

    private CommandMessage(String name, String data) {
        this.name = name;
        this.data = data;
    }

    public static CommandMessage obtain(String name, String data) {
        return new CommandMessage(name, data);
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    /**
     * The text a chat history shows for it.
     */
    @Override
    public String toString() {
        return name + ": " + data;
    }
}
