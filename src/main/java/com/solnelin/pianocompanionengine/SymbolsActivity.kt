/*
 * Builds a three-tab screen listing note lengths, rest lengths and tempo markings, each tempo with
 * a description and a bpm range. onCreate inflates the layout, gives the list from getGroups to
 * SymbolsPagerAdapter, binds the TabLayout to the ViewPager and then logs an analytics event
 * whenever a tab is selected. The listener calls getGroups again and indexes that fresh list by
 * tab position, so it relies on getGroups returning its groups in the same order the adapter
 * received. setupToolbar(true) runs last, after the pager and tabs are wired.
 */
package com.solnelin.pianocompanionengine

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.solnelin.pianocompanion.R
import com.google.android.material.tabs.TabLayout

class SymbolsActivity : BaseActivity() {

    /**
     * Both stay null until onCreate assigns them, and every later use goes through !!, so touching
     * them before onCreate throws.
     */
    private var tabLayout:TabLayout? = null
    private var viewPager:ViewPager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_symbols)
        title = getString(R.string.symbols)

        tabLayout = findViewById(R.id.symbol_tabs)
        viewPager = findViewById(R.id.symbol_view_pager)
        // The adapter is set before setupWithViewPager, which builds its tabs from the pager's
        // current adapter.
        viewPager!!.adapter = SymbolsPagerAdapter(this, getGroups())
        tabLayout!!.setupWithViewPager(viewPager)
        tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val groups = getGroups()
                // Tab position is the index into the list from getGroups: position 0 is note
                // values, 1 is rests, 2 is tempo; a null tab throws here.
                val group = groups[tab!!.position]
                // A tab that matches no branch is logged with tabName still at this initial value.
                var tabName = ""
                // Matching on string resource IDs rather than on their text keeps the logged
                // tab_name the same in every device language, e.g. position 2 gives R.string.tempo
                // and logs "tempo".
                when(group.tabTitle) {
                    R.string.note_values -> {
                        tabName = "note_values"
                    }
                    R.string.rests -> {
                        tabName = "rests"
                    }
                    R.string.tempo -> {
                        tabName = "tempo"
                    }

                }
                val params = Bundle()
                params.putString("tab_name", tabName)
                // Inside the anonymous listener, `this` is the listener object, not the activity.
                AnalyticsHelper.getInstance().logObjectEventWithParams(this, "symbols_tab_changed", params)

            }

            // Reselecting or leaving a tab logs nothing; only onTabSelected reports.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        })
        setupToolbar(true)

    }

    /**
     * Builds a new list on every call and reads all labels through getString, so the text follows
     * the current locale; the three item lists are typed Any so note, rest and tempo entries share
     * one list type.
     */
    private fun getGroups():ArrayList<SymbolTabInfo> {
        // The third argument is false for every note and true for every rest, and the fourth is a
        // length label as a fraction of "1", from "2" down to "1/128".
        val noteValues = arrayListOf<Any>(
            SymbolItemInfo(getString(R.string.note_1dbl), "\uE0A0", false, "2"),
            SymbolItemInfo(getString(R.string.note_1), "\uE0A2", false, "1"),
            SymbolItemInfo(getString(R.string.note_2), "\uD834\uDD5E", false, "1/2"),
            SymbolItemInfo(getString(R.string.note_4), "\uD834\uDD5F", false, "1/4"),
            SymbolItemInfo(getString(R.string.note_8), "\uD834\uDD60", false, "1/8"),
            SymbolItemInfo(getString(R.string.note_16), "\uD834\uDD61", false, "1/16"),
            SymbolItemInfo(getString(R.string.note_32), "\uD834\uDD62", false, "1/32"),
            SymbolItemInfo(getString(R.string.note_64), "\uD834\uDD63", false, "1/64"),
            SymbolItemInfo(getString(R.string.note_128), "\uD834\uDD64", false, "1/128")

        )

        // The "1" rest is the only entry given a fifth argument.
        val rests = arrayListOf<Any>(
            SymbolItemInfo(getString(R.string.rest_1dbl), "\uE4E2", true, "2"),
            SymbolItemInfo(getString(R.string.rest_1), "\uE4E3", true, "1", 1),
            SymbolItemInfo(getString(R.string.rest_2), "\uE4E4", true, "1/2"),
            SymbolItemInfo(getString(R.string.rest_4), "\uE4E5", true, "1/4"),
            SymbolItemInfo(getString(R.string.rest_8), "\uE4E6", true, "1/8"),
            SymbolItemInfo(getString(R.string.rest_16), "\uE4E7", true, "1/16"),
            SymbolItemInfo(getString(R.string.rest_32), "\uE4E8", true, "1/32"),
            SymbolItemInfo(getString(R.string.rest_64), "\uE4E9", true, "1/64"),
            SymbolItemInfo(getString(R.string.rest_128), "\uE4EA", true, "1/128")
        )

        // Each entry takes a name, a description and a range text; some descriptions are built by
        // formatting another tempo name into a template, and the range is a number span plus the
        // bpm label, e.g. "120 - 156 " followed by R.string.bpm, while adagissimo gets an empty
        // range.
        val tempos = arrayListOf<Any>(
            TempoItemInfo(getString(R.string.larghissimo), getString(R.string.very_very_slow), "24 ${getString(R.string.bpm)} ${getString(R.string.and_under)}"),
            TempoItemInfo(getString(R.string.adagissimo), getString(R.string.very_slowly), ""),
            TempoItemInfo(getString(R.string.grave), getString(R.string.very_slow), "25 - 45 ${getString(R.string.bpm)}"),
            TempoItemInfo(getString(R.string.largo), getString(R.string.broadly), "40 - 60 ${getString(R.string.bpm)}"),
            TempoItemInfo(getString(R.string.lento), getString(R.string.slowly), "45 - 60 ${getString(R.string.bpm)}"),
            TempoItemInfo(getString(R.string.larghetto), getString(R.string.rather_broadly), "60 - 66 ${getString(R.string.bpm)}"),
            TempoItemInfo(getString(R.string.adagio), getString(R.string.slowly_with_great_expression), "66 - 76 ${getString(R.string.bpm)}"),
            TempoItemInfo(getString(R.string.adagietto_1), String.format(getString(R.string.slower_than), getString(R.string.andante)), "72 - 76 ${getString(R.string.bpm)}"),
            TempoItemInfo(getString(R.string.adagietto_2), String.format(getString(R.string.slightly_faster_than), getString(R.string.adagio)), "70 - 80 ${getString(R.string.bpm)}"),
            TempoItemInfo(getString(R.string.andante), getString(R.string.at_a_walking_pace), "76 - 108 ${getString(R.string.bpm)}"),
            TempoItemInfo(getString(R.string.andantino), String.format(getString(R.string.slightly_faster_than), getString(R.string.andante)), "80 - 108 ${getString(R.string.bpm)}"),
            TempoItemInfo(getString(R.string.marcia_moderato), getString(R.string.moderately_march), "83 - 85 ${getString(R.string.bpm)}"),
            TempoItemInfo(getString(R.string.andante_moderato), String.format(getString(R.string.between_and), getString(R.string.andante), getString(R.string.moderato)), "92 - 112 ${getString(R.string.bpm)}"),
            TempoItemInfo(getString(R.string.moderato), getString(R.string.at_a_moderate_speed), "108 - 120 ${getString(R.string.bpm)}"),
            TempoItemInfo(getString(R.string.allegretto), getString(R.string.moderately_fast), "112 - 120 ${getString(R.string.bpm)}"),
            TempoItemInfo(getString(R.string.allegro_moderato), String.format(getString(R.string.close_to_but_not_quite), getString(R.string.allegro)), "116 - 120 ${getString(R.string.bpm)}"),
            TempoItemInfo(getString(R.string.allegro), getString(R.string.fast_quickly_and_bright), "120 - 156 ${getString(R.string.bpm)}"),
            TempoItemInfo(getString(R.string.vivace), getString(R.string.lively_and_fast), "156 - 176 ${getString(R.string.bpm)}"),
            TempoItemInfo(getString(R.string.vivacissimo), getString(R.string.very_fast_and_lively), "172 - 176 ${getString(R.string.bpm)}"),
            TempoItemInfo(getString(R.string.allegrissimo), getString(R.string.very_fast), "172 - 176 ${getString(R.string.bpm)}"),
            TempoItemInfo(getString(R.string.allegro_vivace), getString(R.string.very_fast), "172 - 176 ${getString(R.string.bpm)}"),
            TempoItemInfo(getString(R.string.presto), getString(R.string.very_very_fast), "168 - 200 ${getString(R.string.bpm)}"),
            TempoItemInfo(getString(R.string.prestissimo), String.format(getString(R.string.even_faster_than), getString(R.string.presto)), "200+ ${getString(R.string.bpm)}")
        )

        // This order sets both the tab order and the positions the selection listener maps back to
        // tab names.
        return arrayListOf(
            SymbolTabInfo(R.string.note_values, R.layout.symbols_list_item, noteValues),
            SymbolTabInfo(R.string.rests,  R.layout.symbols_list_item, rests),
            SymbolTabInfo(R.string.tempo,  R.layout.tempo_list_item, tempos)
        )
    }
}
