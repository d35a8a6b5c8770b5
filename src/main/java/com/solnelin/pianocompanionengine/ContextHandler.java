package com.solnelin.pianocompanionengine;

import android.content.Context;

/**
 * Three operations, each given a Context: perform, isReady and isActive.
 */
public interface ContextHandler {
    void perform(Context context);
    boolean isReady(Context context);
    boolean isActive(Context context);
}
