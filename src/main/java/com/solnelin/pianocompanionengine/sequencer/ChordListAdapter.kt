/*
 * Shows a mixed list of section headers and chords in a RecyclerView. Each chord row has a
 * coloured outline, its name and category tag, and either a small keyboard image or a text list of
 * its notes. Each ListItem carries its own view type, which getItemViewType reports and which both
 * onCreateViewHolder and onBindViewHolder switch on, so a header row gets a HeaderViewHolder and a
 * chord row a ChordViewHolder. The ExecuteType given at construction decides what taps do. In add
 * mode the side button broadcasts the chord as JSON, and in play or add mode tapping the row
 * sounds the chord.
 */
package com.solnelin.pianocompanionengine.sequencer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.AppServices
import com.solnelin.pianocompanionengine.ChordUiUtils
import com.solnelin.pianocompanionengine.ChordsView.ExecuteType
import com.solnelin.pianocompanionengine.IconProvider
import com.solnelin.pianocompanionengine.KeyBitmapFactory
import com.solnelin.pianocompanionengine.Settings2
import com.solnelin.pianocompanionengine.UiUtils
import com.solnelin.pianocompanionengine.piano.NoteColors
import com.solnelin.pianocompanionengine.services.JsonUtils
import com.solnelin.pianocompanionengine.services.Chord
import java.io.IOException

