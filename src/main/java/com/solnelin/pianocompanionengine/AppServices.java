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
 * until init runs. uiState is never assigned in this class, and the notes source, chord source and
 * main state stay null until their setters are called.
 */
public class AppServices {
    //region Members
    private static final AppServices instance;
    /**
     * Bound to the main looper, so runOnMain can be called from any thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    private KeyValueStore settings;
    ChordService dataStore;
    ScaleService catalog;
    TrialManager theory;
    private ChordTrackConverter chordSearch;
    private Context appContext;
    private ContextHandler uiState;
    private SynthPlayer notesSource;
    private ChordLibrary chordSource;
    AuthenticationService authenticationService;
    private AnnouncementManager playback;
    private ServiceClient mainState;
    //endregion

    //region Static initializer
    static {
        instance = new AppServices();
    }
    //endregion

    public static AppServices getInstance() {
        return instance;
    }

    //region Methods
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Cloning is refused so that only the single static instance exists.
        throw new CloneNotSupportedException();
    }

    /**
     * Must run before the getters are used. The order matters: ChordTrackConverter takes the
     * ChordService and ScaleService built just above it. Calling init again replaces every
     * service.
     */
    public void init(Context appContext,
                     KeyValueStore settings,
                     RecordStore recordsStore,
                     ItemStore itemStore,
                     SessionCheck sessionCheck,
                     AnnouncementView announcementView) {
        this.appContext = appContext;
        this.settings = settings;
        dataStore = new ChordService(settings, recordsStore);
        catalog = new ScaleService(itemStore, settings);
        theory = new TrialManager(settings);
        chordSearch = new ChordTrackConverter(dataStore, catalog);
        authenticationService = new AuthenticationService();
        playback = new AnnouncementManager(settings, sessionCheck, announcementView, true);
    }

    public Context getAppContext() {
        return this.appContext;
    }

    public SynthPlayer getNotesSource() {
        return notesSource;
    }

    public void setNotesSource(SynthPlayer notesSource) {
        this.notesSource = notesSource;
    }

    public ChordLibrary getChordSource() {
        return chordSource;
    }

    public void setChordSource(ChordLibrary chordSource) {
        this.chordSource = chordSource;
    }

    //region Getters
    public ChordService getDataStore() {
        return dataStore;
    }

    public ScaleService getCatalog() {
        return catalog;
    }

    public ContextHandler getUiState() {
        return uiState;
    }

    public ServiceClient getMainState() {
        return mainState;
    }

    public void setMainState(ServiceClient mainState) {
        this.mainState = mainState;
    }

    public KeyValueStore getSettings() {
        return settings;
    }

    public ChordTrackConverter getChordSearch() {
        return chordSearch;
    }

    public TrialManager getTheory() {
        return theory;
    }

    public AnnouncementManager getPlayback() {
        return playback;
    }
    //endregion

    public void runOnMain(Runnable runnable) {
        // Always queued, even when called on the main thread, so the runnable runs after the
        // current message finishes.
        mainHandler.post(runnable);
    }
    //endregion
}
