/*
 * Loads chord settings, scales, the user library and songs, and, when playback is enabled and
 * supported, queries in-app purchases to set the transpose flag. loadData returns at once when
 * chords are already loaded; otherwise loadBlocking runs the loading on a worker thread while the
 * calling thread creates the SynthPlayer, then waits for the worker. The listener receives true
 * when nothing was checked, false from the billing setup callback, and the purchase success flag
 * from the inventory callback.
 */
package com.solnelin.pianocompanionengine;

import android.content.Context;
import android.os.Bundle;

import app.net.BillingResult;
import app.net.Inventory;
import app.net.TransactionDetails;

import com.solnelin.pianocompanionengine.services.Chord;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.solnelin.pianocompanionengine.services.SynthPlayer;
import com.solnelin.pianocompanionengine.sequencer.SongRepository;
import com.solnelin.pianocompanionengine.userlibrary.LibraryStorage;

import java.util.ArrayList;

public class DataLoader {
    /**
     * Holds the most recently started loader thread.
     */
    static Thread loaderThread;

    public static interface OnLoadedListener {
        void onResult(Boolean transposeEnabled);
    }

    public static void loadData(final Context context, final int i, final OnLoadedListener listener) {
        ArrayList<Chord> chords = AppServices.getInstance().getChordService().getChords();
        // Non-null chord and filtered chord lists count as already loaded, so nothing is reloaded
        // and the listener gets true.
        if (chords != null && AppServices.getInstance().getChordService().getFilteredChords() != null) {
            if (listener != null)
                listener.onResult(true);
            return;
        }

        loadBlocking(context, i);

        // The purchase check runs only when playback is enabled, the device is supported and the
        // version check passes.
        boolean check = Settings2.getInstance().isPlaybackEnabled() && Settings2.getInstance().isSupported() && VersionCheck.isGingerbreadOrNewer();
        if (check) {

            final BillingManager billingManager = new BillingManager(context);
            billingManager.setSetupListener(new BillingHelper.OnSetupFinishedListener() {
                @Override
                public void onSetupFinished(BillingResult result) {
                    Bundle bundle = new Bundle();

                    if (result != null)
                        bundle.putString("error", result.getMessage());

                    if (listener != null)
                        listener.onResult(false);

                    AnalyticsHelper.getInstance().logEventWithParams("PaymentService.Check.InAppPurchase", "check_error", bundle);
                }
            });

            final Context fcontext = context;
            billingManager.queryInventory(false, new BillingHelper.OnPurchaseFinishedListener() {

                @Override
                public void onPurchaseFinished(BillingResult result, Inventory purchase, TransactionDetails details) {
                    // The transpose flag is saved before the reload, because initializeData
                    // applies Settings2 to the chord service and so picks up the new value.
                    Settings2.getInstance().setTransposeEnabled(result.isSuccess());
                    DataLoader.loadBlocking(fcontext, i);

                    if (listener != null)
                        listener.onResult(result.isSuccess());

                    AnalyticsHelper.getInstance().setHasPro(Settings2.getInstance().isAllEnabled());
                    AnalyticsHelper.getInstance().setPaymentShown(Settings2.getInstance().getPaymentShown());
                    AnalyticsHelper.getInstance().updateUserProperties();
                }

            });
        } else if (listener != null) {
            listener.onResult(true);
        }
    }

    /**
     * Static synchronized, so calls are serialized on the class. The worker starts before the
     * SynthPlayer is created, so both run at the same time, and join then blocks the caller until
     * loading ends. An exception rethrown in the worker ends that thread and does not reach the
     * caller of join.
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
                    throw ex;
                }
            }
        };
        loaderThread.start();
        // The SynthPlayer is created only once and reused by later calls.
        if (AppServices.getInstance().getSynthPlayer() == null)
            AppServices.getInstance().setSynthPlayer(new SynthPlayer(context, i));
        try {
            loaderThread.join();
        } catch (InterruptedException e) {
            AnalyticsHelper.getInstance().logError("backgroundloaderThread", e, true);
            e.printStackTrace();
        }
    }

    private static void initializeData() {
        AppServices.getInstance().getChordService().applySettings(Settings2.getInstance());
        // The count passed is the number of sharp note names.
        AppServices.getInstance().getScaleService().preloadScales(Semitone.Companion.getNotesWithSharps().length);
    }
}
