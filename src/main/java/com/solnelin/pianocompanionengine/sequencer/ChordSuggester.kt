/*
 * Lists the chords that belong to a scale, grouped by category, in a grid. onCreateView sets up
 * the grid and keeps the RecyclerView, and loadChords later fills a flat list of items and
 * attaches the adapter. So loadChords must run after the view exists. In the flat list, each
 * category label comes just before that category's chords, and the span lookup reads this same
 * list to size each cell.
 */
package com.solnelin.pianocompanionengine.sequencer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.BaseFragment
import com.solnelin.pianocompanionengine.ChordsView
import com.solnelin.pianocompanionengine.AppServices
import com.solnelin.pianocompanionengine.UiUtils
import com.solnelin.pianocompanionengine.sequencer.ChordListAdapter.ListItem
import com.solnelin.pianocompanionengine.services.Scale

class ChordSuggester : BaseFragment() {

    private var recyclerView: RecyclerView? = null
    var chords: MutableList<ListItem>? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.chord_suggester, null)
        recyclerView = view.findViewById(R.id.chords)
        // Throws if the fragment is not attached to a context.
        val context = context!!
        val columns: Int
        // Tablets take their column count from a different integer resource than other devices.
        if (UiUtils.isTablet(context)) {
            columns = resources.getInteger(R.integer.chord_suggester_columns)
        } else {
            columns = resources.getInteger(R.integer.chord_suggester_columns_activity)
        }
        val glm = GridLayoutManager(context, columns)
        // Items of type 2 take the whole row, all others a single cell
        glm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Before loadChords has filled the list, or for any position past its end, each
                // cell takes one column.
                return if (chords != null && chords!!.size > position) {
                    when (chords!![position].viewType) {
                        2 -> columns
                        else -> 1
                    }
                }
                else {
                    1
                }
            }
        }
        recyclerView!!.layoutManager = glm

        return view
    }

    /**
     * The list is flattened per category: a label item, then one item per chord. For example, two
     * categories with 3 and 4 chords give 2 + 3 + 4 = 9 items.
     */
    fun loadChords(context: Context, scale: Scale) {
        val scaleService = AppServices.getInstance().scaleService
        val chordService = AppServices.getInstance().chordService
        // Each call starts a new list, so calling it again replaces the old items rather than
        // adding to them.
        this.chords = mutableListOf()
        val chords = scaleService.getChordsByCategory(scale, chordService)
        for (chordCategory in chords) {
            val packageName = context.packageName
            // The string resource is looked up by the group's name. If no resource has that name,
            // the id is 0 and getString throws Resources.NotFoundException.
            val resourceId = resources.getIdentifier(chordCategory.chordGroup.getName(), "string", packageName)
            val resourceText = context.resources.getString(resourceId)
            this.chords!!.add(ListItem(resourceText))
            for (chord in chordCategory.chords) {
                this.chords!!.add(ListItem(chord))
            }
        }
        recyclerView!!.adapter = ChordListAdapter(context, this.chords!!, ChordsView.ExecuteType.add)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
