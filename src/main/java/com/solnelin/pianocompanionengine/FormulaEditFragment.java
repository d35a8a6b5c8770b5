/*
 * A dialog for entering a chord formula and a display name. The formula is a comma- or
 * space-separated list of positions with optional accidentals. In compact mode, formula edits go
 * to scheduleValidation. Otherwise watchText sends formula and name edits straight to
 * onInputChanged. parseNotes and addNote set the shared inputOk and formulaValid flags, which
 * subclasses read. If a formula yields fewer than three notes, a background task waits about five
 * seconds and then calls onValidationDone, unless a new edit or a button click cancels it first.
 * Subclasses supply onInputChanged and onValidationDone, call bindViews and bindButtons, and
 * receive save, delete and cancel through FormulaEditListener.
 */
package com.solnelin.pianocompanionengine;

import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.Accidental;
import com.solnelin.pianocompanionengine.services.AccidentalPosition;
import com.solnelin.pianocompanionengine.services.NoteNameFormatter;

import java.util.ArrayList;

public class FormulaEditFragment extends androidx.appcompat.app.AppCompatDialog implements View.OnClickListener {
    private FormulaEditListener listener;
    /**
     * Result of the most recent addNote call. When it is false, parseNotes stops reading tokens.
     */
    protected boolean inputOk;
    /**
     * Set only by parseNotes. It is true only when 3 to maxNotes notes were kept and no token was
     * rejected.
     */
    protected boolean formulaValid;
    protected EditText formulaEdit;
    protected EditText nameEdit;
    /**
     * 12 notes in compact mode and 20 otherwise. maxPosition caps the number typed in a single
     * token at 20 in both modes.
     */
    private int maxNotes = 0;
    private int maxPosition = 0;
    /**
     * The delayed validation wait, if any. It is cancelled and cleared by every new
     * scheduleValidation call and by every button click.
     */
    protected AsyncTask<Void, Void, Void> pendingTask = null;
    protected BaseActivity activity;
    private boolean compact;
    private boolean deleteVisible;

    public FormulaEditFragment(BaseActivity activity, boolean compact) {
        super(activity);
        this.activity = activity;
        this.compact = compact;
        maxNotes = compact ? 12 : 20;
        maxPosition = 20;
    }

