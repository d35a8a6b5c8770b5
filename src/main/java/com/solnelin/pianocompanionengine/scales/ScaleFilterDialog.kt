/*
 * Loads the scale filter settings from ScaleFilterSettingsStore, flattens them into a list of
 * header rows and checkbox rows, and shows that list in a RecyclerView. Each checkbox row holds
 * the same setting object that sits inside the loaded settings DTO, so ticking a box changes the
 * DTO directly. OK logs an analytics event, then saves the DTO unless activity.checkLiteFeature(2)
 * returns true; Cancel closes the dialog without saving. The settings field is only set when
 * onCreate calls buildItems.
 */
package com.solnelin.pianocompanionengine.scales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.AnalyticsHelper
import com.solnelin.pianocompanionengine.BaseActivity
import com.solnelin.pianocompanionengine.BaseDialog
import com.solnelin.pianocompanionengine.ScaleFilterSettingsStore
import com.solnelin.pianocompanionengine.dto.IFilterSetting
import com.solnelin.pianocompanionengine.dto.ScaleFilterSettingsDto

class ScaleFilterDialog(private val activity: BaseActivity) : BaseDialog(activity), View.OnClickListener {
    companion object
    /**
     * Assigned in buildItems. Calling sendFilterEvent or applyFilters before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var settings: ScaleFilterSettingsDto
    private var settingsList: RecyclerView? = null

    init {
        setScreenName("ScaleFilterDialog")
    }

    /**
     * Maps tag scale type codes 1 to 6 to localized labels; any other code gives an empty title.
     */
    private fun scaleTypeName(scaleType: Int) = when(scaleType) {
        1 -> activity.resources.getString(R.string.common)
        2 -> activity.resources.getString(R.string.jazz)
        3 -> activity.resources.getString(R.string.blues)
        4 -> activity.resources.getString(R.string.arabic)
        5 -> activity.resources.getString(R.string.indian)
        6 -> activity.resources.getString(R.string.other)
        else -> ""
    }


    /**
     * Reloads settings on each call and builds rows in a fixed order: favourites row, Notes
     * header, one row per note setting, Tags header, one row per tag setting. For example, 2 note
     * settings and 3 tag settings give 1+1+2+1+3 = 8 items.
     */
    private fun buildItems(): ArrayList<FilterSettingDetails> {
        settings = ScaleFilterSettingsStore.loadSettings()
        val result = ArrayList<FilterSettingDetails>()
        val favouritesName = activity.resources.getString(R.string.favourites)!!
        result.add(FilterSettingDetails(false, favouritesName, settings.favouritesSetting))

        val notesName = activity.resources.getString(R.string.notes)!!
        // Header rows carry a null setting. The adapter's !! on setting depends on only non-header
        // rows having one.
        result.add(FilterSettingDetails(true, notesName, null))

        for (noteSetting in settings.noteSettings){
            // The row title is the raw note number as text, not a note name.
            result.add(FilterSettingDetails(false, noteSetting.noteNumber.toString(), noteSetting))
        }

        val tagsName = activity.resources.getString(R.string.tags)!!
        result.add(FilterSettingDetails(true, tagsName, null))

        for (scaleTypeSetting in settings.tagSettings){
            val scaleTypeName = scaleTypeName(scaleTypeSetting.scaleType)
            result.add(FilterSettingDetails(false, scaleTypeName, scaleTypeSetting))
        }
        return result
    }

    private fun sendFilterEvent() {
        val eventParams = Bundle()
        eventParams.putInt("favourites", if (settings.favouritesSetting.show) 1 else 0)
        // Joins the shown note numbers with commas, so notes 0 and 4 give "0,4"; if none are shown
        // the value is an empty string.
        eventParams.putString("notes", settings.noteSettings.filter { it.show }.joinToString(",") { it.noteNumber.toString() })
        // Uses fixed English keys rather than the localized labels from scaleTypeName, so the
        // logged values do not depend on the device language.
        eventParams.putString("tags", settings.tagSettings.filter { it.show }.joinToString(","){
            when(it.scaleType) {
                1 -> "common"
                2 -> "jazz"
                3 -> "blues"
                4 -> "arabic"
                5 -> "indian"
                6 -> "other"
                else -> ""
            } })
        AnalyticsHelper.getInstance().logObjectEventWithParams(
            this,
            "filter_scales",
            eventParams
        )
    }

