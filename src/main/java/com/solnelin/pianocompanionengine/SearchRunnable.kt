/*
 * Runs the delayed chord search once typing pauses. If the activity is not at least STARTED it
 * does nothing. Otherwise it refilters the chord list and, for a non-empty query, logs the query
 * with its result count.
 */
package com.solnelin.pianocompanionengine

import android.os.Bundle
import androidx.lifecycle.Lifecycle

class SearchRunnable(private val queryListener: SearchQueryListener) : Runnable {
    override fun run() {
        if (!queryListener.activity.lifecycle.currentState
                .isAtLeast(Lifecycle.State.STARTED)
        ) return
        ChordsLookupFragmentActivity.onFilterChangedFrom(queryListener.activity)
        if (!ChordsLookupFragmentActivity.getSearchQuery(queryListener.activity).isNullOrEmpty()) {
            val params = Bundle()
            params.putString("search_string", ChordsLookupFragmentActivity.getSearchQuery(queryListener.activity))
            // The count is read after onFilterChangedFrom, so it reflects the new filter.
            params.putInt("results", ChordsLookupFragmentActivity.getChordList(queryListener.activity)!!.size)
            AnalyticsHelper.getInstance().logObjectEventWithParams(queryListener, "chord_toolbar_search", params)
        }
    }
}
