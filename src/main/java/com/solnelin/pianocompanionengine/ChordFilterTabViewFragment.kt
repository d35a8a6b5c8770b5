package com.solnelin.pianocompanionengine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.services.ChordService
import com.google.android.material.tabs.TabLayout

/**
 * Maps tab position to the ChordService filter value. Keys must equal the position of the matching
 * tab, since lookups use selectedTabPosition.
 */
class ChordFilterTabViewFragment : Fragment() {

    private var tabLayout: TabLayout? = null
    private var listener: OnIntervalSelectedListener? = null

    private val tabToInterval = HashMap<Int, Int>()
    /**
     * Positions 0 to 5 are always filled. Optional tabs take keys from 6 in the order they are
     * added.
     */
    private var nextTabKey = 6
    private val currentTabKey = "current_tab"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.chord_filter_tab_layout_rounded, container, false)
        tabLayout = rootView.findViewById<View>(R.id.tabLayout) as TabLayout
        setupTabs(savedInstanceState)
        return rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val position = tabLayout!!.selectedTabPosition
        outState.putInt(currentTabKey, position)
    }

    val selectedInterval: Int
        get() {
            val tabPosition = selectedTabPosition
            // Throws when the position has no entry, e.g. -1 when no tab is selected.
            return tabToInterval[tabPosition]!!
        }

    val selectedTabPosition: Int
        get() = tabLayout!!.selectedTabPosition

    private fun setupTabs(savedInstanceState: Bundle?) {
        val tabs = ArrayList<String>()
        tabs.add(context!!.resources.getString(R.string.all))
        tabs.add(context!!.resources.getString(R.string.maj))
        tabs.add(context!!.resources.getString(R.string.min))
        tabs.add(context!!.resources.getString(R.string.dim))
        tabs.add(context!!.resources.getString(R.string.aug))
        tabs.add("7")
        tabToInterval[0] = ChordService.filterAll()
        tabToInterval[1] = ChordService.filterMajor()
        tabToInterval[2] = ChordService.filterMinor()
        tabToInterval[3] = ChordService.filterDiminished()
        tabToInterval[4] = ChordService.filterAugmented()
        tabToInterval[5] = ChordService.filterSevenths()
        // Each optional block appends its title and takes the next key together, so keys stay
        // aligned: with 9ths off and 11ths on, the 11 tab is position 6.
        if (UiSettings.getInstance().isShow9thChordsFlag) {
            tabToInterval[nextTabKey++] = ChordService.filterNinths()
            tabs.add("9")
        }
        if (UiSettings.getInstance().isShow11thChords) {
            tabToInterval[nextTabKey++] = ChordService.filterElevenths()
            tabs.add("11")
        }
        if (UiSettings.getInstance().isShow13thChords) {
            tabToInterval[nextTabKey++] = ChordService.filterThirteenths()
            tabs.add("13")
        }
        for (tabTitle in tabs) {
            val tab = tabLayout!!.b()
            tab.b(tabTitle)
            tabLayout!!.a(tab)
        }
        var position = 0
        // Falls back to the first tab (All) when there is no saved state.
        if (savedInstanceState != null)
            position = savedInstanceState.getInt(currentTabKey)

        val tab = tabLayout!!.b(position)
        tab!!.g()

        tabLayout!!.a(object : TabLayout.d_2 {
            override fun a(tab: TabLayout.Tab) {

            }

            override fun b(tab: TabLayout.Tab) {

            }

            // The listener may be null; then nothing is notified.
            override fun c(tab: TabLayout.Tab) {
                listener?.onIntervalSelected(selectedInterval)
            }
        })
    }

    fun setListener(listener: OnIntervalSelectedListener) {
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnIntervalSelectedListener {
        fun onIntervalSelected(interval: Int)
    }
}
