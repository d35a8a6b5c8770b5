/*
 * Debounces chord search typing. Each text change stores the query on the activity, cancels the
 * pending SearchRunnable and schedules a new one 750ms later, so only a pause in typing runs the
 * filter. Submitting clears the field and sets the view's tag, so the change event caused by that
 * clear is skipped once.
 */
package com.solnelin.pianocompanionengine

import androidx.appcompat.widget.SearchView

class SearchQueryListener(val activity: ChordsLookupFragmentActivity, private val searchView: SearchView) : SearchView.OnQueryTextListener {


    override fun onQueryTextChange(s: String?): Boolean {
        val filter = "New text:${s!!}"
        var query: String? = s
        // A query that is blank or only whitespace is stored as null.
        if (query != null && query.trim { it <= ' ' }.isEmpty()) {
            query = null
        }
        // The tag is reset straight away, so exactly one change after a submit is ignored.
        if (searchView.tag != null && searchView.tag as Boolean) {
            searchView.tag = null
            return false
        }
        ChordsLookupFragmentActivity.setSearchQuery(activity, query)
        ChordsLookupFragmentActivity.getHandler(activity).removeCallbacks(ChordsLookupFragmentActivity.getPendingRunnable(activity))
        ChordsLookupFragmentActivity.setPendingRunnable(activity, SearchRunnable(this))
        ChordsLookupFragmentActivity.getHandler(activity).postDelayed(ChordsLookupFragmentActivity.getPendingRunnable(activity), 750)
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        val filterChords = "onQueryTextSubmit:$query"
        searchView.clearFocus()
        searchView.tag = true
        searchView.setQuery("", false)
        searchView.setIconified(true)
        return true
    }
}
