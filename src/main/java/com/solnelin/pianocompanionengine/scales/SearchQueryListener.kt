/*
 * Debounces search typing for the scale lookup activity. Each text change stores the query on the
 * scale list fragment and reschedules a delayed runnable on the activity's handler, so only the
 * last change within 750 ms fires. Submitting clears and collapses the view, tagging it so the
 * resulting empty change is skipped. When it fires, the runnable checks that the activity is at
 * least started, hides the keyboard and logs the search text and result count to analytics.
 */
package com.solnelin.pianocompanionengine.scales

import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import com.solnelin.pianocompanionengine.AnalyticsHelper

class SearchQueryListener(private val activity: ScaleLookupFragmentActivity, private val searchView: SearchView) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String?): Boolean {
        var newText: String? = newText
        "New text:$newText"
        // Blank input clears the search; otherwise the text is passed on untrimmed
        if (newText!!.trim { it <= ' ' }.isEmpty()) {
            newText = null
        }
        val tag = searchView.tag
        if (tag != null) {
            // A true tag marks the change caused by clearing the query after submit
            val ignoreEvent = tag as Boolean
            if (ignoreEvent) {
                searchView.tag = null
                // The fragment's stored text is left as it was, and no search is scheduled.
                return false
            }
        }
        ScaleLookupFragmentActivity.getScaleListFragment(activity)!!.searchText = newText
        // Removing the pending runnable before posting a new one means typing two letters quickly
        // stores text twice but logs once, 750 ms after the last key.
        ScaleLookupFragmentActivity.getHandler(activity).removeCallbacks(ScaleLookupFragmentActivity.getSearchRunnable(activity))
        ScaleLookupFragmentActivity.setSearchRunnable(activity, DelayedSearchRunnable(this))
        ScaleLookupFragmentActivity.getHandler(activity).postDelayed(ScaleLookupFragmentActivity.getSearchRunnable(activity), 750)
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        "onQueryTextSubmit:$query"
        searchView.clearFocus()
        // Set before setQuery so the empty-text change it triggers is swallowed in
        // onQueryTextChange.
        searchView.tag = true
        searchView.setQuery("", false)
        searchView.isIconified = true
        return true
    }

    private class DelayedSearchRunnable(private val listener: SearchQueryListener) : Runnable {
        override fun run() {
            // Skips all work if the activity has left the started state before the delay elapsed.
            if (!listener.activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
            ScaleLookupFragmentActivity.dismissKeyboard(listener.activity)
            val text = ScaleLookupFragmentActivity.getScaleListFragment(listener.activity)!!.searchText
            // A cleared query still hides the keyboard but is not logged.
            if (text == null || text.length == 0) return
            val params = Bundle()
            params.putString("search_string", ScaleLookupFragmentActivity.getScaleListFragment(listener.activity)!!.searchText)
            params.putInt("results", ScaleLookupFragmentActivity.getScaleListFragment(listener.activity)!!.count)
            AnalyticsHelper.getInstance().logObjectEventWithParams(listener, "scale_toolbar_search", params)
        }
    }

}
