/*
 * Reports whether a network connection is currently available.
 */
package com.solnelin.pianocompanionengine.services

interface SessionCheck {
    fun isNetworkAvailable(): Boolean
}
