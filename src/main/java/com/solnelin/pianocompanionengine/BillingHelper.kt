/*
 * Base for billing back ends, whose subclasses implement inventory queries, purchase flows and
 * activity-result handling and report back through the two listener interfaces. processInventory
 * turns the purchases found in an inventory into feature flags on the Settings2 singleton.
 * getskuForType maps an integer feature type to the product id used for purchasing.
 */
package com.solnelin.pianocompanionengine

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.net.BillingResult
import app.net.Inventory
import app.net.TransactionDetails
import app.net.TransactionPrice

abstract class BillingHelper(protected val context: Context) {
    var setupListener: OnSetupFinishedListener? = null

    protected fun processInventory(inventory: Inventory) {

        val settings = Settings2.getInstance()
        // Any of these three purchases enables all playback and returns early, so the per-feature
        // flags below are left unwritten.
        if (inventory.hasPurchase("com.songtive.pianocompanion.allinone") || inventory.hasPurchase("com.songtive.pianocompanion.subscriptions.1y") || inventory.hasPurchase("com.songtive.pianocompanion.subscriptions.1y.2")) {
            settings.setAllPlaybackEnabled(true)
            return
        }
        // Each flag is assigned rather than only set, so a missing purchase turns its feature off.
        settings.isChordsEnabled = inventory.hasPurchase("com.songtive.pianocompanion.chordspro")
        settings.isScalesEnabled = inventory.hasPurchase("com.songtive.pianocompanion.scalespro")
        settings.isProgressionsEnabled = inventory.hasPurchase("com.songtive.pianocompanion.progressionspro")
        // The combined purchase only ever enables, so without it the chord and scale flags keep
        // the values just assigned.
        if (inventory.hasPurchase("com.songtive.pianocompanion.chordsscalespro")) {
            settings.setChordsAndScalesEnabled(true)
        }
    }

    abstract fun queryInventory(queryEnabled: Boolean, listener: OnPurchaseFinishedListener?)
    abstract fun launchPurchaseFlow(activity: Activity?, transactionDetails: TransactionPrice?, listener: OnPurchaseFinishedListener?)
    abstract fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    interface OnSetupFinishedListener {
        fun onSetupFinished(result: BillingResult?)
    }

    interface OnPurchaseFinishedListener {
        fun onPurchaseFinished(result: BillingResult?, inventory: Inventory?, purchase: TransactionDetails?)
    }

    companion object {
        /**
         * Types 1, 2, 3 and 5 map to product ids, and any other type, including 4, returns null.
         */
        fun getskuForType(type: Int): String? {
            when (type) {
                1 -> return "com.songtive.pianocompanion.chordspro"
                2 -> return "com.songtive.pianocompanion.scalespro"
                3 -> return "com.songtive.pianocompanion.progressionspro"
                5 -> return "com.songtive.pianocompanion.chordsscalespro"
            }
            return null
        }
    }
}
