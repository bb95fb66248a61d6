// Stand-in for an outside SDK's configurer (served by no registry): keeps the callback it is given.
package com.sdk.core;

public class SdkConfigurer {
    static Callback callback;

    public static void configure(Callback cb) {
        callback = cb;
    }

    public interface Callback {
    }
}
