/*
 * Shows a dialog that lists the piano recordings kept in the library database and either saves the
 * host activity's recorded notes under a name or loads a chosen recording back into that activity.
 * onCreate sets the mode, wires the list and buttons, and fills the list through loadRecords,
 * which is called again after each delete. Saving goes through saveRecord, which writes only when
 * the shared recordedNotes list has notes. Each row's options button opens an export menu that
 * reads the row's stored record by id and plays it in an external app, shares it as MIDI, or
 * shares it as MP3.
 */
package com.solnelin.pianocompanionengine

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog

import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.dto.PianoRecordItemDto
import com.solnelin.pianocompanionengine.dto.RecordNoteDto
import com.solnelin.pianocompanionengine.sequencer.ChordProgressionActivity
import com.solnelin.pianocompanionengine.sequencer.SongRepository
import com.solnelin.pianocompanionengine.services.LibraryDbHelper
import com.solnelin.pianocompanionengine.services.RecordItemStore

import java.util.ArrayList
import java.util.Date
import java.util.LinkedList

/**
 * The activity passed in is cast to PianoFragmentActivity for its recorded notes, current track
 * and loadRecord, so any other BaseActivity fails with a ClassCastException when the dialog is
 * created. saveMode picks the title, shows the name field and changes what a row click does.
 */
