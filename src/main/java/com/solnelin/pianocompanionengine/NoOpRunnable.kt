/*
 * A shared, stateless Runnable whose run does nothing.
 */
package com.solnelin.pianocompanionengine

object NoOpRunnable : Runnable {
    override fun run() {}
}
