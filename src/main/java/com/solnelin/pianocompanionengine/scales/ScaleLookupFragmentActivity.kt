/*
 * Lets the user look up scales in two ways. Tab 0 filters a list of scales by a chosen root. Tab 1
 * finds scales that match the keys touched on a piano view. Picks arrive through listener
 * callbacks from the list fragments. They are transposed through ScaleService to the root held by
 * a RootSelectorPopup and pushed into a details fragment; a second details panel shows the same
 * scale moved to a transpose root. In portrait, a pick switches to a detail mode that hides the
 * list, and Back leaves it. Every switch of tab or detail mode rebuilds the action bar, the root
 * popup and the options menu together. In select mode, the pick is handed back to the caller as
 * the activity result.
 */
package com.solnelin.pianocompanionengine.scales

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.Lifecycle

import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.AdjustableBaseActivity
import com.solnelin.pianocompanionengine.BaseActivity
import com.solnelin.pianocompanionengine.DetailSectionsManager
import com.solnelin.pianocompanionengine.FilterTypeTabViewFragment
import com.solnelin.pianocompanionengine.IconProvider
import com.solnelin.pianocompanionengine.OnSemitoneChangedListener
import com.solnelin.pianocompanionengine.PianoView
import com.solnelin.pianocompanionengine.RootSelectorPopup
import com.solnelin.pianocompanionengine.ScaleFilterSettingsStore
import com.solnelin.pianocompanionengine.AppServices
import com.solnelin.pianocompanionengine.AnalyticsHelper
import com.solnelin.pianocompanionengine.Settings2
import com.solnelin.pianocompanionengine.VersionCheck
import com.solnelin.pianocompanionengine.dto.ScaleFingeringDto
import com.solnelin.pianocompanionengine.sequencer.ArpeggioDialog
import com.solnelin.pianocompanionengine.sequencer.TransposeDialog
import com.solnelin.pianocompanionengine.services.JsonUtils
import com.solnelin.pianocompanionengine.services.KeyValueStore
import com.solnelin.pianocompanionengine.services.Scale
import com.solnelin.pianocompanionengine.services.ScaleService
import com.solnelin.pianocompanionengine.services.Semitone
import com.solnelin.pianocompanionengine.services.ServiceClient
import com.solnelin.pianocompanionengine.services.ServiceRuntimeException
import com.solnelin.pianocompanionengine.userlibrary.LibraryChord
import com.solnelin.pianocompanionengine.userlibrary.LibraryStorage
import com.solnelin.pianocompanionengine.userlibrary.NewChordDialog
import com.solnelin.utils.ArrayHelper

import java.lang.reflect.Type
import java.util.ArrayList

/**
 * Serves as the listener for both list fragments, the tab view, the piano view and the
 * custom-scale dialog. Each callback only updates the shared fields below and then refreshes the
 * matching panel, so the fields are the single source of state across callbacks.
 */
class ScaleLookupFragmentActivity : AdjustableBaseActivity(), ScalesReverseListFragment.ScaleSelectionListener, FilterTypeTabViewFragment.TabChangeListener, OnSemitoneChangedListener, ScaleLookupListFragment.SelectionListener, CustomScaleDialog.ScaleChangeListener {

    /**
     * Inflated once in initialize and passed to every rootPopup.show call as the anchor; the
     * actual position comes from rootX and rootY.
     */
    private var rootPopupAnchor: View? = null
    /**
     * The custom view currently attached to the toolbar; updateActionBar removes it before
     * attaching a fresh copy, so copies never stack up.
     */
    private var actionBarView: View? = null
    /**
     * Measured once per action-bar rebuild by the layout listener in setupRootButton. rootY is
     * half the button's window y plus the action bar height; a button at y=40 under a 56 px bar
     * gives rootY = 20 + 56 = 76.
     */
    private var rootX: Int = 0
    private var rootY: Int = 0
    /**
     * Kept from onCreateOptionsMenu so setMode and setDetailMode can rebuild the menu; it stays
     * null until the system first creates the menu, and rebuilds are skipped until then.
     */
    private var optionsMenu: Menu? = null
    /**
     * Main panel showing the selected scale; details2 shows the same scale transposed to
     * transposeRoot.
     */
    private var details: LookupDetailsFragment? = null
    private var details2: LookupDetailsFragment? = null
    private var filterTab: FilterTypeTabViewFragment? = null
    private var reverseList: ScalesReverseListFragment? = null
    /**
     * Last scale reported by the by-keys list; currentScale returns it on tab 1 outside detail
     * mode.
     */
    private var reverseSelectedScale: Scale? = null
    /**
     * In select mode, the by-keys scale already set as the result; a second tap on the same scale
     * finishes the activity.
     */
    private var chosenReverseScale: Scale? = null
    /**
     * Root used to filter the by-keys results; the tab-1 and detail-mode popups can clear it.
     */
    private var reverseRoot: Semitone? = null
    private var scaleList: ScaleLookupListFragment? = null
    /**
     * Snapshot taken when entering detail mode. The detail-mode popup transposes pendingScale in
     * place, so later root changes start from the latest transposition.
     */
    private var pendingRoot: Semitone? = null
    private var pendingScale: Scale? = null
    private var byNameLayout: LinearLayout? = null
    private var byKeysLayout: LinearLayout? = null
    private var inDetailMode: Boolean = false
    /**
     * True while the details sections are being customized; leaving tab 0 in this state restores
     * the saved sections.
     */
    private var isCustomizing: Boolean = false
    private var arpeggioDialog: ArpeggioDialog? = null
    private var rootPopup: RootSelectorPopup? = null
    private var rootButton: Button? = null
    private var scaleService: ScaleService? = null
    /**
     * Root for the by-name tab; setupScaleList filters the list by it, and updateScaleDetails
     * transposes to it, so it must be set before a scale is selected.
     */
    private var selectedRoot: Semitone? = null
    private var transposeDialog: TransposeDialog? = null
    /**
     * Target root for details2; while null, updateDetailsPanel returns early.
     */
    private var transposeRoot: Semitone? = null
    private var customScaleDialog: CustomScaleDialog? = null
    /**
     * The by-name list's current pick; updateScaleDetails transposes it to selectedRoot before
     * display.
     */
    private var selectedScale: Scale? = null
    /**
     * Last scale pushed to details. An equal scale is not pushed again. Setting this to null
     * forces the next refreshDetails to push. In select mode it is also compared with a new pick
     * to detect a repeated tap.
     */
    private var lastDetailScale: Scale? = null
    private var pianoView: PianoView? = null
    private var infoText: TextView? = null
    /**
     * Alias of the activity, passed to RootSelectorPopup for the by-name tab.
     */
    private val self = this
    /**
     * Created during construction on the main thread, so posts run on that thread's looper; used
     * to debounce piano key changes.
     */
    private val mainHandler = Handler()
    /**
     * Set by the by-name popup's accidental toggle, so the next updateScaleDetails re-pushes
     * lastDetailScale once even though the scale did not change.
     */
    private var pendingUpdate: Boolean = false
    private var settings: KeyValueStore? = null

