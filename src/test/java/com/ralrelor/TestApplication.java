package com.ralrelor;

import com.facebook.soloader.SoLoader;
import com.ralrelor.app.BaseApplication;

/**
 * The host's part under Robolectric: it has no native library folder, so SoLoader runs in test
 * mode before the real BaseApplication starts Fresco.
 */
public class TestApplication extends BaseApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
