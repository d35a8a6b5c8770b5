package com.solnelin.pianocompanionengine;

import android.content.Context;
import android.os.Bundle;

import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.solnelin.pianocompanionengine.services.SynthPlayer;
import com.solnelin.pianocompanionengine.sequencer.SongRepository;
import com.solnelin.pianocompanionengine.userlibrary.LibraryStorage;

import java.util.ArrayList;

/**
 * Loads chord, library and song data and checks purchases, then reports through the listener
 * whether transposing is enabled.
 */
public class DataLoader {
    static Thread loaderThread;

    public static interface OnLoadedListener {
        void onResult(Boolean transposeEnabled);
    }

    public static void loadData(final Context context, final int i, final OnLoadedListener listener) {
        ArrayList<Chord> chords = AppServices.getInstance().getDataStore().getChords();
        // When chords and filtered chords are already loaded, reports true at once and loads
        // nothing.
        if (chords != null && AppServices.getInstance().getDataStore().getFilteredChords() != null) {
            if (listener != null)
                listener.onResult(true);
            return;
        }

        // Data is loaded before the purchase check, so it exists whatever that check returns.
        loadBlocking(context, i);

        // The purchase check runs only if playback is enabled and supported on Gingerbread or
        // newer. Otherwise the listener gets true.
        boolean check = UiSettings.getInstance().isPlaybackEnabled() && UiSettings.getInstance().isSupported() && VersionCheck.isGingerbreadOrNewer();
        if (check) {

            final BillingManager billingManager = new BillingManager(context);
            billingManager.setOnSetupFinishedListener(new BillingHelper.OnSetupFinishedListener() {
                @Override
                public void onSetupFinished(b.i.c_2 result) {
                    Bundle bundle = new Bundle();

                    // On setup completion the listener gets false, and any error text goes to
                    // analytics.
                    if (result != null)
                        bundle.putString("error", result.a());

                    if (listener != null)
                        listener.onResult(false);

                    AnalyticsHelper.getInstance().logEventWithParams("PaymentService.Check.InAppPurchase", "check_error", bundle);
                }
            });

            final Context fcontext = context;
            billingManager.checkPurchases(false, new BillingHelper.OnPurchaseFinishedListener() {

                @Override
                public void onPurchaseFinished(b.i.c_2 result, b.i.e_2 purchase, b.i.f_2 details) {
                    // The transpose flag is stored first, so the reload applies settings that
                    // include it.
                    UiSettings.getInstance().setTransposeEnabled(result.d());
                    DataLoader.loadBlocking(fcontext, i);

                    if (listener != null)
                        listener.onResult(result.d());

                    AnalyticsHelper.getInstance().setIntroStatus(UiSettings.getInstance().isAllEnabled());
                    AnalyticsHelper.getInstance().setPaymentShown(UiSettings.getInstance().getPaymentShown());
                    AnalyticsHelper.getInstance().updateUserProperties();
                }

            });
        } else if (listener != null) {
            listener.onResult(true);
        }
    }

    /**
     * Synchronized so that loads never overlap. Loading runs on a worker thread while the notes
     * source is created here if missing, then the caller waits for it.
     */
    public static synchronized void loadBlocking(final Context context, final int i) {
        loaderThread = new Thread() {
            @Override
            public void run() {
                try {
                    initializeData();
                    LibraryStorage.loadFromPreferences(context);
                    SongRepository.loadSongs(context);
                } catch (Exception ex) {
                    AnalyticsHelper.getInstance().logError("backgroundLoader:dictionary", ex, true);
                    // The rethrow ends the worker thread only; join does not pass it on to the
                    // caller.
                    throw ex;
                }
            }
        };
        loaderThread.start();
        if (AppServices.getInstance().getNotesSource() == null)
            AppServices.getInstance().setNotesSource(new SynthPlayer(context, i));
        try {
            loaderThread.join();
        } catch (InterruptedException e) {
            // On interruption this returns, possibly before loading has finished.
            AnalyticsHelper.getInstance().logError("backgroundloaderThread", e, true);
            e.printStackTrace();
        }
    }

    private static void initializeData() {
        AppServices.getInstance().getDataStore().applySettings(UiSettings.getInstance());
        AppServices.getInstance().getCatalog().buildChordsForScales(Semitone.Companion.getAll().length);
    }
}