    private fun applyFilters()
    {
        // The event is logged before the feature check, so it is sent even when the settings end
        // up not being saved.
        sendFilterEvent()
        // When this returns true, saving is skipped and the edits exist only in the in-memory
        // setting objects.
        if(activity.checkLiteFeature(2)) {
            return
        }
        ScaleFilterSettingsStore.saveSettings(settings)
    }

    data class FilterSettingDetails(val isHeader: Boolean, val title: String, val setting: IFilterSetting?)

    inner class FilterAdapter(private val items: ArrayList<FilterSettingDetails>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // Headers use view type 0, setting rows use view type 1
        override fun getItemViewType(position: Int): Int {
            return if(!items[position].isHeader) 1 else 0
        }

        /**
         * Writes straight into the shared setting object, so no copying back into settings is
         * needed before saving.
         */
        private inner class ItemCheckListener(val item: FilterSettingDetails) : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
                item.setting!!.show = p1
            }
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
            val item = items[i]
            if(item.isHeader){
                val headerHolder = viewHolder as HeaderViewHolder
                headerHolder.nameView!!.text = item.title
            }
            else {
                val childHolder = viewHolder as ChildViewHolder
                childHolder.nameView!!.text = item.title
                val settings = item.setting!!
                childHolder.checkBox!!.isChecked = settings.show
                // Attached after isChecked is set, so setting the initial state does not trigger
                // this row's own listener.
                childHolder.checkBox!!.setOnCheckedChangeListener(ItemCheckListener(item))
            }
        }
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder
        {
            val v: View
            val inflater = LayoutInflater.from(viewGroup.context)
            // View type 0 (header) inflates the header layout; any other type inflates the
            // checkbox row.
            return if(i!=0) {
                v = inflater.inflate(R.layout.scale_filter_child_item, viewGroup, false)
                val holder = ChildViewHolder((v))
                holder.nameView = v.findViewById(R.id.item_name)
                holder.checkBox = v.findViewById(R.id.item_visible)
                holder
            } else {
                v = inflater.inflate(R.layout.scale_filter_header_item, viewGroup, false)
                val holder = HeaderViewHolder((v))
                holder.nameView = v.findViewById(R.id.item_name)
                holder
            }
        }

        /**
         * Clears the listener so that a reused holder's checkbox cannot write into the previous
         * item's setting while it is rebound.
         */
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            if(holder is ChildViewHolder) {
                holder.checkBox!!.setOnCheckedChangeListener(null)
            }
        }

        inner class ChildViewHolder(v: View) : RecyclerView.ViewHolder((v)){
            var nameView: TextView? = null
            var checkBox: CheckBox? = null
        }

        inner class HeaderViewHolder(v: View) : RecyclerView.ViewHolder((v)){
            var nameView: TextView? = null
        }
    }

    /**
     * Only OK calls applyFilters; Cancel just dismisses, and saveSettings is not called.
     */
    override fun onClick(view: View) {
        if(view.id == R.id.btnOk) {
            applyFilters()
            dismiss()
        }
        else if(view.id == R.id.btnCancel) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.customize)
        setContentView(R.layout.scale_filter_dialog_view)
        val cancelButton = findViewById<Button>(R.id.btnCancel)
        cancelButton!!.setOnClickListener(this)

        val okButton = findViewById<Button>(R.id.btnOk)
        okButton!!.setOnClickListener(this)

        settingsList = findViewById(R.id.scaleFilterSettings)
        // If the list view is missing, onCreate returns before buildItems, and settings stays
        // uninitialized.
        val recyclerView = settingsList ?: return

        val layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        // This is where settings is first loaded, before either button can act on it.
        val items = buildItems()
        val adapter = FilterAdapter(items)
        recyclerView.adapter = adapter

    }
}
