/*
 * Drives the app's launch and main menu under Robolectric. Each test starts the splash screen and
 * follows the intent it starts into the intro or the menu. It then clicks grid tiles, dialog
 * buttons or menu items and checks the next started activity, dialog or toast. Network checks are
 * aimed at the loopback host before each test and restored after, and the shop test opens a
 * listening socket so the check finds something to connect to. Edition flags in the settings
 * singleton choose between the full and lite menus.
 */
package com.solnelin.pianocompanionengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.scales.ScaleLookupFragmentActivity;
import com.solnelin.pianocompanionengine.services.NotationLanguage;
import com.solnelin.pianocompanionengine.sequencer.ChordProgressionActivity;
import com.solnelin.pianocompanionengine.userlibrary.UserLibraryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.net.InternetChecker;
import app.net.TransactionPrice;

/**
 * The app as a user starts it: launcher, intro on the first run, then the main menu and what each
 * of its entries opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    /**
     * Values returned by setProperty in offline, handed back to restoreProperty after the test.
     */
    private String host;
    private String port;

    @Before
    public void offline() {
        ScreensTestSupport.forgetServices();
        // The menu's remote-config check asks for the network: point it at a closed local port.
        host = ScreensTestSupport.setProperty(InternetChecker.HOST_PROPERTY, "127.0.0.1");
        port = ScreensTestSupport.setProperty(InternetChecker.PORT_PROPERTY, "1");
    }

    /**
     * Runs after each test, even a failed one, calling ScreensTestSupport.defaultSettings and
     * putting back the two network properties saved in offline.
     */
    @After
    public void fullEdition() {
        ScreensTestSupport.defaultSettings();
        ScreensTestSupport.restoreProperty(InternetChecker.HOST_PROPERTY, host);
        ScreensTestSupport.restoreProperty(InternetChecker.PORT_PROPERTY, port);
    }

    @Test
    public void firstRunShowsIntroThenMainMenu() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent introIntent = shadowOf(splash).getNextStartedActivity();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, introIntent).setup().get();

        ViewPager pager = intro.findViewById(R.id.screen_viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        Button next = intro.findViewById(R.id.btn_next);
        Button getStarted = intro.findViewById(R.id.btn_get_started);
        assertEquals("Skip", ((TextView) intro.findViewById(R.id.tv_skip)).getText().toString());
        assertEquals("Next", next.getText().toString());
        assertTrue(next.isShown());
        assertFalse(getStarted.isShown());
        // Three Next clicks move the pager from page 0 to the last page, 3, where Next gives way
        // to Get started.
        for (int i = 0; i < 3; i++) {
            next.performClick();
            // Idles the main looper so work posted by the click, such as the page change and
            // button visibility, is done before the next click or check.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, pager.getCurrentItem());
        assertEquals("Get started", getStarted.getText().toString());
        assertTrue(getStarted.isShown());
        // Picks German notation before finishing; the preference then holds "4" for it.
        intro.setNotation(NotationLanguage.German);
        getStarted.performClick();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(intro);
        assertEquals("completed", prefs.getString("intro_status", null));
        assertEquals("4", prefs.getString("key_notation", null));
        Intent menu = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), menu.getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // The next start goes straight to the menu.
        splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // intro_status is now "completed", so a second splash launch skips the intro.
        assertEquals(MainMenuActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void menuEntriesOpenTheirScreens() {
        MainMenuActivity menu = startMenu(null);
        GridView grid = menu.findViewById(R.id.main);
        ListAdapter adapter = grid.getAdapter();

        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each label is read by building the tile with getView(i, null, grid) and taking its
            // description TextView, so the list follows the adapter's order.
            labels.add(((TextView) adapter.getView(i, null, grid).findViewById(R.id.description)).getText().toString());
        }
        int[] expected = {R.string.chord_lookup, R.string.reverse_chord_lookup_staff, R.string.scale_lookup,
                R.string.user_library, R.string.circle_of_fifths, R.string.chord_pads, R.string.piano,
                R.string.chord_progression, R.string.symbols, R.string.our_apps, R.string.courses,
                R.string.settings, R.string.share, R.string.about};
        List<String> expectedLabels = new ArrayList<>();
        for (int id : expected) {
            expectedLabels.add(menu.getString(id));
        }
        // The full edition has no shop.
        assertEquals(expectedLabels, labels);

        List<Class<? extends Activity>> screens = Arrays.asList(ChordsLookupFragmentActivity.class, ReverseChordLookupFragmentActivity.class,
                ScaleLookupFragmentActivity.class, UserLibraryActivity.class, CircleOfFifthsActivity.class,
                ChordPadsActivity.class, PianoFragmentActivity.class, ChordProgressionActivity.class,
                SymbolsActivity.class);
        // Positions 0 to 8 match the first nine labels above, and each must start its screen.
        for (int i = 0; i < screens.size(); i++) {
            assertOpens(screens.get(i), click(menu, grid, i));
        }
        // Positions 9 to 13 are our apps, courses, settings, share and about, in that order; our
        // apps opens the store's developer page as a VIEW intent.
        Intent ourApps = click(menu, grid, 9);
        assertEquals(Intent.ACTION_VIEW, ourApps.getAction());
        assertTrue(ourApps.getDataString().startsWith("https://play.google.com/store/apps/dev"));
        assertOpens(CoursesActivity.class, click(menu, grid, 10));
        assertOpens(SettingsActivity.class, click(menu, grid, 11));
        // Share is wrapped in a chooser whose EXTRA_INTENT carries the SEND intent.
        Intent share = click(menu, grid, 12);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // About shows a dialog instead of starting an activity, so the latest dialog is checked
        // rather than the started-activity queue.
        grid.performItemClick(adapter.getView(13, null, grid), 13, 13);
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        TextView message = about.findViewById(android.R.id.message);
        assertEquals(menu.getString(R.string.app_name) + "\n" + menu.getString(R.string.about_version, "1.0", 1), message.getText().toString());

        // The options menu is inflated into a RoboMenu so its first item, help, can be clicked
        // without a real action bar; it opens a FAQ page as a VIEW intent.
        RoboMenu options = new RoboMenu(menu);
        menu.onCreateOptionsMenu(options);
        ((RoboMenuItem) options.getItem(0)).click();
        Intent help = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertTrue(help.getDataString().contains("/faq/"));
    }

    @Test
    public void liteEditionShopListsTheStoresProductsAndEndsUnpaid() throws Exception {
        Settings2.getInstance().setLite(true);
        Settings2.getInstance().setAllPlaybackEnabled(false);
        MainMenuActivity menu = startMenu(null);
        GridView grid = menu.findViewById(R.id.main);
        ListAdapter adapter = grid.getAdapter();
        // Fifteen tiles instead of the full edition's fourteen, with the shop at position 12,
        // where share sits in the full edition.
        assertEquals(15, adapter.getCount());
        assertEquals(menu.getString(R.string.app_name), menu.getSupportActionBar().getTitle().toString());
        TextView label = adapter.getView(12, null, grid).findViewById(R.id.description);
        assertEquals(menu.getString(R.string.shop), label.getText().toString());
        Intent shopIntent = click(menu, grid, 12);
        assertEquals(PurchaseActivity2.class.getName(), shopIntent.getComponent().getClassName());

        // "Unlock PRO features" in a lock dialog opens the same shop.
        assertTrue(menu.checkLiteFeature(1));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // checkLiteFeature(1) returned true and showed a lock dialog; idling runs the positive
        // button's work so the shop start is queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PurchaseActivity2.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        PurchaseActivity2 shop;
        try (ServerSocket online = new ServerSocket(0)) {
            System.setProperty(InternetChecker.PORT_PROPERTY, String.valueOf(online.getLocalPort()));
            shop = Robolectric.buildActivity(PurchaseActivity2.class, shopIntent).setup().get();
            // Waits up to 60 rounds of 50 ms, about 3 seconds, for the inventory. It idles the
            // main looper each round so results posted to it are delivered, and ends early once
            // getInventory2 returns non-null.
            for (int i = 0; i < 60 && shop.getInventory2() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        List<String> products = new ArrayList<>();
        for (TransactionPrice price : shop.getInventory2().getAllSkus()) {
            products.add(price.getName() + " " + price.getPrice());
        }
        // Each product reads as its name and price, in the order getAllSkus returns them.
        assertEquals("[Chords and scales PRO $9.99, All features PRO $19.99, All features PRO, yearly $7.99]", products.toString());
        assertTrue(((TextView) shop.findViewById(R.id.lblTryFree)).getText().toString().endsWith("then $7.99"));
        Button lifetime = shop.findViewById(R.id.btnLifetime);
        assertEquals(shop.getString(R.string.lifetime) + " | $19.99", lifetime.getText().toString());

        // Buying does not succeed here: the click ends in an error toast, the shop stays open and
        // none of features 1 to 5 is unlocked.
        lifetime.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sorry, something went wrong!", ShadowToast.getTextOfLatestToast());
        assertFalse(shop.isFinishing());
        for (int feature = 1; feature <= 5; feature++) {
            assertFalse(Settings2.getInstance().isFeatureEnabled(feature));
        }
    }

    @Test
    public void trialDeepLinkUnlocksAndExpiredTrialAsksToBuy() {
        Settings2.getInstance().setLite(true);
        Settings2.getInstance().setAllPlaybackEnabled(false);
        startMenu(Uri.parse("pianocompanion://trial?hasTrial=true&userId=u1"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.trial_activated), ShadowToast.getTextOfLatestToast());
        assertTrue(Settings2.getInstance().isFeatureEnabled(1));

        MainMenuActivity menu = startMenu(Uri.parse("pianocompanion://trial?hasTrial=false&userId=u1"));
        AlertDialog expired = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(expired.isShowing());
        assertFalse(Settings2.getInstance().isFeatureEnabled(1));
        expired.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PurchaseActivity2.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the app through its launcher, after the intro, optionally with a deep link. */
    private MainMenuActivity startMenu(Uri data) {
        // commit() writes the flag at once, before the splash reads it, so the splash routes to
        // the menu rather than the intro.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("intro_status", "completed").commit();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), intent.getComponent().getClassName());
        // A deep link goes on the intent the splash started, as a VIEW action with the URI as
        // data, so the menu receives it in its starting intent.
        if (data != null) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(data);
        }
        return Robolectric.buildActivity(MainMenuActivity.class, intent).setup().get();
    }

    /** The entry's intent names the screen, and the screen starts and stays up. */
    private static void assertOpens(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() runs the screen through create, start and resume; isFinishing stays false only
        // if the screen did not close itself during that.
        assertFalse(Robolectric.buildActivity(screen, intent).setup().get().isFinishing());
    }

    /**
     * Builds the tile at position and clicks it, with the position as its id too, then takes the
     * next started activity from the menu's shadow. The result is null when the click started
     * none, and each call consumes the intent it returns.
     */
    private static Intent click(MainMenuActivity menu, GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return shadowOf(menu).getNextStartedActivity();
    }
}
