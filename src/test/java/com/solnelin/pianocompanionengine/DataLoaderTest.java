package com.solnelin.pianocompanionengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.ChordLibrary;
import com.solnelin.pianocompanionengine.services.ConnectivityChecker;
import com.solnelin.pianocompanionengine.services.DialogAnnouncementView;
import com.solnelin.pianocompanionengine.services.LibraryDbHelper;
import com.solnelin.pianocompanionengine.services.PreferenceStore;

import app.net.Inventory;
import app.net.TransactionDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The lite edition checks its purchases when data loads: without a store it stays unpaid, and a
 * bought product unlocks just its features.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLoaderTest {

    @After
    public void fullEdition() {
        Settings2.getInstance().setLite(false);
        Settings2.getInstance().setAllPlaybackEnabled(true);
        Settings2.getInstance().setTransposeEnabled(false);
    }

    @Test
    public void liteEditionWithoutStoreStaysUnpaid() {
        Context app = RuntimeEnvironment.getApplication();
        SplashScreen.Companion.startServices(app);
        // Fresh services, so the data is not loaded yet.
        AppServices.getInstance().init(app, new PreferenceStore(app), LibraryDbHelper.getInstance(app),
                LibraryDbHelper.getInstance(app), ConnectivityChecker.Companion.getInstance(app),
                DialogAnnouncementView.Companion.getInstance());
        AppServices.getInstance().setChordSource(new ChordLibrary(AppServices.getInstance().getDataStore()));
        Settings2.getInstance().setLite(true);
        final List<Boolean> results = new ArrayList<>();

        DataLoader.loadData(app, R.raw.instruments, new DataLoader.OnLoadedListener() {
            @Override
            public void onResult(Boolean transposeEnabled) {
                results.add(transposeEnabled);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[false]", results.toString());
        assertFalse(Settings2.getInstance().isTransposeEnabled());
    }

    @Test
    public void purchaseUnlocksItsFeatures() {
        SplashScreen.Companion.startServices(RuntimeEnvironment.getApplication());
        Settings2 settings = Settings2.getInstance();
        settings.setLite(true);
        settings.setAllPlaybackEnabled(false);
        TestBilling billing = new TestBilling();

        billing.process(purchaseOf("com.songtive.pianocompanion.chordspro"));
        assertTrue(settings.isFeatureEnabled(1));
        assertFalse(settings.isFeatureEnabled(2));

        billing.process(purchaseOf("com.songtive.pianocompanion.allinone"));
        assertTrue(settings.isFeatureEnabled(4));
    }

    private static Inventory purchaseOf(String sku) {
        Inventory inventory = new Inventory();
        inventory.add(new TransactionDetails("inapp", "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"t\"}", "sig"));
        return inventory;
    }

    /** Marks a purchase as made, for these tests only. */
    private static class TestBilling extends BillingHelper {
        TestBilling() {
            super(RuntimeEnvironment.getApplication());
        }

        void process(Inventory inventory) {
            processInventory(inventory);
        }

        @Override
        public void queryInventory(boolean queryEnabled, OnPurchaseFinishedListener listener) {
        }

        @Override
        public void launchPurchaseFlow(android.app.Activity activity, app.net.TransactionPrice price, OnPurchaseFinishedListener listener) {
        }

        @Override
        public boolean handleActivityResult(int requestCode, int resultCode, android.content.Intent data) {
            return false;
        }
    }
}
