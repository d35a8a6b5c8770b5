package com.solnelin.pianocompanionengine;

import com.solnelin.pianocompanionengine.services.NotationLanguage;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the services with the settings of this test's (fresh) preferences and English note names
 * with sharps, whatever earlier tests in the same run set; puts the notation back afterwards.
 */
public class EnglishNotation extends ExternalResource {
    private NotationLanguage notation;
    private boolean sharp;

    @Override
    protected void before() {
        SplashScreen.Companion.startServices(RuntimeEnvironment.getApplication());
        notation = Settings2.getInstance().getNotation();
        sharp = Settings2.getInstance().isResolveAmbiguityWithSharp();
        Settings2.getInstance().loadSettings(RuntimeEnvironment.getApplication());
        Settings2.getInstance().setNotation(NotationLanguage.English);
        Settings2.getInstance().setResolveAmbiguityWithSharp(true);
    }

    @Override
    protected void after() {
        Settings2.getInstance().setNotation(notation);
        Settings2.getInstance().setResolveAmbiguityWithSharp(sharp);
    }
}