    private void initFormulaWatcher() {
        // The text is set before the watcher is attached, so this starting value does not trigger
        // validation.
        formulaEdit.setText("1");
        formulaEdit.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        scheduleValidation(getFormula(), getName2());
                    }
                });
    }

    public void setDeleteVisible(boolean visible) {
        deleteVisible = visible;
    }

    protected String toSuperscriptHtml(String string) {
        // Turns caret-bracket markup into an HTML superscript, for example "C^[7]" into
        // "C<sup>7</sup>". The bracket content must be non-empty and must not contain ']'.
        return string.replaceAll("\\^\\[([^]]+)]", "<sup>$1</sup>");
    }

    public String getFormula() {
        return formulaEdit.getText().toString();
    }

    public String getName2() {
        // The name comes back already converted to HTML, so callers never see the raw caret
        // markup.
        return toSuperscriptHtml(nameEdit.getText().toString());
    }

    protected void bindViews() {
        formulaEdit = findViewById(R.id.formula_edit_tv);
        // Compact mode validates formula edits through scheduleValidation. Otherwise the formula
        // field behaves like the name field and only calls onInputChanged.
        if (compact) {
            initFormulaWatcher();
        } else {
            watchText(formulaEdit);
        }
        nameEdit = findViewById(R.id.name_edit_tv);
        watchText(nameEdit);
    }

    public boolean isDeleteVisible() {
        return deleteVisible;
    }

    @Override
    public void onClick(View v) {
        // The pending wait is cancelled before any button is handled. A cancelled AsyncTask skips
        // onPostExecute, so onValidationDone cannot fire after the dialog acts on the click.
        if (pendingTask != null) {
            pendingTask.cancel(false);
            pendingTask = null;
        }
        // Without a listener, a click only cancels the pending task.
        if (listener != null) {
            if (v.getId() == R.id.btnSave) {
                listener.onSave();
            } else if (v.getId() == R.id.btnDelete) {
                listener.onDelete();
            } else if (v.getId() == R.id.btnCancel) {
                listener.onCancel();
            }

        }
    }

    protected void bindButtons(FormulaEditListener listener) {
        setListener(listener);
        Button btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);

        Button btnSave = findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);

        Button btnDelete = findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(this);
        // This method only ever makes the button visible. setDeleteVisible(true) must therefore be
        // called before bindButtons, and false leaves the layout's own visibility unchanged.
        if (isDeleteVisible()) {
            btnDelete.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(FormulaEditListener listener) {
        this.listener = listener;
    }

    protected AccidentalPosition[] parseNotes(String formulaString) {
        // The flag is reset on entry, so an empty formula returns null with formulaValid false.
        formulaValid = false;
        if (!formulaString.equals("")) {
            // The split is on a single comma or space. For example, "1, 3" yields "1", "" and "3",
            // and the empty token is skipped below.
            String[] notes = formulaString.trim().split(",| ");
            ArrayList<AccidentalPosition> parsedNotes = new ArrayList<>();
            for (String note : notes) {
                note = note.trim();
                if (note.length() == 0) {
                    continue;
                }
                addNote(parsedNotes, note);

                // Parsing stops at the first rejected token, but the notes kept before it are
                // still returned.
                if (!inputOk) {
                    break;
                }
            }

            // For example, "1 3 5" gives three notes and is valid, while "1 3" returns two notes
            // and stays invalid. "1 1 3" also gives only two, because the repeated 1 is dropped as
            // a duplicate.
            if (parsedNotes.size() > 2 && parsedNotes.size() <= maxNotes && inputOk) {
                formulaValid = true;
                if (compact) {
                    // In compact mode, the first note's accidental is forced to Default whatever
                    // was typed.
                    parsedNotes.get(0).setAccidental(Accidental.Default);
                }
            }
            AccidentalPosition[] intParsedNotes = new AccidentalPosition[parsedNotes.size()];
            return parsedNotes.toArray(intParsedNotes);
        }
        return null;
    }

    protected void addNote(ArrayList<AccidentalPosition> parsedNotes, String note) {
        // The position comes from stripping every non-digit, so "b3" gives "3". A token with no
        // digits gives "", which makes parseInt throw below.
        Accidental parsedAcc = NoteNameFormatter.parseAccidental(note);
        String n2 = note.replaceAll("[^0-9]+", "");
        boolean isDup = false;
        try {
            // A note counts as a duplicate when it has the same accidental and the same zero-based
            // value. Stored values are the typed number minus one.
            for (int i = 0; i < parsedNotes.size(); i++) {
                if (parsedNotes.get(i).getAccidental().equals(parsedAcc)
                        && parsedNotes.get(i).getValue() == Integer.parseInt(n2) - 1) {
                    isDup = true;
                    break;
                }
            }
            int a = Integer.parseInt(n2);
            // Only 1 to maxPosition is accepted. For example, "0" or "21" sets inputOk to false
            // and stops parsing.
            if (a > 0 && a <= maxPosition) {
                AccidentalPosition ap = new AccidentalPosition(a - 1, parsedAcc);
                // A duplicate is dropped silently. It leaves inputOk as it was, so it does not
                // count as an error.
                if (!isDup) {
                    parsedNotes.add(ap);
                    inputOk = true;
                }
            } else {
                inputOk = false;
                return;
            }

        } catch (NumberFormatException e) {
            // This is reached by tokens without digits, or with more digits than an int can hold.
            inputOk = false;
        }
    }

    protected void scheduleValidation(String formulaString, String name) {
        // Any earlier wait is cancelled, so only the latest edit can lead to onValidationDone.
        if (pendingTask != null) {
            pendingTask.cancel(false);
            pendingTask = null;
        }

        // An empty formula does nothing, neither the wait nor onInputChanged.
        if (!formulaString.equals("")) {
            AccidentalPosition[] parsedNotes = parseNotes(formulaString);

            // Three or more parsed notes skip the wait and go on to the name check, even when the
            // count exceeds maxNotes. A null result or fewer notes starts the wait instead.
            if (parsedNotes != null && parsedNotes.length > 2) {
            } else {
                // Waits up to about five seconds unless cancelled, then reports completion.
                pendingTask = new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        // The loop runs 25 steps of 200 ms, about 5 seconds in total. isCancelled
                        // is checked each step, so cancel(false) ends the wait within one sleep.
                        // Interrupts are ignored.
                        for (int i = 25; !isCancelled() && i > 0; --i) {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                            }
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        // This runs on the main thread, and only when the task finished without
                        // being cancelled.
                        onValidationDone();
                    }
                };
                pendingTask.execute();
                return;
            }
            // The name arrives HTML-converted. An empty name means onInputChanged is not called.
            if (!name.equals("")) {
                onInputChanged();
            }
        } else {
            return;
        }
    }

    public void onInputChanged() {
        throw null;
    }

    public void onValidationDone() {
        throw null;
    }

    protected void watchText(final EditText text) {
        watchText(text, false);
    }

    /**
     * With validate false, every edit calls onInputChanged directly. With true, every edit goes
     * through the delayed-validation path.
     */
    protected void watchText(final EditText text, final boolean validate) {
        text.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!validate) {
                            onInputChanged();
                        } else {
                            scheduleValidation(getFormula(), getName2());
                        }
                    }
                });
    }

    protected void setupSpinner(Spinner spinner, String[] items) {
        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                activity, R.layout.simple_spinner_item_white, items);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_custom_item_white);
        spinner.setAdapter(spinnerArrayAdapter);
        // Any spinner selection counts as an input change. Clearing the selection has no effect.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                onInputChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public interface FormulaEditListener {
        void onSave();

        void onDelete();

        void onCancel();
    }
}
