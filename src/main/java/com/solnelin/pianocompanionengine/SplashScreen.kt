package com.solnelin.pianocompanionengine

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.services.ChordLibrary
import com.solnelin.pianocompanionengine.services.ConnectivityChecker
import com.solnelin.pianocompanionengine.services.DialogAnnouncementView
import com.solnelin.pianocompanionengine.services.LibraryDbHelper
import com.solnelin.pianocompanionengine.services.PreferenceStore
import com.solnelin.pianocompanionengine.services.ServiceClient

/**
 * The app's start: creates the shared services and moves on at once, to the intro on a first run
 * and to the main menu afterwards. Activities that find a service missing come back here.
 */
class SplashScreen : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SplashScreenController(this)
    }

    /**
     * Makes sure the services run, then replaces the given activity with the next screen: the
     * intro until its status is stored, the main menu once it is.
     */
    class SplashScreenController(activity: Activity) {
        init {
            startServices(activity.applicationContext)
            val introStatus = PreferenceManager.getDefaultSharedPreferences(activity).getString("intro_status", null)
            val next = if (introStatus == null) IntroActivity::class.java else MainMenuActivity::class.java
            activity.startActivity(Intent(activity, next))
            activity.finish()
        }
    }

    companion object {
        /**
         * System property holding the web API's base URL, e.g. "http://localhost:8080".
         */
        const val SERVICE_URL_PROPERTY = "service.baseUrl"
        const val APPLICATION_TAG = "pianocompanion"

        /**
         * Only what is missing is created, so services kept from an earlier start stay as they
         * are.
         */
        fun startServices(context: Context) {
            val services = AppServices.getInstance()
            if (services.appContext == null || services.chordService == null) {
                Settings2.getInstance().loadSettings(context)
                val store = LibraryDbHelper.getInstance(context)
                services.init(context, PreferenceStore(context), store, store,
                        ConnectivityChecker.getInstance(context), DialogAnnouncementView.getInstance())
                AnalyticsHelper.getInstance().initialize(context as Application, null, null)
            }
            if (services.chordLibrary == null) {
                services.chordLibrary = ChordLibrary(services.chordService)
            }
            if (services.serviceClient == null) {
                services.serviceClient = ServiceClient(context,
                        System.getProperty(SERVICE_URL_PROPERTY, "http://localhost:8080"), APPLICATION_TAG)
            }
            // Loads chords, scales, libraries and songs, and creates the synth, once per process.
            DataLoader.loadData(context, R.raw.instruments, null)
        }
    }
}
