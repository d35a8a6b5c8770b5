/*
 * Reports whether the device currently has a usable network, exposed as a SessionCheck through one
 * lazily created shared instance. getInstance builds that instance once, under a lock, from the
 * first context it receives. isNetworkAvailable then asks ConnectivityManager on every call and
 * caches nothing, so each answer reflects the network state at that moment.
 */
package com.solnelin.pianocompanionengine.services

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class ConnectivityChecker(private val context: Context) : SessionCheck {
    companion object {
        private var instance: ConnectivityChecker? = null
        /**
         * Returns the shared instance, creating it from [context] on first use.
         */
        fun getInstance(context: Context?): ConnectivityChecker {
            // Locking on the companion makes concurrent first calls create only one checker; only
            // the first call's context is used, and a null context on that first call throws.
            synchronized(this) {
                if (instance == null) {
                    instance = ConnectivityChecker(context!!)
                }
                return instance!!
            }
        }
    }

    /**
     * Check if the device has an active internet connection.
     */
    override fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return when {
            // On API 23 and above, the active network's capabilities decide: true only when WiFi,
            // cellular or Ethernet transport is present; no active network, no capabilities or
            // only other transports give false.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                val network = connectivityManager.activeNetwork
                val networkCapabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
                networkCapabilities?.let {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            }

            else -> {
                // Older versions check only the legacy type of the active network info; a null
                // info gives false.
                connectivityManager.activeNetworkInfo?.let {
                    it.type == ConnectivityManager.TYPE_MOBILE || it.type == ConnectivityManager.TYPE_WIFI ||
                            it.type == ConnectivityManager.TYPE_ETHERNET
                } ?: false

            }
        }
    }
}
