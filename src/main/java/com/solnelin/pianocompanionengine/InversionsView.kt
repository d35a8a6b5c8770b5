/*
 * Shows one chord per key in a grid. Given a chord, it looks up the base chord at that chord's
 * position and transposes it to each note in the spelling chosen in Settings2, keeping the chord's
 * inversion. Each cell shows the chord name as HTML, a keyboard drawable of its pitches and a
 * border in the root note's color. Tapping a cell's execute button passes that transposed chord to
 * the registered listener. The constructor only sets up the layout and services, so setChord must
 * be called to fill the grid.
 */
package com.solnelin.pianocompanionengine

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.piano.NoteColors
import com.solnelin.pianocompanionengine.services.Chord
import com.solnelin.pianocompanionengine.services.ChordService
import com.solnelin.pianocompanionengine.services.Semitone

class InversionsView : LinearLayout {

    private val recyclerView: RecyclerView
    private var chord: Chord? = null
    private val chordService: ChordService
    private var onInversionClickedListener: OnInversionClickedListener? = null

    interface OnInversionClickedListener {
        fun onInversionClicked(chord: Chord)
    }

    /**
     * Values the adapter computes for one cell and hands to a view holder.
     */
    data class ChordData(val chord: Chord, val chordName: String, val borderColor: Int, val pianoDrawable: BitmapDrawable)
    inner class InversionViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.inversions_view_list_item, parent, false)) {
        private val titleTextView: TextView = itemView.findViewById(R.id.title_text_view)
        private val executeButton: ImageButton = itemView.findViewById(R.id.execute)
        private val pianoView: ImageView = itemView.findViewById(R.id.pianoView)
        private val itemRoot: LinearLayout = itemView.findViewById(R.id.inversions_view_item_root)
        /**
         * Read from the dimension resource on every access.
         */
        val executeIconSize: Int
            get() {
                val context = context
                return context.resources.getDimensionPixelSize(R.dimen.chords_view_execute_icon_size)
            }

        init {
            val size = executeIconSize
            executeButton.setImageDrawable(IconProvider.createBlackIcon(size))
        }

        fun bind(chordData: ChordData) {
            // The listener is looked up at click time, not bind time, so a listener set after
            // binding still receives the chord.
            executeButton.setOnClickListener {
                onInversionClickedListener?.onInversionClicked(chordData.chord)
            }
            titleTextView.text = Html.fromHtml(chordData.chordName)
            pianoView.setImageDrawable(chordData.pianoDrawable)
            val border = GradientDrawable()
            border.setColor(Color.WHITE) //white background
            // A 5-pixel stroke in the root's note color over a white fill forms the cell border.
            border.setStroke(5, chordData.borderColor)
            itemRoot.background = border
        }

    }

    inner class InversionsAdapter(private val chords: ArrayList<Chord>) : RecyclerView.Adapter<InversionViewHolder>() {

        override fun getItemCount(): Int {
            return chords.size
        }

        override fun onBindViewHolder(holder: InversionViewHolder, position: Int) {
            val chord = chords[position]
            // The root name is put in front of the base name, and bind parses the result as HTML.
            val chordName = chord.root.name + chord.baseName
            val context = context
            val keyBitmapFactory = KeyBitmapFactory.getInstance(context)

            val pitches = chord.pitches
            // The bitmap is built in onBindViewHolder, so it is recreated every time a cell is
            // bound. Its width comes from a dimension resource cut down to an Int.
            val drawable = keyBitmapFactory.createChordDrawable(pitches, context.resources.getDimension(R.dimen.inversions_view_piano_width).toInt(), chord.root)
            val borderColor = NoteColors.colorForSemitone(chord.root)
            holder.bind(ChordData(chord, chordName, borderColor, drawable))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InversionViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return InversionViewHolder(inflater, parent)
        }


    }

    constructor(context: Context) : super(context) {
        // Because it is inflated with no parent and then added, layout parameters on the inflated
        // root are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.inversions_view, null)
        addView(view)
        recyclerView = this.findViewById(R.id.inversions)
        recyclerView.layoutManager = GridLayoutManager(context, context.resources.getInteger(R.integer.chord_suggester_columns))
        chordService = AppServices.getInstance().getChordService()
    }

    private fun populateKeys() {
        // Throws if setChord has not stored a chord, or if the service has no chord at that
        // position.
        val chord = chord ?: throw NullPointerException()
        val baseChord = chordService.getChordByIndex(chord.position) ?: throw NullPointerException()
        val uiSettings = Settings2.getInstance()
        // The settings pick sharp or flat spellings, each note becomes one grid cell, and a null
        // transposition throws through the !! operator.
        val adapter = InversionsAdapter(ArrayList(if (uiSettings.isResolveAmbiguityWithSharp) {
            Semitone.getNotesWithSharps()
        } else {
            Semitone.getNotesWithFlats()
        }.map { semitone -> chordService.transposeChord(baseChord, semitone, chord.inversion)!! })
        )
        recyclerView.adapter = adapter
    }


    /**
     * A new adapter is created on each call, so the whole grid is rebuilt.
     */
    fun setChord(chord: Chord) {
        this.chord = chord
        populateKeys()
    }

    fun setOnInversionClickedListener(onChordsForEveryKeyListener: OnInversionClickedListener) {
        this.onInversionClickedListener = onChordsForEveryKeyListener
    }

}
