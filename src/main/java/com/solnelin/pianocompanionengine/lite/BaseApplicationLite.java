package com.solnelin.pianocompanionengine.lite;

import com.solnelin.pianocompanionengine.Settings2;
import com.solnelin.pianocompanionengine.BaseApplication;

/**
 * Application class for the lite edition; its only addition is the lite flag.
 */
public class BaseApplicationLite extends BaseApplication {
    @Override
    public void onCreate() {
        // Flag the lite edition before the base application initializes
        Settings2.getInstance().setLite(true);
        super.onCreate();
    }
}
