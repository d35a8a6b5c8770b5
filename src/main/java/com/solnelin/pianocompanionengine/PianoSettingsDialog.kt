/*
 * Shows piano settings in a dialog as a RecyclerView list of headers, checkboxes and octave
 * spinners, built from a settings object loaded when the dialog is created. Each list item carries
 * a callback that writes its new value straight into that object, so edits build up in memory
 * while the dialog is open. OK logs the final values to analytics and then saves them, while
 * Cancel only closes; saveSettings is the only write to storage. Turning the dual keyboard
 * checkbox on or off rebuilds the whole list.
 */
package com.solnelin.pianocompanionengine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.dto.PianoSettingsDto

/**
 * The activity supplies the resources, the layout manager context and the spinner adapter context;
 * the custom dialog theme is fixed here.
 */
class PianoSettingsDialog(private val activity: BaseActivity) : BaseDialog(activity, R.style.ThemeCustomDialog), View.OnClickListener {
    private var settingsRecycler: RecyclerView? = null
    /**
     * Loaded in onCreate and asserted non-null with !! by every callback and by the save path, so
     * none of them may run before onCreate.
     */
    private var settings: PianoSettingsDto? = null
    override fun onClick(v: View) {
        if (v.id == R.id.btnOk) {
            saveSettings()
            dismiss()
        } else if (v.id == R.id.btnCancel) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.scale_filter_dialog_view)
        findViewById<Button>(R.id.btnCancel)!!.setOnClickListener(this)
        findViewById<Button>(R.id.btnOk)!!.setOnClickListener(this)
        // Loaded after the buttons are wired but before the list is built, because
        // buildSettingsItems reads every initial value from this object.
        settings = PianoSettingsRepository.loadSettings();
        settingsRecycler = findViewById(R.id.scaleFilterSettings)
        settingsRecycler?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = SettingsAdapter(buildSettingsItems())
        }
    }

    /**
     * Logs before saving, so the analytics event reports exactly the values about to be stored.
     */
    private fun saveSettings() {
        notifySettingsChanged()
        PianoSettingsRepository.saveSettings(settings!!)
    }

    /**
     * Builds the flat item list in display order: a settings header and two checkboxes (three
     * items), plus a second header and two octave spinners (six items) only when dual keyboards
     * are enabled.
     */
    private fun buildSettingsItems(): ArrayList<SettingsItem> {
        return ArrayList<SettingsItem>().apply {
            add(SettingsItem(TYPE_HEADER, activity.resources.getString(R.string.settings)))
            add(
                SettingsItem(
                    TYPE_CHECKBOX,
                    activity.resources.getString(R.string.show_notes),
                    settings!!.showNotes
                ) {
                    // The cast holds because the checkbox binding only invokes this action with a
                    // Boolean.
                    settings!!.showNotes = it as Boolean
                })

            add(
                SettingsItem(
                    TYPE_CHECKBOX,
                    activity.resources.getString(R.string.dual_keyboard_enabled),
                    settings!!.dualKeyboardsEnabled
                ) {
                    // The new value is stored before the rebuild, since buildSettingsItems reads
                    // it to decide whether the octave items are included.
                    settings!!.dualKeyboardsEnabled = it as Boolean
                    // Rebuild the list so the dual keyboard section appears or disappears
                    settingsRecycler!!.adapter = SettingsAdapter(buildSettingsItems())
                })
            if (settings!!.dualKeyboardsEnabled) {
                add(SettingsItem(TYPE_HEADER, activity.resources.getString(R.string.dual_keyboard_settings)))
                // The spinner binding invokes this action with Int values from 1 to 7, so the cast
                // holds.
                add( SettingsItem(TYPE_SPINNER, activity.resources.getString(R.string.first_octave), settings!!.firstOctave) { settings!!.firstOctave = it as Int })
                add( SettingsItem(TYPE_SPINNER, activity.resources.getString(R.string.second_octave), settings!!.secondOctave) { settings!!.secondOctave = it as Int })
            }
        }
    }

    /**
     * Sends the four current values as one analytics event, with the dialog passed as the event's
     * object.
     */
    private fun notifySettingsChanged() {
        val params = Bundle()
        params.putBoolean("show_notes", settings!!.showNotes)
        params.putBoolean("dual_keyboards_enabled", settings!!.dualKeyboardsEnabled)
        params.putInt("first_octave", settings!!.firstOctave)
        params.putInt("second_octave", settings!!.secondOctave)
        AnalyticsHelper.getInstance().logObjectEventWithParams(
            this,
            "piano_settings_changed",
            params
        )
    }

    /**
     * One row of the list: type picks the view holder, value holds the current checkbox or spinner
     * state, and action pushes a changed value back into the settings object; headers use neither
     * value nor action.
     */
    data class SettingsItem(
        val type: Int,
        val title: String,
        var value: Any? = null,
        val action: ((Any) -> Unit)? = null,
    )

    inner class SettingsAdapter(private val items: ArrayList<SettingsItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = items.size
        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int,
        ): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                TYPE_CHECKBOX -> {
                    val view = layoutInflater.inflate(R.layout.scale_filter_child_item, parent, false)
                    CheckBoxViewHolder(view).apply {
                        titleView = view.findViewById(R.id.item_name)
                        checkBox = view.findViewById(R.id.item_visible)
                    }
                }

                TYPE_HEADER -> {
                    val view = layoutInflater.inflate(R.layout.scale_filter_header_item, parent, false)
                    HeaderViewHolder(view).apply {
                        titleView = view.findViewById(R.id.item_name)
                    }
                }

                else -> {
                    val view = layoutInflater.inflate(R.layout.spinner_list_item, parent, false)
                    SpinnerViewHolder(view).apply {
                        titleView = view.findViewById(R.id.item_name)
                        spinner = view.findViewById(R.id.item_spinner)
                    }
                }
            }
        }

        /**
         * Clears the checkbox listener when a row is recycled, so the next bind's isChecked
         * assignment cannot fire a callback that still points at the previous item.
         */
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            when (holder) {
                is CheckBoxViewHolder -> {
                    holder.checkBox!!.setOnCheckedChangeListener(null)
                }
            }
        }

        override fun getItemViewType(position: Int) = items[position].type

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            when (item.type) {
                TYPE_HEADER -> {
                    val headerViewHolder = holder as HeaderViewHolder
                    headerViewHolder.titleView!!.text = item.title

                }

                TYPE_CHECKBOX -> {
                    val checkboxViewHolder = holder as CheckBoxViewHolder
                    checkboxViewHolder.titleView!!.text = item.title
                    // The checked state is set before the new listener is attached, so binding
                    // does not itself report a change; the value must be a Boolean here.
                    checkboxViewHolder.checkBox!!.isChecked = item.value!! as Boolean
                    // The listener also updates the item's own value, so a row rebound after
                    // scrolling shows the latest state.
                    checkboxViewHolder.checkBox!!.setOnCheckedChangeListener { checkBox, isChecked ->
                        item.value = isChecked
                        item.action?.invoke(isChecked)
                    }
                }

                TYPE_SPINNER -> {
                    // Octave choices 1 to 7; the selection is the value's position in this array,
                    // so an octave of 2 selects index 1.
                    val items = arrayOf(1, 2, 3, 4, 5, 6, 7)
                    val spinnerViewHolder = holder as SpinnerViewHolder
                    spinnerViewHolder.titleView!!.text = item.title
                    val spinnerArrayAdapter =
                        ArrayAdapter(activity, android.R.layout.simple_spinner_item, items)
                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    spinnerViewHolder.spinner!!.adapter = spinnerArrayAdapter
                    spinnerViewHolder.spinner!!.setSelection(items.indexOf(item.value as Int))
                    spinnerViewHolder.spinner!!.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                adapterView: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long,
                            ) {
                                // Maps the chosen position back through the same array, so
                                // position 3 stores octave 4.
                                item.value = items[position]
                                item.action?.invoke(items[position])
                            }

                            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                            }
                        }
                }
            }
        }

        inner class HeaderViewHolder(view: View) :
            RecyclerView.ViewHolder(view) {
            var titleView: TextView? = null
        }

        inner class CheckBoxViewHolder(view: View) :
            RecyclerView.ViewHolder(view) {
            var titleView: TextView? = null
            var checkBox: CheckBox? = null
        }

        inner class SpinnerViewHolder(view: View) :
            RecyclerView.ViewHolder(view) {
            var titleView: TextView? = null
            var spinner: AppCompatSpinner? = null
        }
    }

    companion object {
        /**
         * Row type ids stored in SettingsItem.type and returned as RecyclerView view types.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_CHECKBOX = 1
        private const val TYPE_SPINNER = 2
    }

    init {
        // Runs at construction, before onCreate calls trackScreen, so analytics uses this fixed
        // name instead of the class name.
        setScreenName("PianoSettingsDialog")
    }
}
