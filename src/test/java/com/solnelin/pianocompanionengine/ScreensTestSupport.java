package com.solnelin.pianocompanionengine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/**
 * The app-wide singletons outlive a Robolectric test: these put them on the current test's
 * application before a test and back to their defaults after it.
 */
public final class ScreensTestSupport {
    private ScreensTestSupport() {
    }

    /** Drops the services of an earlier test's application, so the launcher starts new ones. */
    static void forgetServices() {
        ReflectionHelpers.setField(AppServices.getInstance(), "appContext", null);
        AppServices.getInstance().setSynthPlayer(null);
    }

    static void startServices() {
        forgetServices();
        SplashScreen.Companion.startServices(RuntimeEnvironment.getApplication());
    }

    /** The full edition with default settings, as a fresh install has them. */
    static void defaultSettings() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        Settings2.getInstance().setLite(false);
        Settings2.getInstance().setAllPlaybackEnabled(true);
        Settings2.getInstance().setTransposeEnabled(false);
        Settings2.getInstance().loadSettings(app);
        if (AppServices.getInstance().getChordService() != null) {
            AppServices.getInstance().getChordService().applySettings(Settings2.getInstance());
        }
    }

    /** The texts a view draws in its top third (the note names of an intervals row), space separated. */
    public static String drawnTopTexts(View view) {
        StringBuilder texts = new StringBuilder();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (y < view.getHeight() / 3f) {
                    texts.append(texts.length() == 0 ? "" : " ").append(text);
                }
            }
        });
        return texts.toString();
    }

    /** The first visible view of the given type in a view's tree, the view itself included. */
    public static View findVisible(View view, Class<?> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findVisible(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the main looper run until the condition holds, for at most about five seconds. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Sets a system property and returns its previous value, for restoreProperty. */
    static String setProperty(String key, String value) {
        String previous = System.getProperty(key);
        System.setProperty(key, value);
        return previous;
    }

    static void restoreProperty(String key, String previous) {
        if (previous == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, previous);
        }
    }
}
