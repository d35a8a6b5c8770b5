/*
 * Preference row with a seek bar that sets the playback tempo and plays a preview scale after the
 * user lets go. Touching the bar cancels any pending preview and stops, resets and pauses the
 * synth player. Releasing it resumes the player, saves the tempo, and starts a background task
 * that waits about 1.2 seconds before playing the default scale as an arpeggio. previewTask holds
 * that pending wait so the next touch can cancel it.
 */
package com.solnelin.pianocompanionengine;

import android.content.Context;
import android.os.AsyncTask;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.Scale;
import com.solnelin.pianocompanionengine.services.ScaleService;
import com.solnelin.pianocompanionengine.services.Semitone;

import java.io.IOException;

public class ScalesTempoPreference extends Preference {
    Context context;
    private LayoutInflater inflater;
    private SeekBar tempoSeekBar;
    /**
     * 90 until onCreateView loads the saved tempo.
     */
    private int tempo = 90;
    private TextView tempoLabel;
    /**
     * Built in onCreateView, so playPreview works only after the view has been created.
     */
    private Scale previewScale;
    private AsyncTask<Void, Void, Void> previewTask = null;

    public ScalesTempoPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void playPreview() {
        try {
            AppServices.getInstance().getSynthPlayer().playArpeggioDefault(previewScale.getPitches());
        } catch (IOException e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        super.onCreateView(parent);

        View rootView = inflater.inflate(R.layout.scales_tempo_preference, parent, false);

        // The default scale, transposed to the default semitone.
        previewScale = AppServices.getInstance().getScaleService().transposeScale(AppServices.getInstance().getScaleService().findScaleById(ScaleService.constants.getDefaultScaleId()), Semitone.Companion.getDefault());
        tempo = Settings2.getInstance().getTempo();
        tempoLabel = (TextView) rootView.findViewById(R.id.title);
        updateTempoLabel(tempo);
        tempoSeekBar = (SeekBar) rootView.findViewById(R.id.seekbar);
        // The range is 0 to 200. The saved tempo is applied after setMax so it is not clamped to
        // the seek bar's default maximum.
        tempoSeekBar.setMax(200);
        tempoSeekBar.setProgress(tempo);

        tempoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
                AppServices.getInstance().getSynthPlayer().resume();
                // The tempo is saved only on release, not while dragging.
                tempo = seekBar.getProgress();
                Settings2.getInstance().setTempo(tempo);
                updateTempoLabel(tempo);
                previewTask = new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        // Six 200 ms sleeps give a 1.2 s delay. A cancel ends the loop at the next
                        // check, and an interrupt only shortens one sleep.
                        int count = 6;
                        while (!(isCancelled() || count <= 0)) {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                            }
                            count--;
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        // Runs on the main thread after the delay; a cancelled task skips
                        // onPostExecute, so nothing plays.
                        playPreview();
                    }
                };
                previewTask.execute();

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                if (previewTask != null) {
                    // cancel(false) does not interrupt the sleeping thread; the loop sees
                    // isCancelled within about 200 ms.
                    previewTask.cancel(false);
                    previewTask = null;
                }
                // Silences the current preview and keeps the player paused until release resumes
                // it.
                AppServices.getInstance().getSynthPlayer().stop();
                AppServices.getInstance().getSynthPlayer().reset();
                AppServices.getInstance().getSynthPlayer().pause();

            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows the thumb live, while the stored tempo waits for release.
                updateTempoLabel(seekBar.getProgress());
            }
        });

        return rootView;
    }

    private void updateTempoLabel(int tempo) {
        tempoLabel.setText(context.getText(R.string.tempo) + ": " + tempo);
    }
}
