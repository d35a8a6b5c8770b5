/*
 * Wraps one shared Firebase Remote Config instance. Construction applies the fetch settings,
 * fetchAndActivate refreshes values once an internet check answers, and getString and getCourses
 * read the active values. A lost connection or a failed fetch is passed to the callback in
 * ApiCallbackHolder, but the caller's result still runs, so later reads see whatever values were
 * active before.
 */
package com.solnelin.pianocompanionengine.services

import android.app.Activity
import app.net.InternetChecker
import com.solnelin.pianocompanionengine.dto.CourseDto
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigService {
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    private var developerModeEnabled = false
    fun fetchAndActivate(context: Activity, result: (RemoteConfigService) -> Unit) {
        InternetChecker { isConnected ->
            try {
                if (!isConnected) {
                    val cb = ApiCallbackHolder.instance.callback
                    cb?.onConnectionError("No connection")
                    result(this)
                } else
                    remoteConfig.fetchAndActivate()
                        .addOnCompleteListener(context) { task ->
                            if (task.isSuccessful) {
                                result(this)
                            } else {
                                val cb = ApiCallbackHolder.instance.callback
                                cb?.onConnectionError(task.exception?.localizedMessage ?: "")
                                result(this)
                            }
                        }
            } catch (e: FirebaseRemoteConfigFetchThrottledException) {
                // Catches only a throttle thrown while the fetch is being started; failures that
                // arrive later reach the listener's else branch instead.
                result(this)
            }
        }
    }

    init {
        // Runs after the property initializers above, so developerModeEnabled is already false
        // here and the fetch timeout becomes 70 × 60 = 4200 seconds.
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setDeveloperModeEnabled(developerModeEnabled)
            .setFetchTimeoutInSeconds(if (developerModeEnabled) 0L else  70L * 60L)
            .build()
        remoteConfig.setConfigSettings(configSettings)
    }

    companion object {
        /**
         * Created when the companion initializes; the private setter keeps every caller on this
         * one instance.
         */
        @JvmStatic
        var instance: RemoteConfigService = RemoteConfigService()
            private set
    }

    fun getString(name: String): String {
       return remoteConfig.getString(name)
    }

    fun getCourses(): Array<CourseDto> {
        val coursesSerialized = getString("courses")
        // An unset or empty key yields an empty array and skips JSON parsing.
        return if (coursesSerialized.isNullOrEmpty()) ArrayList<CourseDto>().toTypedArray()
        else
          JsonUtils.fromJson<Array<CourseDto>>(coursesSerialized, Array<CourseDto>::class.java)
    }


}
