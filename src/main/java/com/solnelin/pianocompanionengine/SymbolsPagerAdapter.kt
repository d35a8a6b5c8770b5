/*
 * Builds one ViewPager page per SymbolTabInfo. Each page is a list in a staggered grid that shows
 * the tab's content through MixedItemsAdapter with the tab's cell layout. The inflated root view
 * is both added to the container and returned as the page key, and the tab's string resource
 * supplies the page title.
 */
package com.solnelin.pianocompanionengine

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solnelin.pianocompanion.R

class SymbolsPagerAdapter(private val activity: BaseActivity, private val tabs: ArrayList<SymbolTabInfo>) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layout = activity.layoutInflater.inflate(R.layout.symbols_content_layout, null)
        val recyclerView = layout.findViewById<RecyclerView>(R.id.items_list)
        // Compact layouts get two columns and others get one.
        val spanCount = if (activity.isCompactLayout) 2 else 1
        val layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        // Dividers in both directions separate the cells along rows and columns.
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.HORIZONTAL))
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager
        val content = tabs[position].tabContent
        val cellLayoutId = tabs[position].cellLayoutId
        recyclerView.adapter = MixedItemsAdapter(content, cellLayoutId)
        container.addView(layout)
        return layout
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return activity.resources.getString(tabs[position].tabTitle)
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        (container as ViewPager).removeView(any as View)
    }
}
