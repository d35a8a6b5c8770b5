/*
 * A LinearLayout that inflates a layout holding a RecyclerView grid and shows one cell per
 * inversion of a chord. setChord stores the chord and rebuilds the list: updateInversions looks up
 * the chord at the same position from the chord service, transposes it to the stored root once per
 * index, and installs a new InversionsAdapter. On bind, the adapter builds each cell's label and
 * keyboard bitmap, and the view holder passes execute-button taps to the listener. No grid content
 * exists until setChord has run.
 */
package com.solnelin.pianocompanionengine

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.services.Chord
import com.solnelin.pianocompanionengine.services.ChordService

class InversionsView2(context: Context) : LinearLayout(context) {
    private val chordService: ChordService

    private val inversionsRecyclerView: RecyclerView
    private var chord: Chord? = null

    private var onInversionClickedListener: OnInversionClickedListener? = null

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.inversions_view, null))
        inversionsRecyclerView = this.findViewById<View>(R.id.inversions) as RecyclerView
        // The column count comes from an integer resource, so the grid width can differ between
        // resource configurations.
        inversionsRecyclerView.layoutManager = GridLayoutManager(context, context.resources.getInteger(R.integer.chord_suggester_columns))
        chordService = AppServices.getInstance().getChordService()
    }

    fun setChord(chord: Chord) {
        this.chord = chord
        updateInversions()
    }

    fun setOnInversionClickedListener(onInversionClickedListener: OnInversionClickedListener) {
        this.onInversionClickedListener = onInversionClickedListener
    }

    private fun updateInversions() {
        val inversions = ArrayList<Chord>()
        // The service's chord at the stored chord's position supplies maxIndex, and the stored
        // chord supplies the root used below; both are force-unwrapped.
        val chord = chordService.getChordByIndex(chord!!.position)!!
        // One cell per index from 0 to maxIndex, capped at 7 cells. For example, maxIndex 3 gives
        // min(4, 7) = 4 cells, indices 0 to 3.
        var maxIndex = Math.min(chord.maxIndex + 1, 7)
        // When the chords setting is off, at most 2 cells are shown. For example, 4 becomes 2, so
        // only indices 0 and 1 appear.
        if (!Settings2.getInstance().isChordsEnabled) {
            maxIndex = Math.min(maxIndex, 2)
        }
        for (i in 0 until maxIndex) {
            // Each index i is passed to transposeChord along with the stored root. The adapter
            // later labels each result by its inversion field.
            val inversion = chordService.transposeChord(chord, this.chord!!.root, i)!!
            inversions.add(inversion)
        }
        // A new adapter replaces the previous one on every setChord call, so the whole grid is
        // rebound.
        inversionsRecyclerView.adapter = InversionsAdapter(inversions)
    }

    interface OnInversionClickedListener {
        fun onInversionClicked(chord: Chord)
    }

    data class InversionsData(val chord: Chord, val inversionText: String, val pianoDrawable: BitmapDrawable)

    inner class InversionViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.inversions_view_list_item, parent, false)) {
        private val titleTextView: TextView
        private val executeButton: ImageButton
        private val pianoView: ImageView

        /**
         * The icon size is re-read from the dimension resource on each access and truncated to
         * whole pixels.
         */
        val executeIconSize: Int
            get() = this@InversionsView2.context.resources.getDimension(R.dimen.chords_view_execute_icon_size).toInt()

        init {
            titleTextView = itemView.findViewById<View>(R.id.title_text_view) as TextView
            executeButton = itemView.findViewById<View>(R.id.execute) as ImageButton
            executeButton.setImageDrawable(IconProvider.createBlackIcon(executeIconSize))
            pianoView = itemView.findViewById<View>(R.id.pianoView) as ImageView
        }

        fun bind(inversionsData: InversionsData) {
            executeButton.setOnClickListener {
                // The listener is read when the tap happens, so one set after binding still
                // receives taps; with no listener, the tap does nothing.
                if (onInversionClickedListener != null) {
                    onInversionClickedListener!!
                            .onInversionClicked(inversionsData.chord)
                }
            }
            titleTextView.text = inversionsData.inversionText
            pianoView.setImageDrawable(inversionsData.pianoDrawable)
        }
    }

    inner class InversionsAdapter(private val chords: ArrayList<Chord>) : RecyclerView.Adapter<InversionViewHolder>() {

        override fun getItemCount(): Int {
            return chords.size
        }

        override fun onBindViewHolder(holder: InversionViewHolder, position: Int) {
            val chord = chords[position]
            val inversionStr: CharSequence
            // Inversions 1 to 6 keep only the last space-separated word of their localized string.
            // Any other value, including 0, shows the root name plus the base name, formatted as
            // superscript.
            when (chord.inversion) {
                1 -> inversionStr = this@InversionsView2.context.resources.getString(R.string.first_inversion).split(" ").last()
                2 -> inversionStr = this@InversionsView2.context.resources.getString(R.string.second_inversion).split(" ").last()
                3 -> inversionStr = this@InversionsView2.context.resources.getString(R.string.third_inversion).split(" ").last()
                4 -> inversionStr = this@InversionsView2.context.resources.getString(R.string.fourth_inversion).split(" ").last()
                5 -> inversionStr = this@InversionsView2.context.resources.getString(R.string.fifth_inversion).split(" ").last()
                6 -> inversionStr = this@InversionsView2.context.resources.getString(R.string.sixth_inversion).split(" ").last()
                else -> inversionStr = ChordUiUtils.formatSuperscript(chord.root.name + chord.baseName)
            }

            // A new keyboard bitmap is built on every bind, using the chord's pitches, the
            // piano-width dimension and the root.
            val pianoBitmap = KeyBitmapFactory.getInstance(this@InversionsView2.context).createChordDrawable(chord.pitches, this@InversionsView2.context.resources.getDimension(R.dimen.inversions_view_piano_width).toInt(), chord.root)

            holder.bind(InversionsData(chord, inversionStr.toString(), pianoBitmap))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InversionViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return InversionViewHolder(layoutInflater, parent)
        }

    }
}
