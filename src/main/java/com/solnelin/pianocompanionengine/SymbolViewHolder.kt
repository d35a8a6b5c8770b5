/*
 * Binds one SymbolItemInfo to a row, putting its text into the title and number views and its
 * symbol, line flag and offset into a SymbolsDisplayView.
 */
package com.solnelin.pianocompanionengine

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnelin.pianocompanion.R

class SymbolViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val titleView: TextView = itemView.findViewById(R.id.title)
    private val symbolsDisplayView: SymbolsDisplayView = itemView.findViewById(com.solnelin.pianocompanion.R.id.symbol_display)
    private val numberText: TextView = itemView.findViewById(com.solnelin.pianocompanion.R.id.number_text)
    private val numberLayout: LinearLayout = itemView.findViewById(com.solnelin.pianocompanion.R.id.number_layout)
    private val titleLayout: LinearLayout = itemView.findViewById(com.solnelin.pianocompanion.R.id.title_layout)

    fun bind(item: SymbolItemInfo) {
        titleView.text = item.titleString
        symbolsDisplayView.needsLines = item.needsLines
        symbolsDisplayView.symbolUnicode = item.symbolUnicode
        symbolsDisplayView.linesOffset = item.linesOffset
        numberText.text = item.numberString
        // An empty title or number hides its whole layout. This method only sets GONE and does not
        // make a layout visible again.
        if (item.titleString.isNullOrEmpty()) {
            titleLayout.visibility = View.GONE
        }
        if (item.numberString.isNullOrEmpty()) {
            numberLayout.visibility = View.GONE
        }

    }
}
