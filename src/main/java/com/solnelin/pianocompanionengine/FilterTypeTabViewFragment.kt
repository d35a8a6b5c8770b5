/*
 * Shows two tabs, by name and by keys, restores the selected tab when the fragment is recreated,
 * and reports tab changes to a registered TabChangeListener as mapped values. onCreateView builds
 * the tabs through setupTabs, and every other method dereferences tabLayout, so they must run only
 * after the view exists. showTooltip anchors a tooltip to the second tab, and a tap on the tooltip
 * layout dismisses it.
 */
package com.solnelin.pianocompanionengine

import android.graphics.Color
import android.os.Bundle
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.solnelin.pianocompanion.R
import com.google.android.material.tabs.TabLayout
import com.nhaarman.supertooltips.ToolTipRelativeLayout
import com.nhaarman.supertooltips.ToolTip
import com.nhaarman.supertooltips.ToolTipView

class FilterTypeTabViewFragment : Fragment() {
    /**
     * Bundle key under which onSaveInstanceState stores the selected tab position and setupTabs
     * reads it back.
     */
    private val tabKey = "current_tab"
    /**
     * Maps tab position to the value handed to listeners; setupTabs fills it with 0 to 0 and 1 to
     * 1.
     */
    private val tabValues = SparseIntArray()
    private var tabLayout: TabLayout? = null
    private var listener: TabChangeListener? = null
    /**
     * Needs an attached activity whose layout holds a ToolTipRelativeLayout with id toolTip, and
     * needs tabLayout already created; the tooltip is anchored to the tab at index 1.
     */
    fun showTooltip(stringResId: Int) {
        val layoutInflater = activity!!.layoutInflater
        val customView = layoutInflater.inflate(R.layout.text_with_padding_tooltip, null)
        val textView = customView.findViewById<TextView>(R.id.textView)
        textView.text = "\uD83C\uDFB9 ${activity!!.getString(stringResId)}"
        textView.setTextColor(Color.WHITE)
        val toolTipLayout = activity!!.findViewById<View>(R.id.toolTip) as ToolTipRelativeLayout
        // Making the whole tooltip layout clickable lets a tap anywhere on it reach
        // TooltipClickListener, which dismisses the tooltip.
        toolTipLayout.isClickable = true
        val builder = ToolTip()
        builder.withContentView(customView)
        builder.withColor(ContextCompat.getColor(activity!!, R.color.backgroundGray))
        builder.withShadow()
        builder.withAnimationType(ToolTip.AnimationType.NONE)
        val tab = tabLayout!!.getTabAt(1)!!
        val toolTipView = toolTipLayout.showToolTipForView(builder, tab.view)
        val listener = TooltipClickListener(toolTipLayout, toolTipView)
        toolTipLayout.setOnClickListener(listener)
    }

    private class TooltipClickListener internal constructor(private val layout: ToolTipRelativeLayout, private val tooltip: ToolTipView) : View.OnClickListener {
        override fun onClick(v: View) {
            // Turning clickability back off lets touches pass through the layout again once the
            // tooltip is gone.
            layout.isClickable = false
            tooltip.remove()
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.filter_tab_layout_rounded, container, false)
        tabLayout = view.findViewById<View>(R.id.tabLayout) as TabLayout
        setupTabs(savedInstanceState)
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val currentPosition = tabLayout!!.selectedTabPosition
        outState.putInt(tabKey, currentPosition)
    }

    private fun setupTabs(savedInstanceState: Bundle?) {
        val tabs = ArrayList<String>()
        tabs.add(context!!.resources.getString(R.string.by_name))
        tabs.add(context!!.resources.getString(R.string.by_keys))

        var current: Int
        tabValues.put(0, 0)
        tabValues.put(1, 1)

        val size = tabs.size
        for (i in 0 until size) {
            val tab = tabLayout!!.newTab()
            tab.setText(tabs[i])
            tabLayout!!.addTab(tab)
        }
        // Bundle.getInt returns 0 when the key is absent, so a first launch selects the first tab;
        // a saved position outside 0..1 would make getTabAt return null and the !! throw.
        current = savedInstanceState?.getInt(tabKey) ?: 0
        tabLayout!!.getTabAt(current)!!.select()
        // The listener is registered only after the initial addTab and select calls, so restoring
        // the tab does not notify the TabChangeListener.
        tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                listener?.onTabChanged(currentTabValue())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    fun selectTab(position: Int) {
        // Skipping the already selected tab avoids a reselect callback; an out-of-range position
        // finds no tab and is ignored.
        if (position != tabLayout!!.selectedTabPosition) {
            tabLayout!!.getTabAt(position)?.select()
        }
    }

    fun currentTabValue(): Int {
        // SparseIntArray returns 0 for a missing key, so when no tab is selected (position -1)
        // this reports 0.
        return tabValues[tabLayout!!.selectedTabPosition]
    }

    fun setListener(listener: TabChangeListener) {
        this.listener = listener
    }


    /**
     * The argument passed to onTabChanged is the tabValues entry for the selected tab, not the
     * tab's object.
     */
    public interface TabChangeListener {
        fun onTabChanged(position: Int)
    }
}
