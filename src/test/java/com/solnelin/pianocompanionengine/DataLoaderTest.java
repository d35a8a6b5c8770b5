/*
 * Checks the lite edition's purchase handling. loadData, run with freshly initialised services,
 * queries the store and reports the transpose flag through its listener; queryInventory enables
 * features according to the products owned. The billing client is a Robolectric shadow whose
 * ownedSkus set decides what the store reports. Because Settings2 is a process-wide singleton,
 * fullEdition resets lite, playback, transpose and the owned set after each test.
 */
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The lite edition checks its purchases when data loads: the store answers, nothing is bought and
 * every feature stays locked; a bought product unlocks just its features.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLoaderTest {

    @After
    public void fullEdition() {
        Settings2.getInstance().setLite(false);
        Settings2.getInstance().setAllPlaybackEnabled(true);
        Settings2.getInstance().setTransposeEnabled(false);
        ShadowBillingClientBuilder.ownedSkus.clear();
    }

    @Test
    public void liteEditionChecksTheStoreAndStaysUnpaid() {
        Context app = RuntimeEnvironment.getApplication();
        SplashScreen.Companion.startServices(app);
        // Fresh services, so the data is not loaded yet.
        AppServices.getInstance().init(app, new PreferenceStore(app), LibraryDbHelper.getInstance(app),
                LibraryDbHelper.getInstance(app), ConnectivityChecker.Companion.getInstance(app),
                DialogAnnouncementView.Companion.getInstance());
        AppServices.getInstance().setChordLibrary(new ChordLibrary(AppServices.getInstance().getChordService()));
        Settings2.getInstance().setLite(true);
        final List<Boolean> results = new ArrayList<>();

        // The listener receives the transpose flag. The looper idle below runs the store's answer
        // and then the callback.
        DataLoader.loadData(app, R.raw.instruments, new DataLoader.OnLoadedListener() {
            @Override
            public void onResult(Boolean transposeEnabled) {
                results.add(transposeEnabled);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one call, with true: the listener must fire once, not zero times or twice.
        assertEquals("[true]", results.toString());
        assertTrue(Settings2.getInstance().isTransposeEnabled());
        // With nothing owned, both feature checks stay false.
        assertFalse(Settings2.getInstance().isFeatureEnabled(1));
        assertFalse(Settings2.getInstance().isFeatureEnabled(4));
    }

    @Test
    public void purchaseUnlocksItsFeatures() {
        Context app = RuntimeEnvironment.getApplication();
        SplashScreen.Companion.startServices(app);
        Settings2 settings = Settings2.getInstance();
        settings.setLite(true);

        ShadowBillingClientBuilder.ownedSkus.add("com.songtive.pianocompanion.chordspro");
        // A new manager is built each time against the same shadow set, so the second query sees
        // both products.
        new BillingManager(app).queryInventory(false, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFeatureEnabled(1));
        // Owning only the first product leaves this feature locked.
        assertFalse(settings.isFeatureEnabled(2));

        ShadowBillingClientBuilder.ownedSkus.add("com.songtive.pianocompanion.allinone");
        new BillingManager(app).queryInventory(false, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFeatureEnabled(4));
    }
}
