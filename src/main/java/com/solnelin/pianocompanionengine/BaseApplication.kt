/*
 * Stores the application context in a companion for static access, reloads Settings2 on every
 * configuration change, and logs app start and stop events through the process lifecycle. It also
 * keeps a running count of activities, adding one per creation and subtracting one per
 * destruction, clamped at zero.
 */
package com.solnelin.pianocompanionengine

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

open class BaseApplication : Application() {
    /**
     * Incremented for each created activity and decremented for each destroyed one; it never drops
     * below zero.
     */
    private var activityCount: Int = 0

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Settings are reloaded on each configuration change, with this application as the
        // context.
        Settings2.getInstance().loadSettings(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so getAppContext returns it to anything called later during startup.
        ctx = applicationContext
        val processLifecycleOwner = ProcessLifecycleOwner.get()
        val processLifecycle = processLifecycleOwner.getLifecycle()
        // The observer receives process-wide ON_START and ON_STOP events, not per-activity ones.
        processLifecycle.addObserver(ForegroundBackgroundListener())

        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityCount++
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            // Clamped at zero, so a destroy without a matching create cannot make the count
            // negative.
            override fun onActivityDestroyed(activity: Activity) {
                activityCount--
                if (activityCount < 0) {
                    activityCount = 0
                }
                if (activityCount == 0) {
                }
            }

        })
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

    /**
     * ON_START fires when the first activity of the process becomes visible, and ON_STOP fires
     * after the last one stops.
     */
    class ForegroundBackgroundListener : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            AnalyticsHelper.getInstance().logEvent("app", "app_start")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            AnalyticsHelper.getInstance().logEvent("app", "app_stop")
        }
    }

    companion object holder {
        /**
         * Null until onCreate runs; both getters return this same value.
         */
        private var ctx: Context? = null

        fun getAppContext(): Context? {
            return ctx
        }

        fun getContext(): Context? {
            return ctx
        }
    }



}
