/*
 * Shows a list preference's entries as custom rows, each with a text label and a radio button, in
 * place of the stock single-choice list. Opening the dialog reads the entries and values and
 * installs a NotationAdapter. The adapter builds each row once and caches it. Each row's
 * NotationRowHolder writes the label, checks the button matching the current Settings2 value and
 * attaches a listener. Checking a button unchecks the others, writes that row's value to the
 * default shared preferences, reloads Settings2 and closes the dialog.
 */
package com.solnelin.pianocompanionengine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.NoteNameFormatter;
import com.solnelin.pianocompanionengine.services.NotationLanguage;

import java.util.ArrayList;

public class NotationListPreference  extends  ListPreference {

	CharSequence[] entries;
	CharSequence[] entryValues;
	NotationAdapter adapter;
	private LayoutInflater inflater;
	ArrayList<RadioButton> radioButtons;
	Context context;
	SharedPreferences.Editor editor;
	SharedPreferences prefs;

	public NotationListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = LayoutInflater.from(context);
		radioButtons = new ArrayList<RadioButton>();
		prefs =  PreferenceManager.getDefaultSharedPreferences(this.context);
		// A single editor is kept and reused by every row listener, which commits through it on
		// each selection.
		editor = prefs.edit();
		editor.commit();
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {   //sets the data for the dialog box
		entries = getEntries();  //the array of entries that we want to show
		entryValues = getEntryValues(); //the array of matching values that are to be saved
		// Rows index entryValues by the same position as entries, so the two arrays must match in
		// length.
		if (entries == null || entryValues == null || entries.length != entryValues.length ) {   
			throw new IllegalStateException(
					"ListPreference requires an entries array and an entryValues array which are both the same length");
		}

		// Every dialog opening creates fresh rows. Without clearing, the uncheck loop in the
		// listener would also walk buttons from earlier dialogs.
		radioButtons.clear();
		// The adapter sizes its row cache from entries.length when it is constructed, so entries
		// must be assigned before this line.
		adapter = new NotationAdapter(context);

		// There is no confirm button; a choice is saved as soon as its radio button is checked.
		builder.setPositiveButton(null, null);
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
	}

	/**
	 * Treats the list as the parallel-notation list when its first entry equals the first string
	 * in parallel_notation_names, so entries must be non-empty.
	 */
	private boolean isParallel() {
		 String parallelNotationName = getContext().getResources().getStringArray(R.array.parallel_notation_names)[0];
		 return entries[0].equals(parallelNotationName);
	}

	class NotationRowHolder {
		private TextView label;
		private RadioButton radioButton;

		NotationRowHolder(View row, int position) {
			// Worked out once per row and captured by the listener below, which uses it to pick
			// the preference key.
			final boolean parallel = isParallel();
			label = (TextView) row.findViewById(R.id.notation_list_view_row_tv);
			String scaleSuffx;
			if (parallel) {
				scaleSuffx = NoteNameFormatter.getScaleSuffix(position);
			} else {
				// The stored value doubles as the notation code: for example the value "2" is
				// parsed to 2 and handed to NotationLanguage.parse.
				int notationTypeInt = Integer.parseInt(entryValues[position].toString());
				NotationLanguage notationType = NotationLanguage.parse(notationTypeInt);
				scaleSuffx = ": " + NoteNameFormatter.getScaleNames(notationType);
			}

			label.setText(entries[position] + scaleSuffx);
			radioButton = (RadioButton) row.findViewById(R.id.notation_list_view_row_rb);
			// The row position is stored as the button id so the listener can read it back with
			// getId() to find the value to save.
			radioButton.setId(position);
			radioButtons.add(radioButton);
			if (parallel) {
				radioButton.setChecked(Integer.parseInt(entryValues[position].toString()) == Settings2.getInstance().getParallelNotation());
			} else {
				radioButton.setChecked(Integer.parseInt(entryValues[position].toString()) == Settings2.getInstance().getNotation().getValue());

			}

			radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView,
											 boolean isChecked) {
					if (isChecked) {
						// The buttons sit in separate rows rather than one RadioGroup, so
						// exclusivity is kept by hand here.
						for (RadioButton radioButton : radioButtons) {
							if (radioButton != buttonView) {
								radioButton.setChecked(false);

							}
						}

						int position = buttonView.getId();
						String key = parallel ? "parallel_notation_value" : "key_notation";

						// The cast requires entryValues to hold String instances.
						editor.putString(key, (String) entryValues[position]);
						editor.commit();

						// Reloads so that Settings2 shows the saved value at once, before the
						// dialog closes.
						Settings2.getInstance().loadSettings(context);

						getDialog().dismiss();
						if (parallel && context instanceof SettingsActivity) {
							((SettingsActivity)context).updateSarPositionVisibility();
						}
					}
				}
			});
		}
	}

	class NotationAdapter extends BaseAdapter {
		View[] cachedViews = new View[getCount()];

		public NotationAdapter(Context context) {
			super();
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			// convertView is ignored and rows are cached per position. Each position keeps its own
			// holder and radio button, which the id-based lookup relies on.
			View row = cachedViews[position];
			if (row == null) {
				row = inflater.inflate(R.layout.notation_list_preference_row, parent, false);
				NotationRowHolder holder = new NotationRowHolder(row, position);
				row.setTag(holder);
				cachedViews[position] = row;
			}
			return row;
		}

		public int getCount() {
			return entries.length;
		}

		public Object getItem(int position) {
			return cachedViews[position];

		}

		public long getItemId(int position) {
			return cachedViews[position].getId();

		}
	}
}