class ChordListAdapter(
    private val context: Context,
    private val items: List<ListItem>,
    private val type: ExecuteType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read from resources on every access rather than cached, and used to size the add icon set in
     * bindChord.
     */
    val executeIconSize: Int
        get() = context.resources.getDimension(R.dimen.chords_view_execute_icon_size).toInt()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The context must be an Activity, because its layout inflater is taken by a cast; any
        // other Context fails here.
        val inflater = (context as Activity).layoutInflater
        return when (viewType) {
            // 2 equals ListItem.HEADER. Every other type, including ListItem.CHORD, gets the chord
            // row layout.
            2 -> {
                val item = inflater.inflate(R.layout.chord_suggestor_header, parent, false)
                HeaderViewHolder(item).apply {
                    name = item.findViewById<View>(R.id.name) as TextView
                }
            }

            else -> {
                val item = inflater.inflate(R.layout.chords_view_list_item, parent, false)
                // The views are looked up once here and kept on the holder, so binding a recycled
                // row needs no further lookups.
                ChordViewHolder(item).apply {
                    chordName = item.findViewById<View>(R.id.chord_name) as TextView
                    chordTag = item.findViewById<View>(R.id.chord_tag) as TextView
                    execute = item.findViewById<View>(R.id.execute) as ImageButton
                    chordItemRoot = item.findViewById<View>(R.id.chords_view_item_root) as LinearLayout
                    pianoView = item.findViewById<View>(R.id.pianoView) as ImageView
                    notesTv = item.findViewById<View>(R.id.notesTv) as TextView
                }
            }
        }
    }

    private fun bindHeader(holder: HeaderViewHolder, item: ListItem) {
        holder.name!!.text = item.name
    }

    private fun bindChord(holder: ChordViewHolder, item: ListItem) {
        // Chord rows are only built by the ListItem(chord) constructor, so chord is set whenever
        // viewType is CHORD.
        val chord = item.chord!!
        // The category note is shifted down by one to index the colour table. For example, a note
        // of 1 picks index 0, and a missing category or note also falls back to index 0.
        val color = NoteColors.colorForSemitoneIndex(chord.category?.note?.minus(1) ?: 0)
        // STROKE draws only the rectangle's outline, so the row gets a coloured border rather than
        // a filled background.
        val formsDrawable = ShapeDrawable().apply {
            shape = RectShape()
            paint.color = color
            paint.style = Paint.Style.STROKE
        }
        formsDrawable.paint.strokeWidth =
            context.resources.getDimension(R.dimen.chords_view_stroke_size)
        holder.chordItemRoot!!.setBackgroundDrawable(formsDrawable)
        holder.chordTag!!.text = ChordUiUtils.formatSuperscript(chord.category?.name ?: "")
        holder.chordName!!.text = ChordUiUtils.formatSuperscript(chord.root.name + chord.baseName)
        // Only in add mode does the button get an icon and a click listener; for other types it is
        // left as it was.
        if (type == ExecuteType.add) {
            holder.execute!!.setImageDrawable(
                IconProvider.createBlackAltIcon(
                    executeIconSize
                )
            )
            holder.execute!!.setOnClickListener {
                // The chord is wrapped in a TrackItemChord, serialised to JSON and sent as a
                // broadcast with mode 1, so whoever listens for this action does the actual
                // adding.
                val addChordIntent = Intent("com.solnelin.pianocompanionengine.BaseGridActivity")
                addChordIntent.putExtra(
                    "tag_chord",
                    JsonUtils.toJson(TrackItemChord(chord))
                )
                addChordIntent.putExtra(
                    "tag_chord_mode",
                    1
                )
                context.sendBroadcast(addChordIntent)
                // The confirmation toast is shown on phones only, not on tablets.
                if (!UiUtils.isTablet(context)) {
                    Toast.makeText(
                        context,
                        R.string.chord_added,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        val uiSettings = Settings2.getInstance()
        // With the keyboard hidden, the notes are written as text using the scale service and the
        // parallel notation setting. Otherwise a keyboard image of the chord's pitches is drawn at
        // the configured width.
        if (uiSettings.isHiddenKeyboard) {
            holder.pianoView!!.visibility = View.GONE
            holder.notesTv!!.visibility = View.VISIBLE
            val chordLibrary = AppServices.getInstance().chordService
            val scaleProvider = AppServices.getInstance().scaleService
            holder.notesTv!!.text = chordLibrary.formatNotes(
                scaleProvider,
                chord,
                uiSettings.parallelNotation
            )
        } else {
            holder.pianoView!!.setImageDrawable(
                KeyBitmapFactory.getInstance(context).createChordDrawable(
                    chord.pitches,
                    context.resources.getDimension(R.dimen.chords_view_piano_width).toInt(),
                    chord.root
                )
            )
        }
        // Every row gets this listener, but it only plays sound in play or add mode. An
        // IOException from the synth is printed and otherwise ignored, so the tap then does
        // nothing.
        holder.chordItemRoot!!.setOnClickListener {
            if (type == ExecuteType.play || type == ExecuteType.add) {
                try {
                    val notesSource =
                        AppServices.getInstance().synthPlayer
                    notesSource.playFormula(
                        chord.pitches,
                        Settings2.getInstance().currentOctave,
                        true
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // View types other than CHORD and HEADER are left unbound.
        when (item.viewType) {
            ListItem.CHORD -> bindChord(holder as ChordViewHolder, item)
            ListItem.HEADER -> bindHeader(holder as HeaderViewHolder, item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class HeaderViewHolder(v: View) :
        RecyclerView.ViewHolder(v) {
        var name: TextView? = null
    }

    class ChordViewHolder(v: View) :
        RecyclerView.ViewHolder(v) {
        var chordName: TextView? = null
        var chordTag: TextView? = null
        var execute: ImageButton? = null
        var chordItemRoot: LinearLayout? = null
        var pianoView: ImageView? = null
        var notesTv: TextView? = null
    }

    /**
     * The primary constructor is private, so the two public ones pair each view type with its
     * payload. CHORD items always have a chord and no name, and HEADER items always have a name
     * and no chord.
     */
    class ListItem private constructor(
        val viewType: Int,
        val chord: Chord?,
        val name: String?
    ) {
        constructor(chord: Chord) : this(CHORD, chord, null)
        constructor(name: String) : this(HEADER, null, name)

        // View types reported to the adapter
        companion object {
            const val CHORD = 1
            const val HEADER = 2
        }
    }
}
