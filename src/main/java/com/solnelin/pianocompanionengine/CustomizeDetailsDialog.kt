/*
 * Shows the sections of one details screen as a list whose rows can be dragged to reorder them or
 * unchecked to hide them, and applies each edit to the shared DetailSectionsManager list as it
 * happens. onCreate builds rows from that manager, attaches the adapter and then the drag helper.
 * Drag callbacks swap entries in both the manager list and the local row list. OK stores the
 * manager state under a per-type key, or reverts it when checkLiteFeature returns true; Cancel
 * reverts it from the same key.
 */
package com.solnelin.pianocompanionengine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnelin.pianocompanion.R
import java.util.Collections

/**
 * Lets the user reorder and hide detail sections for one type (1 for chords, anything else for
 * scales). Drags and checkbox clicks change DetailSectionsManager at once, before OK or Cancel is
 * pressed.
 */
class CustomizeDetailsDialog(private val activity: BaseActivity, private val type: Int) : BaseDialog(activity), View.OnClickListener {
    /**
     * Set in onCreate. setupDragAndDrop reads it, so it must be assigned before that call.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * The adapter keeps this same list instance, so edits made in onMove are what later binds
     * read.
     */
    private var sectionItems = ArrayList<SectionDetails>()

    init {
        setScreenName("CustomizeDialog")
    }

    private fun setupDragAndDrop() {
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {

            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // All four drag directions are allowed and no swipe flags are given, so rows can
                // be moved but not swiped away.
                val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END
                return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, dragFlags)
            }

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {

                val dragged = viewHolder as SectionViewHolder
                val replaced = target as SectionViewHolder

                // The manager list is swapped by settings index, which is the holders' position,
                // not by adapter position, because sections without a title have no row.
                Collections.swap(DetailSectionsManager.getInstance().getSections(type), dragged.position, replaced.position)
                // Trade the holders' indexes so each one still names the manager entry under its
                // row.
                val position = dragged.position
                dragged.position = replaced.position
                replaced.position = position

                // Keep the adapter list in the same order, with each row's settings index.
                val draggedSection = sectionItems[dragged.adapterPosition]
                sectionItems[dragged.adapterPosition] = sectionItems[replaced.adapterPosition].copy(position = draggedSection.position)
                sectionItems[replaced.adapterPosition] = draggedSection.copy(position = dragged.position)

                recyclerView.adapter!!.notifyItemMoved(dragged.adapterPosition, replaced.adapterPosition)
                // Returning true tells ItemTouchHelper the move was applied.
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)

                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // Dims the dragged row. clearView restores full opacity when the drag ends.
                    viewHolder?.itemView?.alpha = 0.5f
                }
            }


            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                viewHolder.itemView.alpha = 1.0f
            }

        })
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * Builds rows in manager order and gives each known section id a title. Unknown ids are
     * skipped but still advance pos, so ids [1, 99, 2] give rows with indexes 0 and 2.
     */
    private fun loadSections(): ArrayList<SectionDetails> {
        val sections = DetailSectionsManager.getInstance().getSections(type)
        val expSections = ArrayList<SectionDetails>()
        var pos = 0
        sections.forEach { section ->

            val title: String? = when (section.id) {
                1 -> activity.resources.getString(R.string.chord_details)
                2, 6 -> activity.resources.getString(R.string.play_panel)
                3, 8 -> activity.resources.getString(R.string.staff)
                4, 9 -> activity.resources.getString(R.string.keys)
                12 -> activity.resources.getString(R.string.inversions)
                13 -> activity.resources.getString(R.string.chords_for_every_key)
                5 -> activity.resources.getString(R.string.details)
                7 -> activity.resources.getString(R.string.scale_chords)
                10 -> activity.resources.getString(R.string.relative_scales)
                else -> null
            }

            if (title != null) {
                expSections.add(SectionDetails(title, section.id, section.isVisible2(), pos))
            }
            pos++
        }
        return expSections
    }

    /**
     * Reloads the manager's sections from the stored key, which drops unsaved drags and checkbox
     * changes. Any type other than 1 is handled as 2.
     */
    private fun discardChanges() {
        if (type == 1) {
            DetailSectionsManager.getInstance().restoreSections(1, "chord_details_sections")
        } else {
            DetailSectionsManager.getInstance().restoreSections(2, "scale_details_sections")
        }
    }

    /**
     * When checkLiteFeature returns true, the edits are reverted instead of stored, and the dialog
     * still closes.
     */
    private fun saveChanges() {
        if (type == 1) {
            if (activity.checkLiteFeature(1)) {
                discardChanges()
            } else {
                DetailSectionsManager.getInstance().saveSections(1, "chord_details_sections")
            }
        } else {
            if (activity.checkLiteFeature(2)) {
                discardChanges()
            } else {
                DetailSectionsManager.getInstance().saveSections(2, "scale_details_sections")
            }
        }
    }

    /**
     * Both buttons dismiss. Cancel still has to call restoreSections because edits were already
     * written to DetailSectionsManager.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnOk -> {
                saveChanges()
                dismiss()
            }
            R.id.btnCancel -> {
                discardChanges()
                dismiss()
            }
        }
    }

    override fun addAnalyticsParams(bundle: Bundle) {
        super.addAnalyticsParams(bundle)

        bundle.putInt("type", type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.customize)
        setContentView(R.layout.customize_details_dialog_view)

        findViewById<Button>(R.id.btnCancel)!!.setOnClickListener(this)
        findViewById<Button>(R.id.btnOk)!!.setOnClickListener(this)

        recyclerView = findViewById(R.id.sections)

        recyclerView?.apply {
            val manager = LinearLayoutManager(activity)
            layoutManager = manager
            // Rows must be loaded before the adapter is built, because the adapter holds this list
            // instance.
            sectionItems = loadSections()
            val adapter = SectionAdapter(sectionItems)
            this.adapter = adapter
        }

        setupDragAndDrop()
    }

    inner class SectionViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.customize_details_dialog_item, parent, false)) {
        /**
         * Index into the DetailSectionsManager list for this type, not the adapter position. onMove
         * keeps it current.
         */
        internal var position: Int = 0
        private val titleView: TextView? = itemView.findViewById(R.id.section_name)
        private val visibleCheckBox: CheckBox? = itemView.findViewById(R.id.section_visible)

        fun bind(section: SectionDetails) {
            this.position = section.position
            titleView?.text = section.title
            // The checkbox shows the manager's current state, not the visible value stored in the
            // row.
            visibleCheckBox?.isChecked = DetailSectionsManager.getInstance().isSectionVisible(section.id, type)

            // A new listener is set on each bind, so a recycled holder writes to the section it
            // now shows. Each click updates the manager at once.
            visibleCheckBox?.setOnClickListener { view ->
                DetailSectionsManager.getInstance().setSectionVisible(section.id, type, (view as CheckBox).isChecked)
            }
        }

    }

    inner class SectionAdapter(private val sections: ArrayList<SectionDetails>) : RecyclerView.Adapter<CustomizeDetailsDialog.SectionViewHolder>() {

        override fun onBindViewHolder(holder: CustomizeDetailsDialog.SectionViewHolder, position: Int) {
            holder.bind(sections[position])
        }

        override fun getItemCount(): Int {
            return sections.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomizeDetailsDialog.SectionViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return SectionViewHolder(layoutInflater, parent)
        }
    }

    /**
     * position indexes the manager list and can differ from the row's adapter position when
     * sections are skipped.
     */
    data class SectionDetails(val title: String, val id: Int, val visible: Boolean, val position: Int)
}
