/*
 * Shared Runnable singleton whose run method does nothing at all.
 */
package com.solnelin.pianocompanionengine.scales

internal object NoOpRunnable : Runnable {
    override fun run() {}
}
