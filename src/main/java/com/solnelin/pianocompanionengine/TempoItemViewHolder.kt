/*
 * Holds the title, description and tempo text views of one row and fills them from a
 * TempoItemInfo.
 */
package com.solnelin.pianocompanionengine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnelin.pianocompanion.R

class TempoItemViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val titleText: TextView = itemView.findViewById(R.id.title_text)
    private val descriptionText: TextView = itemView.findViewById(R.id.description_text)
    private val tempoText: TextView = itemView.findViewById(R.id.tempo_text)

    /**
     * The strings are shown exactly as given, with no formatting.
     */
    fun bind(item: TempoItemInfo) {
        titleText.text = item.titleString
        descriptionText.text = item.descriptionString
        tempoText.text = item.bpmString
    }
}
