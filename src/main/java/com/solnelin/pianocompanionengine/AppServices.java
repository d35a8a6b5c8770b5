/*
 * Holds one shared set of app services for the whole process and hands it out through getInstance.
 * init builds the settings-backed services in dependency order, while other code attaches the
 * synth player, chord library and service client later through their setters. Callers read
 * everything through getters, and runOnMain posts work onto the main thread's queue.
 */
package com.solnelin.pianocompanionengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solnelin.pianocompanionengine.services.AnnouncementManager;
import com.solnelin.pianocompanionengine.services.AnnouncementView;
import com.solnelin.pianocompanionengine.services.AuthenticationService;
import com.solnelin.pianocompanionengine.services.ChordLibrary;
import com.solnelin.pianocompanionengine.services.ChordService;
import com.solnelin.pianocompanionengine.services.ChordTrackConverter;
import com.solnelin.pianocompanionengine.services.ItemStore;
import com.solnelin.pianocompanionengine.services.KeyValueStore;
import com.solnelin.pianocompanionengine.services.RecordStore;
import com.solnelin.pianocompanionengine.services.ScaleService;
import com.solnelin.pianocompanionengine.services.ServiceClient;
import com.solnelin.pianocompanionengine.services.SessionCheck;
import com.solnelin.pianocompanionengine.services.SynthPlayer;
import com.solnelin.pianocompanionengine.services.TrialManager;

/**
 * Process-wide service holder, created eagerly when the class loads. Most getters return null
 * until init runs. uiState is never assigned in this class, and the synth player, chord library and
 * service client stay null until their setters are called.
 */
public class AppServices {
    //region Members
    private static final AppServices instance;
    /**
     * Bound to the main looper rather than to the creating thread, so posted work lands on the UI
     * thread whichever thread first loads the class.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    private KeyValueStore settings;
    ChordService chordService;
    ScaleService scaleService;
    TrialManager theory;
    private ChordTrackConverter chordTrackConverter;
    private Context appContext;
    private ContextHandler uiState;
    private SynthPlayer synthPlayer;
    private ChordLibrary chordLibrary;
    AuthenticationService authenticationService;
    private AnnouncementManager announcementManager;
    private ServiceClient serviceClient;
    //endregion

    //region Static initializer
    static {
        // Built in the static initializer, so the instance and its handler exist before the first
        // getInstance call and no locking is needed.
        instance = new AppServices();
    }
    //endregion

    public static AppServices getInstance() {
        return instance;
    }

    //region Methods
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Cloning always fails, so the single instance cannot be copied through clone.
        throw new CloneNotSupportedException();
    }

    /**
     * Must run before the settings, chord, scale, trial, converter and announcement getters are
     * used. Calling it again replaces each of those services with a new instance that shares the
     * new settings.
     */
    public void init(Context appContext,
                     KeyValueStore settings,
                     RecordStore recordsStore,
                     ItemStore itemStore,
                     SessionCheck sessionCheck,
                     AnnouncementView announcementView) {
        this.appContext = appContext;
        this.settings = settings;
        chordService = new ChordService(settings, recordsStore);
        scaleService = new ScaleService(itemStore, settings);
        theory = new TrialManager(settings);
        // Created after chordService and scaleService because it takes both. Moving this line
        // above them would hand it null references.
        chordTrackConverter = new ChordTrackConverter(chordService, scaleService);
        authenticationService = new AuthenticationService();
        announcementManager = new AnnouncementManager(settings, sessionCheck, announcementView, true);
    }

    public Context getAppContext() {
        return this.appContext;
    }

    public SynthPlayer getSynthPlayer() {
        return synthPlayer;
    }

    /**
     * Replaces any previous player. ChordsAdapter reads it on every card tap, so it must be set
     * before cards can be tapped.
     */
    public void setSynthPlayer(SynthPlayer synthPlayer) {
        this.synthPlayer = synthPlayer;
    }

    public ChordLibrary getChordLibrary() {
        return chordLibrary;
    }

    public void setChordLibrary(ChordLibrary chordLibrary) {
        this.chordLibrary = chordLibrary;
    }

    //region Getters
    public ChordService getChordService() {
        return chordService;
    }

    public ScaleService getScaleService() {
        return scaleService;
    }

    public ContextHandler getUiState() {
        return uiState;
    }

    public ServiceClient getServiceClient() {
        return serviceClient;
    }

    public void setServiceClient(ServiceClient serviceClient) {
        this.serviceClient = serviceClient;
    }

    public KeyValueStore getSettings() {
        return settings;
    }

    public ChordTrackConverter getChordTrackConverter() {
        return chordTrackConverter;
    }

    public TrialManager getTheory() {
        return theory;
    }

    public AnnouncementManager getAnnouncementManager() {
        return announcementManager;
    }
    //endregion

    public void runOnMain(Runnable runnable) {
        // Returns at once. The runnable runs later on the main thread, in order with other posted
        // work.
        mainHandler.post(runnable);
    }
    //endregion
}
