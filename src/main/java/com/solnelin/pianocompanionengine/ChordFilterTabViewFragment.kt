/*
 * Shows a row of chord-filter tabs and tells a registered listener which ChordService filter the
 * user picked. onCreateView inflates the layout, then setupTabs adds the tab titles and fills
 * tabToInterval in the same order, so each tab position maps to one filter. The 9th, 11th and 13th
 * tabs are added only when Settings2 enables them. The selected position is saved in
 * onSaveInstanceState and selected again when the view is rebuilt.
 */
package com.solnelin.pianocompanionengine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.services.ChordService
import com.google.android.material.tabs.TabLayout

class ChordFilterTabViewFragment : Fragment() {

    private var tabLayout: TabLayout? = null
    private var listener: OnIntervalSelectedListener? = null

    /**
     * Maps a tab position to its ChordService filter value. It is cleared and refilled on each
     * setupTabs call, so its keys always match the tabs that currently exist.
     */
    private val tabToInterval = HashMap<Int, Int>()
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

    /**
     * Looks up the filter for the current tab. For example, with only 13ths enabled, position 6
     * returns thirteenthsFilter.
     */
    val selectedInterval: Int
        get() {
            val tabPosition = selectedTabPosition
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
        tabToInterval.clear()
        // Starts at 6, the number of fixed tabs, so each optional tab takes the next free
        // position. With 9ths off and 11ths and 13ths on, "11" gets position 6 and "13" gets
        // position 7.
        var nextTabKey = tabs.size
        tabToInterval[0] = ChordService.allFilter
        tabToInterval[1] = ChordService.majorFilter
        tabToInterval[2] = ChordService.minorFilter
        tabToInterval[3] = ChordService.diminishedFilter
        tabToInterval[4] = ChordService.augmentedFilter
        tabToInterval[5] = ChordService.seventhFilter
        if (Settings2.getInstance().isShow9thChords) {
            tabToInterval[nextTabKey++] = ChordService.ninthsFilter
            tabs.add("9")
        }
        if (Settings2.getInstance().isShow11thChords) {
            tabToInterval[nextTabKey++] = ChordService.eleventhsFilter
            tabs.add("11")
        }
        if (Settings2.getInstance().isShow13thChords) {
            tabToInterval[nextTabKey++] = ChordService.thirteenthsFilter
            tabs.add("13")
        }
        for (tabTitle in tabs) {
            val tab = tabLayout!!.newTab()
            tab.setText(tabTitle)
            tabLayout!!.addTab(tab)
        }
        var position = 0
        // A fresh start selects position 0, which is "all". A recreated view selects the position
        // stored under currentTabKey.
        if (savedInstanceState != null)
            position = savedInstanceState.getInt(currentTabKey)

        val tab = tabLayout!!.getTabAt(position)
        tab!!.select()

        // The listener is attached only after the initial select, so selecting the first or
        // restored tab does not call onIntervalSelected.
        tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // The filter is read through selectedInterval, which uses the TabLayout's selected
                // position rather than the tab argument. If no listener has been set, the event is
                // dropped.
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