    companion object Helper {
        private var sectionsId: Int = 2
        /**
         * onActivityResult reacts only to this request code; the two result codes select the vote
         * branch or the save branch.
         */
        private var fingeringRequestCode = 400
        private var fingeringResultCode = 200
        private var dtoResultCode = 300

        // Intent extra keys understood by this activity
        var scaleId: String = "scaleId"
            private set
        var rootId: String = "rootId"
            private set
        var modeId: String = "modeId"
            private set
        var forceBackId: String = "forceBackId"
            private set
    }

    /**
     * Reads the "select_mode" extra, false when absent. It decides whether picks are written as
     * the activity result and which menu items appear.
     */
    fun isSelectMode(): Boolean {
        return intent.getBooleanExtra("select_mode", false)
    }

    /**
     * Holds the last posted debounce task so onSemitoneChanged can cancel it before posting a new
     * one.
     */
    private var pendingRunnable: Runnable = Runnable { }

    /**
     * Handles only the fingering request. A fingering listener is installed first, for every
     * result code, so later loads refresh details with the list's scale transposed to the popup
     * root. Then the result code picks between voting for the returned fingering id and saving the
     * returned fingering. Other result codes do nothing beyond installing the listener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == fingeringRequestCode) {
            AppServices.getInstance().serviceClient.setListener(object: ServiceClient.ScaleFingeringListener {
                override fun onFingeringsLoaded(fingerings: ArrayList<ScaleFingeringDto>?) {
                    selectedScale = scaleList!!.selectedScale
                    var scale = scaleService!!.transposeScale(selectedScale, rootPopup!!.root)
                    details!!.updateScale(scale, false)
                }
            })
            if(resultCode == fingeringResultCode) {
                details!!.updateScale(details!!.scale, false)
                AppServices.getInstance().serviceClient.voteFingering(data!!.getStringExtra("fingeringId")!!, data!!.getIntExtra("scaleId", -1))
            } else if(resultCode == dtoResultCode) {
                // The fingering arrives as a JSON string extra and is parsed back into a
                // ScaleFingeringDto before saving.
                val scaleFingeringDto = JsonUtils.fromJson(data!!.getStringExtra("scaleFingeringDto"), ScaleFingeringDto::class.java)
                AppServices.getInstance().serviceClient.saveFingering(scaleFingeringDto)
                details!!.registerFingeringListener()
                details!!.updateScale(details!!.scale, false)
            }
        }
    }

    /**
     * In detail mode, Back returns to the list instead of leaving. A true forceBackId extra makes
     * Back leave directly even from detail mode.
     */
    override fun onBackPressed() {
        if(inDetailMode && !intent.getBooleanExtra(forceBackId, false)) {
            setDetailMode(false)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Item ids were created as library index + 1 in onCreateContextMenu, so subtracting 1 recovers
     * the index; the third library has id 3 and maps to index 2. The scale added is the list pick
     * transposed to the popup root on tab 0, or the by-keys pick otherwise. The libraries are then
     * persisted.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        val id = item.itemId - 1
        val library = LibraryStorage.getInstance(applicationContext).get(id)
        val scale: Scale?
        if(currentTab() == 0) {
            scale = currentSelectedScale()
        } else {
            scale = reverseList!!.selectedScale
        }
        library.add(LibraryChord(scale))
        LibraryStorage.saveToPreferences(applicationContext)

        Toast.makeText(this, com.solnelin.pianocompanion.R.string.added_to_library, Toast.LENGTH_SHORT).show()
        return true
    }

    /**
     * A long-pressed row is selected first so that onContextItemSelected reads that row. One item
     * is added per library. Arguments are evaluated left to right, so the first library gets id
     * 0+1 = 1 and order 0, and i then becomes 1.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        if (v.id == com.solnelin.pianocompanion.R.id.scales) {
            val info = menuInfo as AdapterView.AdapterContextMenuInfo
            scaleList!!.selectPosition(info.position)
            menu.setHeaderTitle(com.solnelin.pianocompanion.R.string.add_to_library)
            val libs = LibraryStorage.getInstance(applicationContext).libraries
            var i = 0
            for (library in libs) {
                menu.add(0, i + 1, i++, library.name)
            }
        }
        if (v.id == com.solnelin.pianocompanion.R.id.scalesFragment) {
            val info = menuInfo as AdapterView.AdapterContextMenuInfo
            reverseList!!.selectPosition(info.position, true)
            menu.setHeaderTitle(com.solnelin.pianocompanion.R.string.add_to_library)
            val libs = LibraryStorage.getInstance(applicationContext).libraries
            var i = 0
            for (library in libs) {
                menu.add(0, i + 1, i++, library.name)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        optionsMenu = menu
        return buildMenu(menu)
    }

    /**
     * Detaches this activity as listener from the scale service and both list fragments, so no
     * later callback reaches it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (AppServices.getInstance().scaleService != null) {
            AppServices.getInstance().scaleService.removeListener()
        }
        reverseList?.setListener(null)
        scaleList?.setListener(null)
    }

    /**
     * The home arrow goes through onBackPressed, so it leaves detail mode before leaving the
     * screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                this.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Order matters here. Mode and detail mode are reset first, which rebuilds the popup, bar and
     * menu. The root and list are restored before selecting the saved id, because setupScaleList
     * selects id 0. The piano formulas are restored before updateReverseScales, which reads them.
     * Details are refreshed last for the active tab.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        setMode(currentTab(), true)
        setDetailMode(false)
        selectedRoot = JsonUtils.fromJson(savedInstanceState.getString("selectedRoot"), Semitone::class.java)
        // The saved id was stored as a JSON string, "0" when no list existed.
        val selectedScaleId = JsonUtils.fromJson(savedInstanceState.getString("selectedScaleData"), Int::class.java)
        setupScaleList()
        if(scaleList != null) {
            if (!scaleList!!.isListEmpty) {
                scaleList!!.selectScaleById(selectedScaleId)
                selectedScale = scaleList!!.selectedScale
            }
        }
        transposeRoot = JsonUtils.fromJson(savedInstanceState.getString("transposeSelectedRoot"), Semitone::class.java)
        // The target type is the runtime class of the piano's current lists, so the JSON is parsed
        // back into the same list class before being cast.
        val formulaData = JsonUtils.fromJson(savedInstanceState.getString("formulaData"), pianoView!!.formula.javaClass as Type) as ArrayList<Double>
        val formulaWithOctaves = JsonUtils.fromJson(savedInstanceState.getString("formulaWithOctavesData"), pianoView!!.formulaWithOctaves.javaClass as Type) as ArrayList<Double>
        val selectedScaleDataReverse = JsonUtils.fromJson(savedInstanceState.getString("selectedScaleDataReverse"), Int::class.java)
        reverseRoot = JsonUtils.fromJson(savedInstanceState.getString("selectedRootReverse"), Semitone::class.java)
        pianoView!!.setFormulas(formulaData, formulaWithOctaves)
        // The hint text is shown only while no piano key is set.
        infoText!!.visibility = if(pianoView!!.formula.size == 0) View.VISIBLE else View.GONE
        updateReverseScales(true)
        if(reverseList != null) {
            if (!reverseList!!.isListEmpty) {
                reverseList!!.selectPosition(selectedScaleDataReverse, true)
            }
        }
        if(currentTab() == 0) {
            if(rootPopup != null) {
                rootPopup!!.setRoot(selectedRoot)
            }
            // The isTransposed flag restores whether the second panel was open.
            if(savedInstanceState.getBoolean("isTransposed")) {
                findViewById<View>(R.id.details2).visibility = View.VISIBLE
                showSecondDetails(true)
            } else {
                findViewById<View>(R.id.details2).visibility = View.GONE
            }
            // Cleared so refreshDetails pushes the restored scale even if it equals the previous
            // one.
            lastDetailScale = null
            refreshDetails(true)
        } else {
            // On the by-keys tab, the popup gets reverseRoot and the by-keys pick is shown
            // directly.
            rootPopup!!.setRoot(reverseRoot)
            showScaleDetails(reverseList!!.selectedScale, true)
        }
    }

    /**
     * Everything is stored as strings, mostly JSON, and read back by onRestoreInstanceState under
     * the same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        var scaleId: String = "0"
        if(scaleList != null) {
            val serialize = JsonUtils.toJson(scaleList!!.selectedScaleId)
            // An id that serializes to "-5" is stored as "0", the same value written when there is
            // no list.
            val value = if(serialize != "-5") {
                JsonUtils.toJson(scaleList!!.selectedScaleId)
            } else {
                "0"
            }
            scaleId = value
        }
        outState.putString("selectedScaleData", scaleId)
        outState.putString("selectedRoot", JsonUtils.toJson(selectedRoot))
        outState.putBoolean("isTransposed", isDetailsVisible)
        outState.putString("transposeSelectedRoot", JsonUtils.toJson(transposeRoot))
        // Stored as an empty string when the by-keys list does not exist.
        outState.putString("selectedScaleDataReverse", if(reverseList != null) JsonUtils.toJson(reverseList!!.checkedPosition) else "")
        outState.putString("selectedRootReverse", JsonUtils.toJson(reverseRoot))
        outState.putString("formulaData", JsonUtils.toJson(pianoView!!.formula))
        outState.putString("formulaWithOctavesData", JsonUtils.toJson(pianoView!!.formulaWithOctaves))
    }

    /**
     * Dialogs and the popup are dismissed whenever the activity stops.
     */
    override fun onStop() {
        super.onStop()
        dismissDialogs()
    }

    /**
     * Re-pushes the current pick, transposed to the popup root, so details re-lays out after a
     * size change; nothing happens with no pick.
     */
    public override fun onLayoutResized() {
        selectedScale?.let {
            val scale = scaleService!!.transposeScale(it, rootPopup!!.root)
            details!!.updateScale(scale, false)
        }
    }

    /**
     * In detail mode, returns pendingScale. Otherwise it returns the list pick transposed to the
     * popup root on tab 0, or the by-keys pick. The final !! throws when the chosen value is null.
     */
    fun currentScale(): Scale {
        return (if(inDetailMode) {
            pendingScale
        } else {
            if(currentTab() == 0) {
                scaleService!!.transposeScale(scaleList!!.selectedScale, rootPopup!!.root)
            } else {
                reverseSelectedScale
            }
        })!!
    }

    /**
     * The tonic name, a space, then the scale name; currentScale is evaluated twice.
     */
    fun scaleTitle(): String {
        return "${currentScale().getTonic().name} ${currentScale().getName()}"
    }

    private fun setScaleResult(scale: Scale) {
        val data = Intent();
        // The root is the scale's own tonic, so a by-keys pick returns the tonic of that result.
        val root = JsonUtils.toJson(scale.getTonic())
        // A scale without a tonic gives RESULT_CANCELED. Otherwise the scale id and root are
        // returned as JSON strings.
        if(scale.getTonic() == null) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            data.putExtra("scaleId", JsonUtils.toJson(scale.getScaleId()))
            data.putExtra("rootId", root)
            setResult(Activity.RESULT_OK, data)
        }
    }

