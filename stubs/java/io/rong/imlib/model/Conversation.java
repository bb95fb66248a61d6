// Stand-in for the RongCloud IM SDK's conversation model (works in-process, no server).
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE("private");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        /**
         * The name used in rong:// conversation URIs.
         */
        public String getName() {
            return name;
        }
    }
}
