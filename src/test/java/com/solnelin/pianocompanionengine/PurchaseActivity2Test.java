/*
 * Checks the shop screen under Robolectric. Its first toolbar item opens a FAQ page through an
 * ACTION_VIEW intent. When the connectivity check is pointed at a local port with nothing
 * listening, the shop shows its no-connection layout, hides its progress indicator and leaves the
 * lite settings unpaid. Each test redirects InternetChecker through system properties and starts
 * the app services before building the activity. The @After method restores the full-edition
 * default settings and puts both properties back from the previous values kept in the fields.
 */
package com.solnelin.pianocompanionengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import com.solnelin.pianocompanion.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;

import app.net.InternetChecker;

/**
 * The shop: without a network it says so and sells nothing; nothing here unlocks a feature.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivity2Test {

    private String host;
    private String port;

    @After
    public void fullEdition() {
        ScreensTestSupport.defaultSettings();
        ScreensTestSupport.restoreProperty(InternetChecker.HOST_PROPERTY, host);
        ScreensTestSupport.restoreProperty(InternetChecker.PORT_PROPERTY, port);
    }

    @Test
    public void whyProMenuItemOpensTheFaq() {
        host = ScreensTestSupport.setProperty(InternetChecker.HOST_PROPERTY, "127.0.0.1");
        ScreensTestSupport.startServices();
        PurchaseActivity2 shop = Robolectric.buildActivity(PurchaseActivity2.class).setup().get();
        MenuItem whyPro = ((Toolbar) shop.findViewById(R.id.toolbar)).getMenu().getItem(0);
        assertEquals(shop.getString(R.string.why_pro), whyPro.getTitle().toString());
        ((MenuItemImpl) whyPro).invoke();
        Intent faq = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        assertTrue(faq.getDataString().contains("/faq/pianocompanion/general/why-upgrade-to-pro/"));
    }

    @Test
    public void offlineShopShowsNoConnectionAndStaysUnpaid() throws Exception {
        Settings2.getInstance().setLite(true);
        Settings2.getInstance().setAllPlaybackEnabled(false);
        ServerSocket closed = new ServerSocket(0);
        int port = closed.getLocalPort();
        closed.close();
        host = ScreensTestSupport.setProperty(InternetChecker.HOST_PROPERTY, "127.0.0.1");
        // The local variable shadows the field, so this.port is what keeps the property's previous
        // value for the @After restore.
        this.port = ScreensTestSupport.setProperty(InternetChecker.PORT_PROPERTY, String.valueOf(port));
        ScreensTestSupport.startServices();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseActivity2.class);
        intent.putExtra("defaultSku", BillingHelper.Companion.getskuForType(1));
        PurchaseActivity2 shop = Robolectric.buildActivity(PurchaseActivity2.class, intent).setup().get();
        View noConnection = shop.findViewById(R.id.noConnectionLayout);
        // Polls up to 60 times, 50 ms apart (about 3 s), running queued main-looper work each
        // time, until the outcome of the connection check has made the layout visible.
        for (int i = 0; i < 60 && noConnection.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, noConnection.getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.pbActivityIndicator).getVisibility());
        assertFalse(Settings2.getInstance().isFeatureEnabled(1));
        assertFalse(Settings2.getInstance().isAllEnabled());
    }
}
