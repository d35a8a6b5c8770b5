package com.solnelin.pianocompanionengine;

import android.app.Activity;
import android.content.Context;

/**
 * Three operations, each given a Context: perform, isReady and isActive; and the ad hooks the
 * activities call: showAd, showInMenu (true when an ad was shown) and addListener.
 */
public interface ContextHandler {
    void perform(Context context);
    boolean isReady(Context context);
    boolean isActive(Context context);
    boolean showAd(Activity activity);
    boolean showInMenu(Activity activity);
    void addListener(Activity activity);
}