    /**
     * A null scale logs nothing; the root parameter is null when the scale has no tonic.
     */
    private fun logScaleSelected(scale: Scale?) {
        if (scale == null) {
            return
        }
        val params = Bundle()
        params.putInt("id", scale.getScaleId())
        params.putString("name", scale.getDisplayName())
        params.putString("root", scale.getTonic()?.name)
        AnalyticsHelper.getInstance().logObjectEventWithParams(this, "scale_selected", params)
    }

    /**
     * Reruns the by-keys search with the piano's formula as an Int array, a flag for whether any
     * key is set, and reverseRoot. In portrait, it leaves detail mode so the new results are
     * visible.
     */
    private fun updateReverseScales(firstTime: Boolean) {
        reverseList!!.setScales(
                pianoView!!.formula.toArray(arrayOfNulls<Int>(0)),
                pianoView!!.formula.size != 0,
                null,
                reverseRoot, firstTime)
        if(isPortrait) {
            setDetailMode(false)
        }
    }

    /**
     * Transposes the pick to selectedRoot and returns early when there is no pick. In select mode,
     * the result is rewritten on every update, so the caller receives the last scale shown.
     * Details are pushed only when the scale differs from lastDetailScale, and push failures are
     * printed, not rethrown.
     */
    private fun updateScaleDetails(firstTime: Boolean) {
        var newScale = if(selectedScale != null)
            scaleService!!.transposeScale(selectedScale!!, selectedRoot!!)
        else
            null

        if (newScale == null) {
            return
        }
        if(isSelectMode()) {
            setScaleResult(newScale!!)
        }

        // Re-pushes the scale already shown, used after an accidental toggle where the scale
        // itself is unchanged.
        if(pendingUpdate) {
            details!!.updateScale(lastDetailScale, firstTime)
            pendingUpdate = false
        }
        if(newScale != null && newScale != lastDetailScale) {
            lastDetailScale = newScale
            showAd(2)
            try {
                details!!.updateScale(newScale, firstTime)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Does nothing until details2 is attached and a transpose root is chosen. The source is
     * pendingScale in detail mode, else selectedScale.
     */
    private fun updateDetailsPanel(firstTime: Boolean) {
        if(!details2!!.isAdded || transposeRoot == null) {
            return
        }
        var newScale: Scale?
        newScale = if(inDetailMode)
            pendingScale
        else {
            selectedScale
        }
        if(newScale == null) {
            return
        }
        // transposeToRoot returns null after showing a toast, and that null is passed on to
        // updateScale.
        val inverted = transposeToRoot(newScale!!)
        try {
            details2!!.updateScale(inverted, firstTime)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * A ServiceRuntimeException becomes a toast and a null return; any other exception propagates
     * to the caller.
     */
    private fun transposeToRoot(scale: Scale): Scale? {
        try {
            return scaleService!!.transposeScale(scale, transposeRoot!!)
        } catch (ex: ServiceRuntimeException) {
            Toast.makeText(this, R.string.inversion_is_not_supported, Toast.LENGTH_SHORT).show()
            return null
        }
    }

    /**
     * Stored as a string. An absent key reads as "true", so the tooltip shows until
     * setTooltipNeeded(false) is stored; any string other than "true" reads as false.
     */
    private val isTooltipNeeded: Boolean
        get() = settings!!.getString(
                "scale_by_keys_tooltip_needed",
                "true").toBoolean()

    private fun setTooltipNeeded(needed: Boolean) {
        settings!!.setString("scale_by_keys_tooltip_needed", needed.toString())
    }

    /**
     * Toggles between details_ll and list_ll; details_ll may be absent in some layouts, hence its
     * null check. Entering detail mode hides the second panel. Passing null to updateActionBar and
     * setupRootPopup selects the detail-mode variants: an empty title and a popup seeded with
     * pendingRoot.
     */
    private fun setDetailMode(isDetailMode: Boolean) {
        inDetailMode = isDetailMode
        val view = findViewById<View>(R.id.details_ll)
        if(view != null) {
            view.visibility = if(isDetailMode) View.VISIBLE else View.GONE;

        }
        findViewById<View>(R.id.list_ll).visibility = if(isDetailMode) View.GONE else View.VISIBLE;
        if(optionsMenu != null) {
            buildMenu(optionsMenu!!)
        }
        if(isDetailMode) {
            findViewById<View>(R.id.details2).visibility = View.GONE;
        }
        updateActionBar(if(isDetailMode) null else currentTab())
        setupRootPopup(if(!isDetailMode) currentTab() else null)
    }

    /**
     * False when details2 was never found, otherwise true only while its view is VISIBLE.
     */
    private val isDetailsVisible: Boolean
        get() = details2 != null && findViewById<View>(R.id.details2).visibility == View.VISIBLE

    /**
     * The lite flag is taken from Settings2 when the view is set up, and this activity is
     * registered for key changes.
     */
    private fun setupPianoView() {
        pianoView = findViewById<View>(R.id.pianoView) as PianoView
        pianoView!!.setLargeMode(true)
        pianoView!!.setReverseMode(true)
        pianoView!!.setLite(Settings2.getInstance().isPlaybackEnabled() && !Settings2.getInstance().isFeatureEnabled(2))
        pianoView!!.addOnSemitoneChangedListener(this)
    }

    /**
     * Refilters by selectedRoot, then selects id 0 and refreshes details. Callers that want
     * another scale must select it after this call, as initialize and onRestoreInstanceState do.
     */
    private fun setupScaleList() {
        scaleList!!.filterScales(selectedRoot)
        scaleList!!.selectScaleById(0)
        selectedScale = scaleList!!.selectedScale
        updateScaleDetails(true)
    }

    /**
     * Installs the listener for the current state before showing the popup. In detail mode, a root
     * change re-transposes pendingScale straight into details without touching the list. On tab 0,
     * a root change rebuilds the list. On tab 1, both events rerun the by-keys search.
     */
    private fun showRootPopup() {
        if(inDetailMode) {
            rootPopup!!.setListener(object: RootSelectorPopup.RootSelectorListener {
                override fun onAccidentalChanged(accidental: Boolean) {
                }

                // A null root is ignored, so the detail view keeps its last scale.
                override fun onRootChanged(root: Semitone?) {
                    if(root != null) {
                        pendingRoot = root
                        if(pendingScale != null) {
                            val transposed = scaleService!!.transposeScale(pendingScale, root)
                            pendingScale = transposed
                            details!!.setScale2(transposed)
                        }
                    }
                }
            })
            rootPopup!!.show(rootPopupAnchor, rootX, rootY)
        } else {
            if(currentTab() == 0) {
                rootPopup!!.setListener(object: RootSelectorPopup.RootSelectorListener {
                    override fun onAccidentalChanged(accidental: Boolean) {
                        // The flag makes updateScaleDetails re-push the unchanged scale, then the
                        // second panel is refreshed too.
                        pendingUpdate = true
                        updateScaleDetails(false)
                        updateDetailsPanel(false)
                    }

                    override fun onRootChanged(root: Semitone) {
                        selectedRoot = root
                        // The rebuild resets the pick to id 0.
                        setupScaleList()
                    }
                })
                rootPopup!!.show(rootPopupAnchor, rootX, rootY)
            } else {
                rootPopup!!.setListener(object: RootSelectorPopup.RootSelectorListener {
                    override fun onAccidentalChanged(accidental: Boolean) {
                        updateFormulaState(pianoView!!.formula)
                    }

                    override fun onRootChanged(root: Semitone?) {
                        reverseRoot = root
                        updateFormulaState(pianoView!!.formula)
                    }
                })
                rootPopup!!.show(rootPopupAnchor, rootX, rootY)
            }
        }
    }

    private fun showCustomScaleDialog() {
        customScaleDialog = CustomScaleDialog(this)
        customScaleDialog!!.setChangeListener(this)
        customScaleDialog!!.show()
    }

    /**
     * Each call creates a new popup seeded with the root of the matching state: pendingRoot for
     * detail mode (null), reverseRoot for tab 1, and selectedRoot otherwise.
     */
    private fun setupRootPopup(tab: Int?) {
        if(tab == null) {
            val button = findViewById<View>(R.id.rootBtn) as Button
            rootPopup = RootSelectorPopup(this, button, pendingRoot)
            // The detail-mode and reverse-tab popups clear the root on dismiss. The name-tab
            // popup does not.
            rootPopup!!.setClearRootOnDismiss(true)
        } else if(tab == 1) {
            rootPopup = RootSelectorPopup(this, findViewById<Button>(R.id.rootBtn), reverseRoot)
            rootPopup!!.setClearRootOnDismiss(true)
        } else {
            rootPopup = RootSelectorPopup(self, findViewById<View>(R.id.rootBtn) as Button, selectedRoot)
        }
    }

    /**
     * Key changes are debounced. Each change cancels the pending task and posts a new one 750 ms
     * later, so taps at 0, 200 and 400 ms cause a single search at 1150 ms. The task does nothing
     * if the activity is no longer at least started.
     */
    override fun onSemitoneChanged(octave: Int, semitone: Semitone?) {
        "O:${octave.toString()} ${semitone?.name}"
        if(!pianoView!!.keyAllowed && checkLiteFeature(2)) {
            return
        }
        mainHandler.removeCallbacks(pendingRunnable)
        pendingRunnable = object : Runnable {
            override fun run() {
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    return
                }
                // With no keys set, the hint is shown and the second scale in details is cleared
                // before the search reruns.
                infoText!!.visibility = if (pianoView!!.formula.size == 0) View.VISIBLE else View.GONE;
                if (pianoView!!.formula.size == 0) {
                    details!!.setScale2(null)
                }
                updateReverseScales(false)
            }
        }
        mainHandler.postDelayed(pendingRunnable, 750)
    }

    /**
     * The same update as the debounced task, but run at once; used by the tab-1 popup and the
     * start-up path.
     */
    private fun updateFormulaState(formula: ArrayList<Int>) {
        infoText!!.visibility = if(formula.size == 0) View.VISIBLE else View.GONE;
        updateReverseScales(false)
        if(formula.size == 0) {
            details!!.setScale2(null)
        }
    }

    /**
     * Mirrors each note-on or note-off onto the piano view unless checkLiteFeature(2) returns
     * true; velocity is not used.
     */
    override fun onUiUpdate(note: Int, velocity: Int, on: Boolean) {
        if(checkLiteFeature(2)) {
            return
        }
        pianoView!!.setNote(note, on)
    }

    /**
     * Services and settings are fetched before any list work. The catalog listener rebuilds the
     * list on scale changes only when the stored filter settings' favouritesSetting.show is true.
     * Fragments are then looked up and wired, and the piano is set up before choosing between the
     * by-keys start and the by-name start.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        setContentView(R.layout.scales_lookup_fragment)
        setKeyPrefix("scales_list_")
        updateLayoutForOrientation()
        scaleService = AppServices.getInstance().scaleService
        settings = AppServices.getInstance().settings
        rootPopupAnchor = layoutInflater.inflate(com.solnelin.pianocompanion.R.layout.root_popup_menu_button, null)
        val catalog = AppServices.getInstance().scaleService
        catalog.setListener(object: ScaleService.ScaleChangeListener {
            override fun onScalesChanged() {
                if(ScaleFilterSettingsStore.loadSettings().favouritesSetting.show) {
                    setupScaleList()
                }
            }
        })

        // Starts from the "rootId" extra that the select-mode callers send, or the default root if
        // it is absent.
        selectedRoot = BaseActivity.getSemitoneExtra(intent, rootId, Semitone.getDefault())
        scaleList = supportFragmentManager.findFragmentById(com.solnelin.pianocompanion.R.id.list) as ScaleLookupListFragment?
        scaleList!!.setListener(this)

        details = supportFragmentManager.findFragmentById(com.solnelin.pianocompanion.R.id.details) as LookupDetailsFragment?
        details!!.setScaleOptionsListener(this)
        details2 = supportFragmentManager.findFragmentById(com.solnelin.pianocompanion.R.id.details2) as LookupDetailsFragment?
        findViewById<View>(R.id.details2).visibility = View.GONE
        filterTab = supportFragmentManager.findFragmentById(R.id.filter_tab_view) as FilterTypeTabViewFragment?
        filterTab!!.setListener(this)
        if (isTooltipNeeded) {
            // The tooltip is shown once, and the stored flag is cleared at once.
            filterTab!!.showTooltip(R.string.reverse_scale_lookup)
            setTooltipNeeded(false)
        }

        byNameLayout = findViewById<LinearLayout>(R.id.by_name_layout)
        byKeysLayout = findViewById<LinearLayout>(R.id.by_keys_layout)
        byKeysLayout!!.visibility = View.GONE
        reverseList = supportFragmentManager.findFragmentById(R.id.scalesReverseFragment) as ScalesReverseListFragment?
        reverseList!!.setListener(this)
        infoText = findViewById<View>(R.id.info) as TextView

        setupPianoView()

        // The by-keys start needs modeId 1 and a non-zero scaleId. setMode(1, true) builds the
        // popup, which then gets the root. The scale transposed to that root supplies the piano
        // pitches. The view scrolls to the lowest pitch, as semitone min % 12 and octave min / 12:
        // a lowest pitch of 26 gives semitone 2, octave 2.
        if(intent.getIntExtra(modeId, 0) == 1 && intent.getIntExtra(scaleId, 0) != 0) {
            setMode(1, true)
            reverseRoot = BaseActivity.getSemitoneExtra(intent, rootId, Semitone.getDefault())
            rootPopup!!.setRoot(reverseRoot)
            val id = intent.getIntExtra(scaleId, 0)
            val scale = catalog.findScaleById(id)
            // Pitches are converted to Double, and the same list serves as both formulas.
            val formula = ArrayList(catalog.transposeScale(scale, reverseRoot!!).getPitches().map { x -> x.toDouble() })
            pianoView!!.setFormulas(formula, formula)
            pianoView!!.autoScrollTo(formula.minOrNull()!!.toInt() % 12, (formula.minOrNull()!!.toInt()) / 12)
            updateFormulaState(pianoView!!.formula)
            // indexOfFirst yields -1 when the scale is not among the results.
            val index = reverseList!!.scales.indexOfFirst { s -> s.getScaleId() == id }
            reverseList!!.selectPosition(index, true)
        } else {
            setMode(0, true)
            // The list is rebuilt first, because setupScaleList resets the selection.
            setupScaleList()
            // A zero or absent scaleId selects the service's default scale.
            if (intent.getIntExtra(scaleId, 0) != 0) {
                scaleList!!.selectScaleById(intent.getIntExtra(scaleId, 0))
            } else {
                scaleList!!.selectScaleById(ScaleService.getDefaultScaleId())
            }
            selectedScale = scaleList!!.selectedScale
            refreshDetails(true)
        }
        // The size button is shown only when details already show all sections.
        findViewById<View>(R.id.btnSize).visibility = if (details!!.isShowAll()) View.VISIBLE else View.GONE
        updateActionBar(currentTab())
    }

    /**
     * Treated as the by-name tab when the tab view was not found.
     */
    private fun currentTab(): Int {
        return if(filterTab == null) 0 else filterTab!!.currentTabValue()
    }

    private fun setFirstTimeShown(firstTimeShown: Boolean) {
        settings!!.setString("scale_lookup_shown_first_time", firstTimeShown.toString())
    }

    /**
     * Absent reads as true; buildMenu uses it to open the root popup once and then stores false.
     */
    private val isFirstTimeShown: Boolean
        get() = settings!!.getString("scale_lookup_shown_first_time","true").toBoolean()

    /**
     * In select mode, picking the scale already shown (the same transposed scale as
     * lastDetailScale) finishes; the result was already set when it was shown. In portrait,
     * outside select mode, the pick and root are snapshotted and detail mode opens.
     */
    override fun onScaleSelected(scale: Scale?) {
        selectedScale = scale
        logScaleSelected(selectedScale)
        if(isSelectMode() && scale != null) {
            if (scaleService!!.transposeScale(scale, rootPopup!!.root) == lastDetailScale) {
                finish()
            }
        }
        if(!isSelectMode() && isPortrait && scale != null) {
            pendingRoot = selectedRoot
            pendingScale = scale
            setDetailMode(true)
        }

        refreshDetails(false)
    }

    /**
     * The main panel is hidden when the list has no pick. The second panel is refreshed only if it
     * is already open.
     */
    private fun refreshDetails(firstTimeShown: Boolean) {
        if (scaleList!!.selectedScale != null) {
            findViewById<View>(R.id.details).visibility = View.VISIBLE
            updateScaleDetails(firstTimeShown)
        } else {
            findViewById<View>(R.id.details).visibility = View.GONE
        }

        if(isDetailsVisible) {
            showSecondDetails(firstTimeShown)
        }
    }

    private fun showSecondDetails(firstTimeShown: Boolean) {
        findViewById<View>(R.id.details2).visibility = View.VISIBLE
        updateDetailsPanel(firstTimeShown)
    }

    /**
     * Used by the by-keys tab. The panel is hidden while no key is set, and `selected` is passed
     * through as updateScale's second argument.
     */
    fun showScaleDetails(scale: Scale?, selected: Boolean) {
        findViewById<View>(R.id.details).visibility = if(pianoView!!.formula.size == 0) View.GONE else View.VISIBLE
        details!!.updateScale(scale, selected)
        showAd(2)
    }

    /**
     * Analytics are logged only for user switches, not for set-up calls. The method shows one of
     * the two layouts, closes the second panel, then rebuilds the bar, the popup and, once it
     * exists, the menu.
     */
    private fun setMode(i: Int, firstTimeShown: Boolean) {
            if(!firstTimeShown) {
                AnalyticsHelper.getInstance().logEventWithParams("ScaleLookup", "switch_mode",
                        Bundle().apply {
                            putInt("mode", i)
                        })
            }
            filterTab!!.selectTab(i)
            if(byNameLayout != null) {
                byNameLayout!!.visibility = if(i == 0) View.VISIBLE else View.GONE
            }
            if(byKeysLayout != null) {
                byKeysLayout!!.visibility = if(i == 1) View.VISIBLE else View.GONE
            }
            findViewById<View>(R.id.details2).visibility = View.GONE
            updateActionBar(i)
            setupRootPopup(i)
            if(optionsMenu != null) {
                buildMenu(optionsMenu!!)
            }
    }

    /**
     * By-keys pick. In select mode, the first tap on a scale stores it and sets the result, and a
     * second tap on an equal scale finishes. updateScale gets the inverse of `selected` as its
     * second argument.
     */
    override fun onScaleSelected(scale: Scale?, selected: Boolean) {
        reverseSelectedScale = scale
        logScaleSelected(reverseSelectedScale)
        showScaleDetails(scale, !selected)
        if(isSelectMode() && scale != null) {
            if(scale == chosenReverseScale) {
                finish()
            } else {
                chosenReverseScale = scale
                setScaleResult(scale)
            }
        }
        if(!isSelectMode() && isPortrait && scale != null) {
            pendingRoot = reverseRoot
            pendingScale = scale
            setDetailMode(true)
        }
    }

    /**
     * Tab 0 clears lastDetailScale so its pick is pushed again. Other tabs show the by-keys pick,
     * and unsaved customization is abandoned by restoring the saved sections.
     */
    override fun onTabChanged(tab: Int) {
        setMode(tab, false)
        if (tab == 0) {
            lastDetailScale = null
            refreshDetails(false)
        } else {
            showScaleDetails(reverseList!!.selectedScale, false)
            if(isCustomizing && optionsMenu != null) {
                DetailSectionsManager.getInstance().restoreSections(sectionsId, "scale_details_sections")
                setCustomizing(false, optionsMenu!!)
            }
        }

    }

    /**
     * Set from the transpose dialog; the next updateDetailsPanel uses it.
     */
    fun setTransposeRoot(root: Semitone?) {
        transposeRoot = root
    }

    /**
     * The previous custom view is removed before a fresh one is inflated. The title is empty for
     * null (detail mode), the scale-lookup string for 0, and the reverse-lookup string otherwise.
     */
    private fun updateActionBar(tab: Int?) {
        setupToolbar(true)
        val actionBar = supportActionBar
        if(actionBarView != null) {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            toolbar.removeView(actionBarView)
        }
        if(tab == null) {
            actionBar!!.setTitle("")
        } else if(tab == 0) {
            actionBar!!.setTitle(R.string.scale_lookup)
        } else {
            actionBar!!.setTitle(R.string.reverse_scale_lookup)
        }
        var inflatedView = layoutInflater.inflate(R.layout.scales_lookup_fragment_action_bar, null)
        setupRootButton(inflatedView)
        actionBar!!.setCustomView(inflatedView)
        // actionBarView keeps the attached view so the next call can remove it. setupRootButton
        // has already rebound rootButton to the new copy.
        actionBarView = actionBar.customView
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME or ActionBar.DISPLAY_HOME_AS_UP or ActionBar.DISPLAY_SHOW_TITLE or ActionBar.DISPLAY_SHOW_CUSTOM)
    }

    /**
     * Called from the custom-scale dialog.
     */
    override fun onScaleChanged(scale: Scale?) {
        onScaleChosen(scale)
    }

    /**
     * Keeps the current tonic: the new scale is transposed to the tonic of the current pick and
     * selected. With no new scale or no current pick, the first row is selected instead.
     * selectedScale is then read back from the list.
     */
    fun onScaleChosen(scale: Scale?) {
        scaleList!!.filterScales(selectedRoot)

        if(scale != null && selectedScale != null) {
            selectedScale = scaleService!!.transposeScale(scale, selectedScale!!.getTonic())
            scaleList!!.selectScale(selectedScale, true)
        } else {
            scaleList!!.selectPosition(0)
        }
        selectedScale =  scaleList!!.selectedScale
        refreshDetails(false)
    }

    /**
     * Clearing the transformation method shows the button text exactly as set, without all-caps. A
     * one-shot global layout listener records the button position and then unregisters itself,
     * checking isAlive because the observer may have been replaced. A click opens the popup for
     * the current state.
     */
    private fun setupRootButton(v: View) {
        rootButton = v.findViewById<View>(R.id.rootBtn) as Button
        rootButton!!.setTransformationMethod(null)
        val vto = window.decorView.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                var view = findViewById<View>(R.id.rootBtn)
                if (view != null) {
                    var location: IntArray? = IntArray(2)
                    view.getLocationInWindow(location)
                    rootX = location!![0]
                    rootY = location!![1] / 2 + supportActionBar!!.height
                    "x=${location[0]} y=${location[1]}".toString()
                    if (vto.isAlive) {
                        vto.removeGlobalOnLayoutListener(this)
                    }
                }
            }
        })
        rootButton!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showRootPopup()
            }
        })
    }

    /**
     * Clears all keys, reruns the search with the empty formula, clears the second scale in
     * details, and shows the hint.
     */
    private fun resetPianoAndDetails() {
        pianoView!!.resetFormula()
        updateReverseScales(false)
        details!!.setScale2(null)
        infoText!!.visibility = View.VISIBLE
    }

    /**
     * Swaps the root image and button for the size button, toggles show-all in details, and hides
     * every menu item while show-all is on. The customize item therefore calls
     * setSaveCancelVisible after this method to bring back save and cancel.
     */
    private fun setCustomizing(b: Boolean, menu: Menu) {
        isCustomizing = b
        findViewById<View>(R.id.rootImg).visibility = if(b) View.GONE else View.VISIBLE
        findViewById<View>(R.id.btnSize).visibility = if(b) View.VISIBLE else View.GONE
        rootButton!!.visibility = if(b) View.GONE else View.VISIBLE
        details!!.setShowAll(b)
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            item.isVisible = !details!!.isShowAll()
        }
    }

    private fun setSaveCancelVisible(save: MenuItem, cancel: MenuItem, visible: Boolean) {
        save.isVisible = visible
        cancel.isVisible = visible
    }

    /**
     * Clears and rebuilds the menu. The first branch covers tab 0 and detail mode, the second
     * covers the by-keys list. Landscape gets every item. Portrait shows list items (filter,
     * search, custom scale) outside detail mode and detail items (play, practice, transpose)
     * inside it. The method always returns true.
     */
    private fun buildMenu(menu: Menu): Boolean {
        menu.clear()
        if (currentTab() == 0 || inDetailMode) {
            if(isLandscape || (isPortrait && inDetailMode)) {
                MenuItemCompat.setShowAsAction(menu.add(com.solnelin.pianocompanion.R.string.play)
                        .setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener {
                            details!!.playScale()
                            // The listener returns false, so the click is not reported as
                            // consumed.
                            ;false
                        })
                        .setIcon(IconProvider.createSlimIcon(iconSize())),
                        MenuItemCompat.SHOW_AS_ACTION_IF_ROOM or MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT)
                MenuItemCompat.setShowAsAction(menu.add(com.solnelin.pianocompanion.R.string.practice)
                        .setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener {
                            // Playback is stopped before the practice dialog opens; the SDK check
                            // picks the themed constructor.
                            AppServices.getInstance().synthPlayer.stop()
                            if (VersionCheck.isSdkAbove11()) {
                                arpeggioDialog = ArpeggioDialog(this@ScaleLookupFragmentActivity, R.style.AppBaseThemeDialog)
                            } else {
                                arpeggioDialog = ArpeggioDialog(this@ScaleLookupFragmentActivity)
                            }
                            arpeggioDialog!!.show()
                            ;false
                        })
                        .setIcon(IconProvider.createOutlineIcon(iconSize())),
                        MenuItemCompat.SHOW_AS_ACTION_IF_ROOM or MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT)
            }
            if(isLandscape||(isPortrait && !inDetailMode)) {

                var item = menu.add(com.solnelin.pianocompanion.R.string.filter)
                item.setIcon(IconProvider.createBlackTintIcon(iconSize(), -1))
                item.setShowAsAction(MenuItemCompat.SHOW_AS_ACTION_IF_ROOM or MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT)
                item.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem): Boolean {
                        // When the dialog closes, the list is rebuilt, which resets the pick to id
                        // 0.
                        var dialog = ScaleFilterDialog(this@ScaleLookupFragmentActivity)
                        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
                            override fun onDismiss(dialog: DialogInterface) {
                                setupScaleList()
                            }
                        })
                        dialog.show()
                        return false
                    }
                })
                val searchItem = menu.add(com.solnelin.pianocompanion.R.string.search).setIcon(IconProvider.createOffsetIcon(iconSize(), android.graphics.Color.WHITE))
                searchItem!!.setShowAsAction(MenuItemCompat.SHOW_AS_ACTION_ALWAYS)
                val actionBar = supportActionBar
                val context = actionBar!!.themedContext
                val searchView = SearchView(context)
                searchView.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN or EditorInfo.IME_ACTION_SEARCH
                searchView.setOnSearchClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Opening the search field restores the list's current search text.
                        searchView.setQuery(scaleList!!.searchText, false)
                    }
                })
                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(s: String): Boolean {
                        return true
                    }

                    // On tab 0, the list is refiltered and the tonic is kept by selecting the
                    // first match, or the first row when nothing was picked. On other tabs the
                    // by-keys results are filtered. Submitting does nothing further.
                    override fun onQueryTextChange(query: String): Boolean {
                        if(currentTab() == 0) {
                            scaleList!!.setSearchText(query)
                            scaleList!!.filterScales(selectedRoot)
                            if(selectedScale == null) {
                                scaleList!!.selectPosition(0)
                            } else {
                                scaleList!!.selectFirstMatchedScale(selectedScale!!.getTonic())
                            }
                            updateScaleDetails(false)
                        } else {
                            reverseList!!.filterByText(query)
                        }
                        return true
                    }
                })
                searchView.setQueryHint(getString(R.string.search))
                searchItem.actionView = searchView
            }


            if(isLandscape||(isPortrait && inDetailMode)) {
                // Opens the transpose dialog unless checkLiteFeature(2) returns true. A null root
                // closes the second panel; any other root becomes transposeRoot and fills the
                // panel. OK keeps the panel open when a root is set, and cancel does nothing.
                MenuItemCompat.setShowAsAction(menu.add(com.solnelin.pianocompanion.R.string.transpose)
                        .setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener {
                            AnalyticsHelper.getInstance().logObjectEvent(this@ScaleLookupFragmentActivity, "Transpose")
                            if(checkLiteFeature(2)) {
                                return@OnMenuItemClickListener true
                            }
                            var bundle = Bundle()
                            bundle.putBoolean("withEmptyRoot", true)
                            bundle.putInt("prevRoot", 1)
                            transposeDialog = TransposeDialog()
                            transposeDialog!!.setRootListener(object: TransposeDialog.RootListener {
                                override fun onRootSelected(root: Semitone?) {
                                    if(transposeDialog!!.selectedRoot == null) {
                                        if (isDetailsVisible) {
                                            findViewById<View>(R.id.details2).visibility = View.GONE
                                        }
                                    } else {
                                        setTransposeRoot(transposeDialog!!.selectedRoot)
                                        showSecondDetails(false)
                                    }
                                }
                            })
                            transposeDialog!!.setOkListener(object: TransposeDialog.OkListener {
                                override fun onOk() {
                                    if (transposeDialog!!.selectedRoot != null) {
                                        findViewById<View>(R.id.details2).visibility = View.VISIBLE
                                    }
                                }
                            })
                            transposeDialog!!.setCancelListener (object : 
                                TransposeDialog.CancelListener {
                                override fun onCancel() {
                                }
                            })
                            transposeDialog!!.arguments = bundle
                            transposeDialog!!.show(supportFragmentManager, "dialog")
                            ;true
                        }),
                        MenuItemCompat.SHOW_AS_ACTION_IF_ROOM or MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT)
            }
            // Save and cancel are added hidden and are shown only while customizing.
            val save = menu.add(com.solnelin.pianocompanion.R.string.save).setIcon(IconProvider.createColoredIcon(iconSize()))
            val cancel = menu.add(com.solnelin.pianocompanion.R.string.cancel).setIcon(IconProvider.createPaintedIcon(iconSize()))
            MenuItemCompat.setShowAsAction(save, MenuItemCompat.SHOW_AS_ACTION_ALWAYS or MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT)
            MenuItemCompat.setShowAsAction(cancel, MenuItemCompat.SHOW_AS_ACTION_ALWAYS or MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT)

            setSaveCancelVisible(save, cancel, false)

            // Customizing is offered only in landscape.
            if(isLandscape) {
                menu.add(com.solnelin.pianocompanion.R.string.customize)
                        .setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener {
                            setCustomizing(true, menu)
                            setSaveCancelVisible(save, cancel, true)
                            ;false
                        })
            }
            // Save stores the sections unless checkLiteFeature(2) returns true; cancel restores
            // them. Both leave customizing.
            save.setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener {
                if(checkLiteFeature(2)) {
                    return@OnMenuItemClickListener true
                }
                DetailSectionsManager.getInstance().saveSections(sectionsId, "scale_details_sections")
                setCustomizing(false, menu)
                setSaveCancelVisible(save, cancel, false)
                ;false
            })
            cancel.setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener {
                DetailSectionsManager.getInstance().restoreSections(sectionsId, "scale_details_sections")
                setCustomizing(false, menu)
                setSaveCancelVisible(save, cancel, false)
                ;false
            })

            if(isSelectMode()) {
                for (i in 0..(menu.size() - 1)) {
                    // Every item but the root button and the search field is moved to the overflow.
                    // The select item is added after this loop, so it keeps SHOW_AS_ACTION_ALWAYS.
                    if (menu.getItem(i) != menu.findItem(R.id.rootBtn) && menu.getItem(i).actionView !is SearchView && menu.getItem(i).actionView !is EditText) {
                        MenuItemCompat.setShowAsAction(menu.getItem(i), MenuItem.SHOW_AS_ACTION_NEVER)
                    }
                }
                // The toast appears on every menu build in select mode. Finishing relies on the
                // result already written by the last pick.
                val selectScaleItem: MenuItem? = menu.add(com.solnelin.pianocompanion.R.string.select_scale).setIcon(IconProvider.createBorderIcon(iconSize()))
                MenuItemCompat.setShowAsAction(selectScaleItem!!, MenuItemCompat.SHOW_AS_ACTION_ALWAYS or MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT)
                Toast.makeText(this@ScaleLookupFragmentActivity, R.string.select_current_scale_using_menu, Toast.LENGTH_LONG).show()
                selectScaleItem.setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener {
                    if (selectScaleItem != null) {
                        finish()
                    }
                    ;false
                })
            }

            if(isLandscape||(isPortrait && !inDetailMode)) {
                // The dialog's result comes back through onScaleChanged.
                var item = menu.add("Add as a custom scale")
                item.setIcon(IconProvider.createAltIcon(iconSize()))
                MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS or MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT)
                item.setOnMenuItemClickListener(object: MenuItem.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem?): Boolean {
                        AnalyticsHelper.getInstance().logObjectEvent(this, "Menu.AddCustomScale")
                        showCustomScaleDialog()
                        return false
                    }
                })
            }


            // Opens the root popup on the first build after the root button exists, then stores
            // false so it never opens by itself again.
            if(isFirstTimeShown) {
                if(rootButton != null) {
                    showRootPopup()
                    setFirstTimeShown(false)
                }
            }
        } else {
            // Builds a library entry from the set keys, using the first element of
            // formulaWithOctaves as the root: a first value of 60.0 gives root 60. The item does
            // nothing while no key is set.
            val addNewChord = menu.add(resources.getString(R.string.add_as_new_scale))
            addNewChord.setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener {
                if (pianoView!!.formulaWithOctaves.size < 1) {
                    return@OnMenuItemClickListener false
                }
                val chord = LibraryChord()
                chord.setRoot((pianoView!!.formulaWithOctaves[0] as Number).toInt())
                chord.setFormula(ArrayHelper.toIntArray(pianoView!!.formulaWithOctaves))
                chord.setHasScale(true)
                NewChordDialog(this@ScaleLookupFragmentActivity, chord, View.OnClickListener {
                    Toast.makeText(this@ScaleLookupFragmentActivity, R.string.chord_added, Toast.LENGTH_SHORT).show()
                }).show()
                ;false
            }).setIcon(IconProvider.createAltIcon(iconSize()))
            MenuItemCompat.setShowAsAction(addNewChord, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM or MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT)
            if(isLandscape || (isPortrait && inDetailMode)) {
                MenuItemCompat.setShowAsAction(menu.add(com.solnelin.pianocompanion.R.string.practice)
                        .setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener {
                            AppServices.getInstance().synthPlayer.stop()
                            if (VersionCheck.isSdkAbove11()) {
                                arpeggioDialog = ArpeggioDialog(this@ScaleLookupFragmentActivity, R.style.AppBaseThemeDialog)
                            } else {
                                arpeggioDialog = ArpeggioDialog(this@ScaleLookupFragmentActivity)
                            }
                            arpeggioDialog!!.show()
                            ;false
                        })
                        .setIcon(IconProvider.createOutlineIcon(iconSize())),
                        MenuItemCompat.SHOW_AS_ACTION_IF_ROOM or MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT)
            }
            // Reset clears the keys and the by-keys results.
            val reset = menu.add(com.solnelin.pianocompanion.R.string.reset)
            reset.setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener {
                resetPianoAndDetails()
                ;false
            }).setIcon(IconProvider.createDefaultDrawable(iconSize()))
            MenuItemCompat.setShowAsAction(reset, MenuItemCompat.SHOW_AS_ACTION_ALWAYS)
            val search = menu.add(com.solnelin.pianocompanion.R.string.filter)
            search.setIcon(IconProvider.createBlackTintIcon(iconSize(), -1))
            search.setShowAsAction(MenuItemCompat.SHOW_AS_ACTION_IF_ROOM or MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT)
            search.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    // When the dialog closes, the by-keys search reruns with the new filter.
                    var dialog = ScaleFilterDialog(this@ScaleLookupFragmentActivity)
                    dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
                        override fun onDismiss(dialog: DialogInterface) {
                            updateReverseScales(false)
                        }
                    })
                    dialog.show()
                    return false
                }
            })
            // Finishing requires a by-keys scale to have been chosen, since that is when the
            // result is set; otherwise a toast asks the user to touch a key.
            if(isSelectMode()) {
                val selectScaleItem: MenuItem? = menu.add(com.solnelin.pianocompanion.R.string.select_scale).setIcon(IconProvider.createBorderIcon(iconSize()))
                MenuItemCompat.setShowAsAction(selectScaleItem!!, MenuItemCompat.SHOW_AS_ACTION_ALWAYS or MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT)
                Toast.makeText(this@ScaleLookupFragmentActivity, R.string.select_current_scale_using_menu, Toast.LENGTH_LONG).show()
                selectScaleItem.setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener {
                    if (chosenReverseScale != null) {
                        finish()
                    } else {
                        Toast.makeText(this@ScaleLookupFragmentActivity, R.string.touch_piano_key_to_start_filtering, Toast.LENGTH_SHORT).show()
                    }
                    ;false
                })
            }
        }
        return true
    }

    /**
     * Called from onStop. The practice and custom-scale dialogs are dismissed and dropped; the
     * root popup is dismissed but kept, with listener2 cleared.
     */
    private fun dismissDialogs() {
        if(arpeggioDialog != null) {
            arpeggioDialog!!.dismiss()
            arpeggioDialog = null
        }
        if(rootPopup != null) {
            rootPopup!!.setListener2(null)
            rootPopup!!.dismiss()
        }
        if(customScaleDialog != null) {
            customScaleDialog!!.setChangeListener(null)
            customScaleDialog!!.dismiss()
            customScaleDialog = null
        }
    }

    /**
     * Same value as the tab-0 branch of currentScale; used when adding to a library from the
     * context menu.
     */
    private fun currentSelectedScale() = AppServices.getInstance().scaleService.transposeScale(scaleList!!.selectedScale, rootPopup!!.root)

}
