/*
 * A dialog that saves the current track as a song or loads a stored one, depending on saveMode.
 * onCreate wires the OK and Cancel buttons and the list's tap and long-press handlers, and
 * populateList fills the list from SongRepository's collection. Saving a new song and overwriting
 * an existing one both persist the repository, pass the listener the song looked up again by id,
 * and then dismiss. A long press deletes a song after confirmation, persists, and refreshes the
 * list. SongsAdapter renders each row with the song's name, its updated date and its first track's
 * transposed scale.
 */
package com.solnelin.pianocompanionengine.sequencer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.AppServices
import com.solnelin.pianocompanionengine.BaseActivity
import java.util.Collections

/**
 * saveMode picks between saving and loading for both the buttons and the list taps. track is what
 * gets stored on save or overwrite. showChordProgression adds one extra entry built from the last
 * track.
 */
class SongsDialog(
    private val _activity: BaseActivity,
    private var saveMode: Boolean,
    private var track: Track?,
    private var showChordProgression: Boolean
) : AppCompatDialog(_activity), View.OnClickListener {
    private var listView: ListView? = null
    private var nameEditText : EditText? = null
    /**
     * This stays null until setListener is called, and notifyListener then does nothing.
     */
    private var listener: SongSelectListener? = null

    /**
     * In load mode OK only dismisses, without notifying, because a load happens by tapping a row.
     * Cancel always reports null before closing.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btnOk) {
            if (saveMode) {
                val name = nameEditText!!.text.toString()
                val song = Song(name)
                // An empty name returns before anything is stored, so the dialog stays open and
                // the Song built just above is dropped.
                if (nameEditText!!.text.length == 0) return
                song.add(track)
                SongRepository.getSongCollection().add(song)
                persistSongs()
                // The song is fetched again by id so the listener gets the instance held by the
                // collection.
                notifyListener(SongRepository.getSongCollection().findSongById(song.id))
            }
            this.dismiss()
        } else if (v.id == R.id.btnCancel) {
            notifyListener(null)
            this.dismiss()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(if (saveMode) R.string.save else R.string.load)
        setContentView(R.layout.chordprogressions)
        findViewById<Button>(R.id.btnCancel)!!.setOnClickListener(this)
        findViewById<Button>(R.id.btnOk)!!.setOnClickListener(this)
        listView = findViewById<View>(R.id.main) as ListView?
        nameEditText = findViewById<View>(R.id.etNewName) as EditText?
        val llNewNameContainer = findViewById<View>(R.id.llNewNameContainer) as LinearLayout?
        if (saveMode)
            // The new-name field is shown only in save mode, since loading picks an existing row.
            llNewNameContainer!!.visibility = View.VISIBLE
        else
            llNewNameContainer!!.visibility = View.GONE
        // populateList dereferences listView with !!, so it must run after listView is assigned.
        populateList()
        listView!!.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, v, position, id ->
                val c =
                    adapterView.getItemAtPosition(position) as Song
                c.id
                // In save mode a tap offers to overwrite that song. Its contents are cleared and
                // replaced with track, and it keeps its id.
                if (saveMode) {
                    val builder = AlertDialog.Builder(_activity)
                    builder.setMessage(_activity.resources.getString(R.string.overwrite_record, c.name))
                    builder.setCancelable(false)
                    builder.setPositiveButton(R.string.yes) { dialogInterface, i ->
                        c.clear()
                        c.add(track)
                        SongRepository.getSongCollection().update(c)
                        persistSongs()
                        notifyListener(SongRepository.getSongCollection()
                            .findSongById(c.id)
                        )
                        dismiss()
                    }
                    // Passing null as the No action just closes the confirmation and leaves
                    // SongsDialog open.
                    builder.setNegativeButton(R.string.no, null)
                    builder.show()
                } else {
                    // In load mode a tap selects the song at once and closes.
                    notifyListener(c)
                    dismiss()
                }
            }
        // A long press deletes in both modes. Returning true consumes the event so the tap handler
        // does not also fire.
        listView!!.onItemLongClickListener =
            AdapterView.OnItemLongClickListener { arg0, arg1, pos, id ->
                val c =
                    arg0.getItemAtPosition(pos) as Song
                val builder = AlertDialog.Builder(_activity)
                builder.setMessage(_activity.resources.getString(R.string.are_you_sure))
                builder.setCancelable(false)
                builder.setPositiveButton(R.string.yes) { dialogInterface, i ->
                    val index = SongRepository.getSongCollection().list.indexOf(c)
                    SongRepository.getSongCollection().remove(
                        index
                    )
                    persistSongs()
                    // The list is rebuilt so the deleted row disappears while the dialog stays
                    // open.
                    populateList()
                }
                builder.setNegativeButton(R.string.no, null)
                builder.show()
                true
            }
    }

    interface SongSelectListener {
        fun onSongSelected(result: Song?)
    }

    /**
     * The adapter is backed by the repository's own list object, and the optional
     * chord-progression entry is added to that list.
     */
    private fun populateList() {
        val ourSongs = SongRepository.getSongCollection().list
        if (showChordProgression) {
            val song = Song(context.getString(R.string.chord_progression))
            song.add(SongRepository.loadLastTrack(context, AppServices.getInstance().scaleService, AppServices.getInstance().chordService))
            // The entry goes in at index 0, but the sort below orders by updated date, so it ends
            // up wherever its date places it.
            ourSongs.add(0, song)
        }
        // newest first
        Collections.sort(ourSongs) { a, b -> -a.updated.compareTo(b.updated) }
        val adapter = SongsAdapter(
            _activity, this, R.layout.spinner_layout, ourSongs
        )
        listView!!.adapter = adapter
        // The empty-state text appears only when there are no songs in load mode. In save mode an
        // empty list is expected because the user types a new name.
        val emptyView = findViewById<View>(R.id.no_records_view) as TextView?
        emptyView!!.visibility = if (ourSongs.isEmpty() && !saveMode) View.VISIBLE else View.GONE
    }

    private fun persistSongs() {
        // The whole repository is written using the application context rather than the activity.
        SongRepository.saveSongs(_activity.applicationContext)
    }

    private fun notifyListener(result: Song?) {
        listener?.onSongSelected(result)
    }

    fun setListener(listener: SongSelectListener?) {
        this.listener = listener
    }

    /**
     * Each Song becomes a song_row view. textViewResourceId is only passed on to ArrayAdapter.
     */
    class SongsAdapter(
        activity: BaseActivity,
        dialog: SongsDialog,
        textViewResourceId: Int,
        items: ArrayList<Song>
    ) : ArrayAdapter<Song>(activity, textViewResourceId, items) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View?
            val holder: ViewHolder
            // A new row inflates song_row and caches its child views in the tag. A recycled row
            // reads them back from the tag instead of calling findViewById again.
            if (convertView == null) {
                // This a new view we inflate the new layout
                val inflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                view = inflater
                    .inflate(R.layout.song_row, parent, false)
                holder = ViewHolder()
                holder.nameView = view!!.findViewById<View>(R.id.name) as TextView
                holder.dateView = view.findViewById<View>(R.id.date) as TextView
                holder.scaleView = view.findViewById<View>(R.id.scale) as TextView
                view.tag = holder
            } else {
                // View is being recycled, retrieve the viewHolder object from
                // tag

                view = convertView
                holder = view.tag as ViewHolder
            }
            val result = getItem(position)
            if (result != null) {
                holder.nameView!!.text = result.name
                holder.dateView!!.text = result.updated.toLocaleString()

                // The scale text is reset first so a recycled row does not keep the previous
                // song's scale.
                holder.scaleView!!.text = ""
                val tracks = result.list
                if (tracks != null && tracks.size > 0) {
                    val catalog = AppServices.getInstance().scaleService
                    val firstTrack = tracks[0]
                    // A scale is shown only when the first track's scale id resolves and its
                    // semitone is set. It is then transposed and shown as its tonic name followed
                    // by the scale name.
                    if (catalog.findScaleById(firstTrack.scaleId) != null && firstTrack.scaleSemitone != null) {
                        val scale = AppServices.getInstance().scaleService
                            .transposeScale(
                                catalog.findScaleById(
                                    firstTrack.scaleId
                                ), firstTrack.scaleSemitone)
                        holder.scaleView!!.text = scale.tonic.name + " " + scale.name
                    }
                }
            }

            return view
        }

        /**
         * Holds a row's three text views between getView calls.
         */
        class ViewHolder {
            var nameView: TextView? = null
            var dateView: TextView? = null
            var scaleView: TextView? = null
        }

    }
}