class PianoRecordDialog(private val activity: BaseActivity, private val saveMode: Boolean) :
        AppCompatDialog(activity), View.OnClickListener {

    /**
     * Read only in save mode, when OK is pressed.
     */
    private var nameEditText: EditText? = null

    //создаём ListView для списка сохранённых записей и подключаем Адаптер
    private var listView: ListView? = null

    //записи для хранения в БД
    private var records: LinkedList<RecordNoteDto>? = null

    //хранилище
    private var storage: RecordItemStore? = null

    /**
     * The order matters: storage and listView must be set before loadRecords runs, and records
     * must be set before any save, since saveRecord reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (saveMode)
            setTitle(R.string.save)
        else
            setTitle(R.string.load)

        setContentView(R.layout.chordprogressions)
        val cancelButton = findViewById<Button>(R.id.btnCancel)!!
        cancelButton.setOnClickListener(this)
        val okButton = findViewById<Button>(R.id.btnOk)!!
        okButton.setOnClickListener(this)

        // The same database helper serves listing, reading by id, saving and deleting.
        storage = LibraryDbHelper.getInstance(activity)
        listView = findViewById(R.id.main)

        nameEditText = findViewById(R.id.etNewName)
        val newNameContainer = findViewById<LinearLayout>(R.id.llNewNameContainer)
        // The name field is shown only when saving; in load mode a row tap is the only way to
        // choose.
        if (saveMode) {
            newNameContainer!!.visibility = View.VISIBLE
        } else {
            newNameContainer!!.visibility = View.GONE
        }
        //получаем ссылку на массив записей
        records = (activity as PianoFragmentActivity).recordedNotes

        //чтение массива записей из БД
        loadRecords()

        // Нажатие на строку - Выбор элемента
        listView!!.onItemClickListener = object : AdapterView.OnItemClickListener {
            // Both branches end with dismiss(), so the dialog closes after a load or after a
            // confirmed overwrite.
            override fun onItemClick(parent: AdapterView<*>, itemClicked: View, position: Int, id: Long) {
                // получаем выбранный пункт
                val item = parent.getItemAtPosition(position) as PianoRecordItemDto
                // In save mode a tap asks before overwriting that row; with no recorded notes,
                // neither the delete nor saveRecord writes anything, so the old row stays.
                if (saveMode) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setMessage(activity.resources.getString(R.string.overwrite_record, item.name))
                    builder.setCancelable(false)
                    // When there are recorded notes, overwriting removes the old row and then
                    // saves a new one under the same name.
                    builder.setPositiveButton(R.string.yes) { di, i ->
                        if (!records.isNullOrEmpty())
                            storage!!.deleteRecordItem(item.id!!)
                        val name = item.name
                        saveRecord(name)
                        dismiss()
                    }
                    builder.setNegativeButton(R.string.no, null)
                    builder.show()

                } else {
                    // передаем его в качестве текущего трека Активити PianoFragmentActivity
                    (activity as PianoFragmentActivity).loadRecord(storage!!.getRecordItem(item.id!!))
                    dismiss()
                }
            }
        }

        // по долгому клику удаляем запись
        listView!!.onItemLongClickListener = object : AdapterView.OnItemLongClickListener {
            // Returning true consumes the long press, so the normal item click does not also fire.
            override fun onItemLongClick(parent: AdapterView<*>, view: View, position: Int, id: Long): Boolean {
                // получаем выбранный пункт
                val item = parent.getItemAtPosition(position) as PianoRecordItemDto
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.delete)
                builder.setMessage(activity.resources.getString(R.string.are_you_sure))
                builder.setCancelable(false)
                builder.setPositiveButton(R.string.yes) { di, i ->
                    storage!!.deleteRecordItem(item.id!!)
                    // After the row is deleted the list is rebuilt with a new adapter from a fresh
                    // database read.
                    loadRecords()
                }
                builder.setNegativeButton(R.string.no, null)
                builder.show()
                return true
            }
        }

    }

    /**
     * Creates a new adapter from a full database read on every call rather than updating the
     * current one.
     */
    private fun loadRecords() {
        val recordItems = storage!!.getAllRecordItems()

        val adapter = PianoRecordAdapter(activity, R.layout.spinner_layout, recordItems)
        // устанавливаем адаптер
        listView!!.adapter = adapter

        val lbl = findViewById<TextView>(R.id.no_records_view)!!
        //заглушка "Нет записей"
        if (recordItems.isEmpty() && !saveMode)
            lbl.visibility = View.VISIBLE
        else
            lbl.visibility = View.GONE
    }

    /**
     * OK saves only in save mode and closes in both modes, so in load mode it acts like Cancel.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btnOk) {
            if (saveMode) {
                // The text is passed on as typed, with no trimming.
                val name = nameEditText!!.text.toString()
                saveRecord(name)
            }
            dismiss()
        } else if (v.id == R.id.btnCancel) {
            dismiss()
        }
    }

    /**
     * Builds a new item with a null id from the notes list, the current time formatted by
     * Date.toLocaleString() in the device locale, and the activity's current track, then passes it
     * to storage. Nothing is saved when records is null or empty.
     */
    private fun saveRecord(name: String) {
        val now = System.currentTimeMillis()
        val currentDate = Date(now)
        // если есть запись (записи)
        if (records != null && records!!.size > 0) {
            val track = (activity as PianoFragmentActivity).currentTrack
            val item = PianoRecordItemDto(name, null, records?.toTypedArray(), currentDate.toLocaleString(), track)
            storage!!.saveRecordItem(item)
        }
    }

    /**
     * Sends the record to an external app as JSON inside a custom-scheme VIEW URI, and logs a
     * start event first.
     */
    private fun playMelody(item: PianoRecordItemDto) {
        AnalyticsHelper.getInstance().logObjectEvent(this, "Songtive Play Melody: Started")

        val storage = LibraryDbHelper.getInstance(activity)
        val playList = storage.allRecordItems

        val json = SongRepository.recordToMelodyJson(item)
        // Uri.encode escapes the JSON so that characters such as quotes, braces and & stay inside
        // the single query value d.
        val data = android.net.Uri.parse("songtive://song/notes?d=" + Uri.encode(json))
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, data)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AnalyticsHelper.getInstance().logObjectEvent(this, "Songtive Play Melody: Not Installed")
            ChordProgressionActivity.showSongtiveInstallDialog(activity)
        }
    }

    /**
     * Adapter over the PianoRecordItemDto list from storage; it is an inner class so its click
     * handlers can reach the dialog's activity, storage and playMelody.
     */
    inner class PianoRecordAdapter(
            activity: BaseActivity, layoutResourceId: Int, bookmarks: ArrayList<PianoRecordItemDto>) : ArrayAdapter<PianoRecordItemDto>(activity, layoutResourceId, bookmarks) {


        /**
         * A recycled row is reused through the ViewHolder kept in its tag, so findViewById runs
         * only when a new row is inflated.
         */
        override fun getView(position: Int, row: View?, parent: ViewGroup): View {
            // holder pattern
            var row = row

            // holder pattern
            val holder: ViewHolder
            if (row == null) {
                // если преобразователь пустой, тогда создаем его и инициализируем
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                row = inflater.inflate(R.layout.piano_record_row, parent, false)

                holder = ViewHolder()
                holder.nameView = row!!.findViewById<View>(R.id.name) as TextView
                holder.dateView = row.findViewById<View>(R.id.date) as TextView
                holder.optionsButton = row.findViewById<View>(R.id.optionsBtn) as ImageView

                // The holder is stored on the row so that a later getView call with the same
                // recycled row can skip the lookups.
                row.tag = holder
            } else {
                holder = row.tag as ViewHolder
            }

            // to identify clicked item
            holder.optionsButton!!.tag = position
            // The tag is updated on each bind because a recycled button may have been bound to
            // another row before; the click handler reads the tag at click time.
            holder.optionsButton!!.visibility = View.VISIBLE

            // A new grey icon 40 dp in size is created, and a new click listener is set, every
            // time a row is bound.
            holder.optionsButton!!.setImageDrawable(IconProvider.createGreyIcon(dpToPx(40f)))
            holder.optionsButton!!.setOnClickListener { view ->
                val exportOptions = arrayOf<CharSequence>(activity.resources.getString(R.string.play_in_songtive), "MIDI", "MP3")

                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.export)
                builder.setItems(exportOptions, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // The position comes from the button's tag at click time, so the item is
                        // the one the row shows now.
                        val clickedViewTag = view.tag as Int
                        val clickedViewItem = getItem(clickedViewTag)!!
                        val index = which
                        val recordId = clickedViewItem.id
                        // The full record is read from storage by id, because the list item may
                        // not hold the notes needed for export.
                        val record = storage!!.getRecordItem(recordId!!)
                        // These indices follow the order of exportOptions: 0 plays in Songtive, 1
                        // sends MIDI, 2 sends MP3.
                        when (index) {
                            2 -> {
                                // When checkLiteFeature returns true the MP3 export stops here,
                                // before logging or sharing.
                                if (activity.checkLiteFeature(4))
                                    return

                                AnalyticsHelper.getInstance().logObjectEvent(this, "Send MP3")

                                // A null intent from the factory means the attachment could not be
                                // built; the user then sees a short toast and no chooser.
                                val shareIntent = ShareIntentFactory.getInstance().createMelodyIntent(record)
                                if (shareIntent == null)
                                    Toast.makeText(activity, "Attachment error!", Toast.LENGTH_SHORT).show()
                                else
                                    activity.startActivity(Intent.createChooser(shareIntent, "Send MP3"))
                            }
                            1 -> {
                                if (activity.checkLiteFeature(4))
                                    return

                                AnalyticsHelper.getInstance().logObjectEvent(this, "Send MIDI")

                                // Same as the MP3 branch, but the MIDI intent factory also takes
                                // the activity.
                                val shareIntent = ShareIntentFactory.getInstance().createRecordIntent(activity, record)
                                if (shareIntent == null)
                                    Toast.makeText(activity, "Attachment error!", Toast.LENGTH_SHORT).show()
                                else
                                    activity.startActivity(Intent.createChooser(shareIntent, activity.resources.getString(R.string.send_midi)))
                            }
                            0 -> playMelody(record)
                        }
                    }
                })
                builder.setNegativeButton(activity.resources.getString(R.string.cancel)) { dialogInterface, _ -> dialogInterface.dismiss() }
                val dialog = builder.create()
                dialog.show()
                // The negative button exists only after show() builds the dialog, so its layout
                // params are changed after show(); making it full width stretches Cancel across
                // the dialog.
                val textView = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                textView.layoutParams = android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            // Name and date are filled on every bind, because a recycled row still shows the texts
            // of its last item.
            val item = getItem(position)
            if (item != null) {
                holder.nameView!!.text = item!!.name
                holder.dateView!!.text = item!!.date
            }

            return row

        }

        /**
         * Holds the three row views found at inflate time; the properties only store and return
         * their values.
         */
        inner class ViewHolder {
            var nameView: TextView? = null
                get() = field
                set(b) {
                    field = b
                }
            var dateView: TextView? = null
                get() = field
                set(a) {
                    field = a
                }
            var optionsButton: ImageView? = null
                get() = field
                set(c) {
                    field = c
                }
        }
    }

    /**
     * TypedValue multiplies dp by the display density, and toInt() then drops the fraction; for
     * example 40 dp at density 2.0 gives 80 px, and at 1.5 gives 60 px.
     */
    fun dpToPx(dp: Float): Int {
        val resources = activity.resources
        val metrics = resources.displayMetrics
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            metrics
        )
        return px.toInt()
    }
}
