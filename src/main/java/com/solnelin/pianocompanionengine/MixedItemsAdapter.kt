/*
 * The view holder type is chosen once from the layout resource passed in, not per item. The
 * symbols layout yields SymbolViewHolder bound with SymbolItemInfo, and any other layout yields
 * TempoItemViewHolder.
 */
package com.solnelin.pianocompanionengine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnelin.pianocompanion.R

class MixedItemsAdapter(private var items: ArrayList<Any>, private var layoutRes: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Items are cast to the type that matches the layout, so every list element must be of
        // that type. A layout matching neither branch binds nothing.
        when (layoutRes) {
            R.layout.symbols_list_item -> (holder as SymbolViewHolder).bind(item as SymbolItemInfo)
            R.layout.tempo_list_item -> (holder as TempoItemViewHolder).bind(item as TempoItemInfo)
        }
    }

    /**
     * viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (layoutRes) {
            R.layout.symbols_list_item -> {
                val context = parent.context
                val inflater = LayoutInflater.from(context)
                SymbolViewHolder(inflater.inflate(layoutRes, parent, false))
            }
            else -> {
                val context = parent.context
                val inflater = LayoutInflater.from(context)
                TempoItemViewHolder(inflater.inflate(layoutRes, parent, false))
            }
        }
    }
}
