/*
 * Checks that the symbols screen has three pager tabs with the expected titles, then builds each
 * tab's list outside any layout. It checks the row counts and, for chosen rows, the title, the
 * symbol string given to SymbolsDisplayView and the number text, plus the first tempo term and its
 * range text. page, bind and text reach a tab's RecyclerView and bind single rows straight through
 * its adapter.
 */
package com.solnelin.pianocompanionengine;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solnelin.pianocompanion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Main menu → Symbols: three tabs, the note values and rests drawn from the music font, the tempo
 * terms with their ranges.
 */
@RunWith(RobolectricTestRunner.class)
public class SymbolsActivityTest {

    @Test
    public void tabsListNoteValuesRestsAndTempoTerms() {
        ScreensTestSupport.startServices();
        SymbolsActivity symbols = Robolectric.buildActivity(SymbolsActivity.class).setup().get();
        ViewPager pager = symbols.findViewById(R.id.symbol_view_pager);
        PagerAdapter tabs = pager.getAdapter();
        assertEquals(3, tabs.getCount());
        assertEquals(symbols.getString(R.string.note_values), tabs.getPageTitle(0));
        assertEquals(symbols.getString(R.string.rests), tabs.getPageTitle(1));
        assertEquals(symbols.getString(R.string.tempo), tabs.getPageTitle(2));

        RecyclerView notes = page(tabs, symbols, 0);
        assertEquals(9, notes.getAdapter().getItemCount());
        // Rows 0 and 8 are the first and last of the nine note values; each glyph must equal
        // getSymbolUnicode exactly as a string.
        assertSymbol(notes, 0, symbols.getString(R.string.note_1dbl), "\uE0A0", "2");
        assertSymbol(notes, 8, symbols.getString(R.string.note_128), "\uD834\uDD64", "1/128");

        RecyclerView rests = page(tabs, symbols, 1);
        assertEquals(9, rests.getAdapter().getItemCount());
        assertSymbol(rests, 1, symbols.getString(R.string.rest_1), "\uE4E3", "1");

        RecyclerView tempos = page(tabs, symbols, 2);
        assertEquals(23, tempos.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = bind(tempos, 0);
        assertEquals(symbols.getString(R.string.larghissimo), text(first, R.id.title_text));
        // The range text joins the number, the bpm string and the and-under string with single
        // spaces.
        assertEquals("24 " + symbols.getString(R.string.bpm) + " " + symbols.getString(R.string.and_under), text(first, R.id.tempo_text));
    }

    private static RecyclerView page(PagerAdapter tabs, SymbolsActivity activity, int position) {
        // instantiateItem needs a parent, and a throwaway FrameLayout lets the tab's page be
        // created without the pager laying it out.
        FrameLayout container = new FrameLayout(activity);
        return ((android.view.View) tabs.instantiateItem(container, position)).findViewById(R.id.items_list);
    }

    private static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates a holder of the row's view type and binds it directly, so any row can be checked
        // without the RecyclerView laying out or scrolling.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static void assertSymbol(RecyclerView list, int position, String title, String glyph, String number) {
        RecyclerView.ViewHolder holder = bind(list, position);
        assertEquals(title, text(holder, R.id.title));
        assertEquals(glyph, ((SymbolsDisplayView) holder.itemView.findViewById(R.id.symbol_display)).getSymbolUnicode());
        assertEquals(number, text(holder, R.id.number_text));
    }
}
