/*
 * Wraps a native synthesizer engine, reached through JNI, to play single notes and looping chord
 * tracks and to render recordings to MP3. start() prepares the sound bank file and the audio
 * engine, then runs a polling thread that reads the MIDI player's tick position, maps it to a
 * track item index and tells a listener when that index changes. loadTracks writes a Track to a
 * cached MIDI file, creates a native player for it and records each item's start offset so that
 * tick positions can be looked up. When SL support is off, a second thread calls ProcessOld on the
 * synth and stops and releases the AudioTrack once that call returns. Native handles are longs
 * where 0 means none, and synchronized methods guard the player handle that the polling thread
 * shares.
 */
package com.solnelin.pianocompanionengine;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Process;
import android.util.Log;

import com.solnelin.pianocompanionengine.dto.PianoRecordItemDto;
import com.solnelin.pianocompanionengine.sequencer.Track;
import com.solnelin.pianocompanionengine.sequencer.TrackItem;
import com.solnelin.pianocompanionengine.services.AudioHelper;
import com.solnelin.pianocompanionengine.services.MidiMaker;
import com.solnelin.utils.ManualResetEvent;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

/**
 * Holds one live synth handle and a separate export synth that is created on the first export.
 * start must run before loadTracks or exportMp3, because both read the cache directory from
 * _context.
 */
public class FluidSynth {

    /**
     * The listener is called from the polling thread or from the thread calling loadTracks, so it
     * may not run on the UI thread.
     */
    public void setPositionChangedListener(PositionChangedListener positionChangedListener) {
        this.positionChangedListener = positionChangedListener;
    }

    /**
     * Receives the index into track.Items of the item now playing.
     */
    public interface PositionChangedListener {
        void onTrackItemPositionChanged(int position);
    }

    PositionChangedListener positionChangedListener;
    Handler _handler = new Handler();
    /**
     * Output sample rate in Hz. InitNormalMode, InitHighPerformanceMode, prepare and the fallback
     * in ReInitSL may overwrite it, and the value is saved to Settings2.
     */
    public int sr = 44100;
    private String sf;
    long _synthInstance;
    long _exportSynthInstance;
    /**
     * Native player for the loaded track. It is 0 while no track is loaded, and the polling thread
     * and setCurrentItemPosition check for that before using it.
     */
    long _midiPlayerInstance = 0;
    long _midiExportPlayerInstance = 0;
    Track track;
    /**
     * Start offset of each track item, indexed like track.Items but assigned in playback order;
     * loadTracks rebuilds it.
     */
    float[] _itemStarts;
    Thread _musicThread;
    Context _context;
    int _cores;
    Thread _main;
    /**
     * Expected byte length of the bank file; prepare copies the raw resource again when the file
     * on disk has any other length.
     */
    static final int BANK_SIZE = 11449072;
    /**
     * Chooses between the native engine's own output, which Play toggles, and the AudioTrack path.
     */
    boolean _hasSlSupport;
    protected AudioTrack audioTrack;
    boolean sequencerInitialized;
    boolean isRunning = true;
    /**
     * Set when the device lacks NEON, or on the non-SL path with a single core; it lengthens the
     * poll interval and can enlarge the AudioTrack buffer.
     */
    boolean isLowPerformance;
    int measure;
    /**
     * Buffer size passed to EngineInit, or on the AudioTrack path the AudioTrack buffer size in
     * bytes.
     */
    int buffSize;
    int buffers;
    /**
     * Set to -500 when the low-performance path enlarges the buffer; being static, the value is
     * shared by every instance.
     */
    static int performanceTimeAdjust;

    /**
     * Gate for the polling thread: reset makes waitOne block and set lets the loop run. loadTracks
     * and resumePlayer open it, while start, pausePlayer and stopTrack close it.
     */
    private ManualResetEvent pauseLock = new ManualResetEvent(false);
    private ManualResetEvent musicThreadStop = new ManualResetEvent(false);
    /**
     * Last reported item index; loadTracks briefly sets -1 so that the next report always counts
     * as a change.
     */
    private int currentItemPosition;

    /**
     * Index of the item the current MIDI file starts from, which is the step passed to loadTracks.
     */
    private int currentStartPos = 0;

    /**
     * Running sum built by addItemStart; after loadTracks it is the length of one full pass, which
     * the polling thread uses as the modulus for looping ticks.
     */
    private float start = 0;

    public FluidSynth() {
    }

    private native int Destroy(long synth);
    private native int SelectInstrument(long synth, int channel, int bank, int program);
    private native int NoteOn(long synth, int channel, int key, int velocity);
    private native int NoteOff(long synth, int channel, int key);
    private native int Reset(long synth);
    private native int ProcessOld(long synth);
    private native void SetGain(long synth, float gain);
    private native int TestWrite(long synth, int buffSize, short[] files);
    private native int ChangeSampleRate(long synth, int sampleRate);
    private native long CreateMidiPlayer(long synth, String filename);
    private native void DeleteMidiPlayer(long synth, long midiPlayerInstance);
    private native long EngineInit(String sf, int sr, int buffSize, int buffers, int cores, int mode);
    private native int MidiPlayerPlay(long midiPlayerInstance, int loops);
    private native int SetTicks(long midiPlayerInstance, float gotoPos);
    private native float GetTicks(long midiPlayerInstance);
    private native int GetStatus(long midiPlayerInstance);
    private native int Play(long synth, boolean play);
    private native int MidiPlayerStop(long _midiPlayerInstance);
    private native int MidiPlayerGeneratePCM(long _midiPlayerInstance, String tmp1);
    private native int MidiPlayerEncodeMP3(long _midiPlayerInstance, String tmp1, String tmp2);

    /**
     * Scans /proc/cpuinfo and returns true at the first line that reports a CPU architecture
     * number above 7 or contains "neon"; a missing file or a read failure gives false. A value
     * that isn't a plain integer, such as "AArch64", fails parseInt and falls through to the neon
     * check on the same line.
     */
    public static boolean HasNEON()  {
        try {

            File CPUInfo = new File("/proc/cpuinfo");
            BufferedReader reader;
            if (CPUInfo.exists()) {
                try {
                    reader = new BufferedReader(new FileReader(CPUInfo));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // ARM architectures newer than v7 always have NEON
                        if (line.contains("CPU architecture")) {
                            String[] pair = line.split(":");
                            if (pair.length > 1) {
                                try {
                                    // For "CPU architecture: 8", pair[1] trims to "8" and the
                                    // method returns true; "7" does not.
                                    if (Integer.parseInt(pair[1].trim()) > 7) {
                                        reader.close();
                                        return true;
                                    }
                                } catch (NumberFormatException e) {
                                }
                            }
                        }
                        // The match is case-sensitive and can occur anywhere in the line, not only
                        // in a features field.
                        if (line.contains("neon")) {
                            reader.close();
                            return true;
                        }
                    }
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Does the same scan as HasNEON but looks only for the substring "vfpv3", so a longer flag
     * name that begins with it also matches.
     */
    static boolean HasVFPv3() {
        try {

            File CPUInfo = new File("/proc/cpuinfo");
            BufferedReader reader;
            if (CPUInfo.exists()) {
                try {
                    reader = new BufferedReader(new FileReader(CPUInfo));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.contains("vfpv3")) {
                            reader.close();
                            return true;
                        }
                    }

                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Recreates the native engine from the current sf, sr and buffSize, destroying any existing
     * instance first. If EngineInit throws, the error is logged and EngineInit is retried once
     * with the AudioHelper recommended rate and buffer size; a second failure is logged and
     * rethrown. sf must already be set by prepare.
     */
    private void ReInitSL(Context context) {
        buffers = 4;
        try {
            String message = "EngineInit: " + sr + " Buff:" + buffSize + " Buffers:" + buffers + " Cores: " + _cores;
            // destroy also calls stopTrack, so any loaded MIDI player is freed along with the old
            // engine.
            if (_synthInstance != 0) {
                destroy();
            }
            _synthInstance = EngineInit(sf, sr, buffSize, buffers, _cores, 0);

        } catch (Exception ex) {
            AnalyticsHelper.getInstance().logError("SLAudio.NotInitiated: " + sr + " " + buffSize + " " + buffers, ex, false);
            try {
                sr = AudioHelper.getRecommendedSampleRate(context);
                buffSize = AudioHelper.getRecommendedBufferSize(sr, context);
                _synthInstance = EngineInit(sf, sr, buffSize, buffers, _cores, 0);
            } catch (Exception ex2) {
                AnalyticsHelper.getInstance().logError("SLAudio.NotInitiated2: " + sr + " " + buffSize + " " + buffers, ex2, false);
                throw ex2;
            }
        }
    }

    /**
     * Records the running total as the start of item i, then advances the total by that item's
     * length. Calls must come in playback order for the offsets to add up.
     */
    private void addItemStart(int i) {
        _itemStarts[i] = start;
        TrackItem item = track.Items[i];
        // Beats, as MidiMaker writes them: a duration of 2.5 with 2 repeats adds 5.
        start += item.getDuration() * item.getRepeats();

        String message = i + " " + start;
    }

    /**
     * Sizes and creates a stereo 16-bit streaming AudioTrack, releasing any previous one first,
     * then waits for it to initialize and saves the rate and size to Settings2.
     */
    private void createAudioTrack() {
        buffSize = AudioTrack.getMinBufferSize(sr,
                AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);

        // When the minimum size in bytes is no larger than sr, it is raised to sr*2 bytes: at
        // 11025 Hz that is 22050 bytes, half a second of audio at 4 bytes per stereo 16-bit frame.
        if (isLowPerformance) {
            if (buffSize <= sr) {
                buffSize = sr * 2;
                performanceTimeAdjust = -500;
            }

            String ma = "Perforamnce adjust: " + performanceTimeAdjust;
        }

        if (audioTrack != null) {
            if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                audioTrack.stop();
            }
            audioTrack.release();
        }

        try {

            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                    sr, AudioFormat.CHANNEL_OUT_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT, buffSize,
                    AudioTrack.MODE_STREAM);
        } catch (java.lang.IllegalArgumentException ex) {
            AnalyticsHelper.getInstance().logError("createAudioTrack.NotInitiated: " + sr + " " + buffSize + " lp:" + isLowPerformance, ex, false);
            buffSize = AudioTrack.getMinBufferSize(sr,
                    AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);

            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                    sr, AudioFormat.CHANNEL_OUT_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT, buffSize,
                    AudioTrack.MODE_STREAM);
        }

        // wait up to one second for the track to become ready
        int counter = 100;
        // When the counter reaches 0, the track never reached STATE_INITIALIZED within the wait,
        // and setup goes on either way.
        while (counter > 0 && audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            counter--;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }

        // Saves the rate and buffer size actually used, which may differ from the requested ones,
        // so the analytics user properties match.
        Settings2.getInstance().setSampleRate(sr);
        Settings2.getInstance().setBufferSize(buffSize);
        AnalyticsHelper.getInstance().updateUserProperties();
        String message = "Audio initialized after: " + counter + " SR:" + sr + " Size:" + buffSize;
    }

    /**
     * Loads the MP3 encoder library, then either the NEON or the non-NEON builds of the synth and
     * engine libraries. This must run before any native method here is called.
     */
    public static void preloadLibraries() {
        System.loadLibrary("mp3lame");

        if (HasNEON()) {
            System.loadLibrary("fluidsynthn");
            System.loadLibrary("songtiveenginesln");
        } else {
            System.loadLibrary("fluidsynth");
            System.loadLibrary("songtiveenginesl");
        }
    }

    /**
     * Finds the item with the largest start offset not above pos and reports it. Items before
     * currentStartPos play last and hold the largest offsets, so they are searched first,
     * downward; only if none fits are items from the end down to currentStartPos searched. With
     * starts [8, 0, 4], step 1 and pos 5, index 0 fails (8 > 5), so index 2 wins (4 <= 5).
     */
    private void setPositionByTicks(float pos) {
        if (_itemStarts == null) {
            Log.e("", "_itemStarts is null");
            return;
        }

        boolean found = false;
        if (currentStartPos > 0 && _itemStarts.length > 1) {
            for (int i = currentStartPos - 1; i >= 0; i--) {
                if (_itemStarts[i] <= pos) {
                    setInternalCurrentItemPosition(i);
                    found = true;
                    break;
                }
            }
        }

        if (!found) {
            for (int i = _itemStarts.length - 1; i >= currentStartPos; i--) {
                if (_itemStarts[i] <= pos) {
                    setInternalCurrentItemPosition(i);
                    break;
                }
            }
        }
    }

     /**
      * Copies a raw resource into dest in 32 KB chunks. If dest can't be opened nothing is
      * written, and if the copy fails partway the partial file is deleted; either way prepare then
      * sees a length of 0 and throws.
      */
     void CopyRaw(Context context, int source, File dest) {
        try {
            // createNewFile returns false when the file already exists, so the old copy is deleted
            // and a fresh empty file is made.
            if (!dest.createNewFile()) {
                dest.delete();
                dest.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        InputStream inputStream = context.getResources().openRawResource(source);

        FileOutputStream out;
        try {
            out = new FileOutputStream(dest);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            AnalyticsHelper.getInstance().logError("FluidSynth:FileOutputStream", e, false);
            closeQuietly(inputStream);
            return;
        }
        byte[] buffer = new byte[32 * 1024];
        long copied = 0;
        int read = 0;

        try {
            while ((read = inputStream.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, read);
                copied += read;
            }
            String message = "Close Stream: " + read + " " + copied;
            inputStream.close();
            out.flush();
            out.close();
        } catch (Exception e) {
            String error = "Error" + e.getMessage();
            AnalyticsHelper.getInstance().logError("FluidSynth:CopyRaw", e, false);
            closeQuietly(inputStream);
            closeQuietly(out);
            dest.delete();
        }
    }

    /**
     * Closes c and ignores any IOException; it is used only on error paths, after the copy has
     * already failed.
     */
    private static void closeQuietly(Closeable c) {
        try {
            c.close();
        } catch (IOException e) {
        }
    }

    /**
     * Switches to the device's recommended sample rate and buffer size and rebuilds the engine. It
     * returns false and changes nothing when the rate already matches, and true after a rebuild.
     */
    public boolean InitHighPerformanceMode(Context context) {
        int newSR = AudioHelper.getRecommendedSampleRate(context);
        if (newSR == sr) return false;
        sr = newSR;
        this.buffSize = AudioHelper.getRecommendedBufferSize(sr, context);
        ReInitSL(context);
        return true;
    }

    /**
     * Without NEON it uses 11025 Hz, a buffer of 128 and low-performance mode. Otherwise it uses
     * 22050 Hz on fewer than 3 cores, or 44100 Hz, with the recommended buffer for that rate. It
     * then rebuilds the engine.
     */
    public void InitNormalMode(Context context) {

        if (!HasNEON()) {
            sr = 11025;
            buffSize = 128;
            isLowPerformance = true;
        } else {

            if (AudioHelper.getCpuCount() < 3) {
                sr = 22050;
            } else {
                sr = 44100;
            }

            buffSize = AudioHelper.getRecommendedBufferSize(this.sr, context);
        }

        ReInitSL(context);
    }

    /**
     * Stops the track, resets and frees the live synth and zeroes its handle, so a second call
     * does nothing; the export synth is left as it is.
     */
    public void destroy() {
        if (_synthInstance != 0) {
            stopTrack();
            Reset(_synthInstance);
            Destroy(_synthInstance);
            _synthInstance = 0;
        }
    }

    /**
     * Renders a recording to an MP3 in the cache directory and returns its path, or null when
     * writing the MIDI file throws IOException. It writes the recording as MIDI to tr2.mid, plays
     * it once on the export synth, generates raw PCM into a temp file and encodes that to MP3. On
     * both paths the finally block deletes the player and the MIDI and PCM files, then resets the
     * export synth.
     */
    public String exportMp3(PianoRecordItemDto pianoRecordItem, String filename) {
        File tr2 = null;
        String tmp1 = null;
        String outFile;
        try {
                tr2 = new File(_context.getCacheDir(), "tr2.mid");
                FileOutputStream outputStream = new FileOutputStream(tr2);

                MidiMaker writer = new MidiMaker(outputStream);
                writer.writeRecord(pianoRecordItem);

                if (_exportSynthInstance == 0) {
                    // Math.max keeps the export rate at 44100 Hz or higher, so a live rate of
                    // 11025 still exports at 44100; mode 3 is passed where the live engine uses 0.
                    _exportSynthInstance = EngineInit(sf, Math.max(sr, 44100), buffSize, 4, _cores, 3);
                }
                _midiExportPlayerInstance = CreateMidiPlayer(_exportSynthInstance, tr2.toString());
                MidiPlayerPlay(_midiExportPlayerInstance, 1);
                tmp1 = _context.getCacheDir() + "/temp_file.pcm";
                outFile = _context.getCacheDir() + "/" + filename;
                String message;
                message = "Generate to Temp: " + tmp1;
                MidiPlayerGeneratePCM(_midiExportPlayerInstance, tmp1);
                message = "Generate MP3: " + outFile + " from pcm: " + new File(tmp1).length();
                MidiPlayerEncodeMP3(_midiExportPlayerInstance, tmp1, outFile);
            return outFile;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (_midiExportPlayerInstance != 0) {
                DeleteMidiPlayer(_exportSynthInstance, _midiExportPlayerInstance);
                _midiExportPlayerInstance = 0;
            }

            if (tr2 != null && tr2.exists()) {
                tr2.delete();
            }

            if (tmp1 != null) {
                File tmp = new File(tmp1);
                if (tmp.exists()) {
                    tmp.delete();
                }
            }

            // Resetting rather than destroying keeps the export synth allocated for the next
            // export.
            Reset(_exportSynthInstance);
        }

        return null;
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    /**
     * Plays from the first item.
     */
    public synchronized void loadTracks(Track track) {
        loadTracks(track, 0);
    }

    public void noteOff(int channel, int key) {
        NoteOff(_synthInstance, channel, key);
    }

    public void noteOn(int channel, int key, int velocity) {

        NoteOn(_synthInstance, channel, key, velocity);
    }

    /**
     * Closes the polling gate first, then pauses output: on the SL path the native engine is
     * paused, otherwise the AudioTrack is stopped and its queued data flushed.
     */
    public void pausePlayer() {
        pauseLock.reset();
        if (_hasSlSupport) {
            Play(_synthInstance, false);
        } else if (audioTrack != null) {
            int currentState = audioTrack.getState();
            if (currentState == AudioTrack.STATE_INITIALIZED) {
                audioTrack.stop();
            }
            audioTrack.flush();
        }
    }

    /**
     * Plays every note of the formula together as a single item of length 1 in a track at tempo
     * 90, replacing whatever track was loaded.
     */
    public void playFormula(int[] formula, int octave, boolean playOnce) {
        Track track = new Track(90, 4);
        track.setPlayOnce(playOnce);
        track.addItem(formula, octave, 1);
        loadTracks(track);
    }

    public void playFormulaArpeggio(int[] formula, int tempo, int octave, boolean playOnce) {
        Track track = new Track(tempo, 4);
        track.setPlayOnce(playOnce);

        // Each note becomes its own one-beat item in that octave, played in order.
        for (int i = 0; i < formula.length; i++) {
            track.addItem(new int[] {formula[i]}, octave, 1);
        }

        loadTracks(track);
    }

    /**
     * Keeps the bank at instruments.sf2 in app files storage, copying it from the raw resource
     * when it is missing, unreadable or not BANK_SIZE bytes, and throws if it is still empty. It
     * then sets up audio: the SL path calls InitNormalMode, which builds the engine; otherwise,
     * when _cores is 1, it drops to 11025 Hz through ChangeSampleRate.
     */
    public void prepare(Context context, int soundfont) {
        String filesPath = context.getFilesDir().getAbsolutePath();
        File sf = new File(filesPath, "instruments.sf2");
        this.sf = sf.getAbsolutePath();

        String message = "Preparing bank: " + this.sf + " " + sf.exists() + " " + sf.canRead() +
                " " + (sf.length() == BANK_SIZE);

        if (!sf.exists() || !sf.canRead() || sf.length() != BANK_SIZE) {
            CopyRaw(context, soundfont, sf);
        }

        // A failed copy deletes the file, and length() of a missing file is 0, so both an empty
        // copy and a failed copy end here.
        if (sf.length() == 0) {
            throw new RuntimeException("Bank is empty");
        }

        if (_hasSlSupport) {
            InitNormalMode(context);
        } else {
            if (_cores == 1) {
                isLowPerformance = true;
                sr = 11025;
                ChangeSampleRate(_synthInstance, sr);
            }
        }

        Settings2.getInstance().setSampleRate(sr);
        Settings2.getInstance().setBufferSize(buffSize);
        AnalyticsHelper.getInstance().updateUserProperties();
        message = "SF: " + this.sf + " SR:" + sr + " SL:" + _hasSlSupport + " Buff:" + buffSize;
    }

    /**
     * Resets the live synth under the same lock that loadTracks and stopTrack use.
     */
    public synchronized void reset() {
        Reset(_synthInstance);
    }

    /**
     * With track set to null, the polling thread skips position updates, while the native player
     * keeps running.
     */
    public void resetTrack() {
        track = null;
    }

    /**
     * Restarts output, then opens the polling gate; the AudioTrack is played only if it finished
     * initializing.
     */
    public void resumePlayer() {
        if (_hasSlSupport) {
            Play(_synthInstance, true);
        } else {
            if (audioTrack != null) {
                int currentState = audioTrack.getState();
                if (currentState == AudioTrack.STATE_INITIALIZED) {
                    audioTrack.play();
                }
            }
        }
        pauseLock.set();
    }

    public void selectInstrument(int channel, int bank, int instrument) {
        SelectInstrument(_synthInstance, channel, bank, instrument);
    }

    /**
     * Seeks the player to the item's offset instead of storing the index; the reported position
     * changes later, when the polling thread reads the new ticks. Indices at or past the item
     * count are ignored.
     */
    public synchronized void setCurrentItemPosition(int currentItemPosition) {
        if (_midiPlayerInstance != 0 && _itemStarts != null && _itemStarts.length > currentItemPosition) {
            SetTicks(_midiPlayerInstance, _itemStarts[currentItemPosition]);
        }
    }

    /**
     * Stores and reports newPosition only when it differs, so the listener hears each change once
     * even though the polling thread calls this every cycle.
     */
    public void setInternalCurrentItemPosition(int newPosition) {
        if (this.currentItemPosition != newPosition) {
            String message = "New position: " + newPosition;
            this.currentItemPosition = newPosition;
            if (positionChangedListener != null) {
                positionChangedListener.onTrackItemPositionChanged(newPosition);
            }
        }
    }

    public void setTempo(int tempo){
        this.measure = 480;
    }

    /**
     * Stores the context and SL flag, sets _cores to 1, prepares the bank and engine, and sleeps
     * for two seconds before starting the threads. The gate starts closed, so nothing is polled
     * until loadTracks or resumePlayer opens it. Neither thread is a daemon.
     */
    public void start(Context context, int soundfont, boolean slSupport) {

        _context = context;
        _hasSlSupport = slSupport;
        _cores = 1;
        setTempo(90);
        prepare(context, soundfont);
        pauseLock.reset();
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (!_hasSlSupport) {
            createAudioTrack();

            // On the AudioTrack path this thread calls ProcessOld; when that call returns, it
            // stops and releases the AudioTrack.
            _main = new Thread() {
                public void run() {
                    // setThreadPriority sets the Linux scheduling priority for audio work, while
                    // setPriority below only sets the Java priority.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
                    String message = "Buffer Size: " + buffSize;

                    ProcessOld(_synthInstance);

                    if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                        audioTrack.stop();
                    }

                    audioTrack.release();
                }
            };

            _main.setPriority(Thread.MAX_PRIORITY);
            _main.setDaemon(false);
            _main.start();
        }

        // polls the player position and reports the current track item
        _musicThread = new Thread() {
            public void run() {
                while (isRunning) {
                    // Waits outside the lock, so stopTrack, loadTracks and pausePlayer can still
                    // run while this thread is blocked.
                    pauseLock.waitOne();
                    synchronized (FluidSynth.this) {
                    if (_midiPlayerInstance != 0 && track != null) {
                        float sec = GetTicks(_midiPlayerInstance);
                        // Reported ticks keep growing across loops, so the remainder maps them
                        // back into one pass. If the total duration is 0 the float remainder is NaN, no
                        // comparison in setPositionByTicks holds, and the position stays
                        // unchanged.
                        sec = sec % start;
                        // A status of 2 frees the player through stopTrack, which also closes the
                        // gate, and continue skips the sleep so the loop goes straight back to
                        // waitOne.
                        if (GetStatus(_midiPlayerInstance) == 2) {
                            stopTrack();
                            continue;
                        }

                        setPositionByTicks(sec);
                    }
                    }

                    try {
                        // Polls every 100 ms, or every 200 ms in low-performance mode; an
                        // interrupt ends the thread.
                        Thread.sleep(isLowPerformance ? 200 : 100);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
        };

        _musicThread.setDaemon(false);
        _musicThread.start();
    }

    /**
     * Frees the native player and closes the polling gate. When no player exists it does nothing,
     * so repeated calls have no effect.
     */
    public synchronized void stopTrack() {
        if (_midiPlayerInstance != 0) {
            pauseLock.reset();
            DeleteMidiPlayer(_synthInstance, _midiPlayerInstance);
            _midiPlayerInstance = 0;
        }
    }

    /**
     * Replaces the current track with one that starts at item step: it stops the old player,
     * writes the track from step onward to tr2.mid, creates a player, rebuilds the offsets,
     * reports step as the position and starts playback. Play-once tracks get a loop count of 1,
     * others -1. If writing the MIDI file fails, it returns with the gate open and no player.
     */
    public synchronized void loadTracks(Track track, int step) {
        currentStartPos = step;
        start = 0;
        stopTrack();
        // The polling thread may pass the gate now, but it then blocks on the lock until this
        // method returns, by which time the player and offsets are in place.
        pauseLock.set();
        this.track = track;
        setTempo(track.getTempo());
        try {
            File tr2 = new File(_context.getCacheDir(), "tr2.mid");
            FileOutputStream outputStream = new FileOutputStream(tr2);

            MidiMaker writer = new MidiMaker(outputStream);
            // The MIDI begins at item currentStartPos, so tick 0 of the player is the start of
            // that item.
            writer.writeTrackFrom(track, currentStartPos);

            _midiPlayerInstance = CreateMidiPlayer(_synthInstance, tr2.toString());
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // Offsets are in the same units as GetTicks and run in playback order. The MIDI starts at
        // currentStartPos, so items from there to the end come first and the items before it are
        // appended after. For example, durations 4, 4, 4 with step 1 give starts [8, 0, 4] and
        // a total start of 12.
        this._itemStarts = new float[track.size()];

        for (int i = currentStartPos; i < _itemStarts.length; i++) {
            addItemStart(i);
        }

        if (currentStartPos > 0) {
            for (int i = 0; i < currentStartPos; i++) {
                addItemStart(i);
            }
        }

        // Forces a mismatch so the listener is told about the start item even when it equals the
        // previous position.
        this.currentItemPosition = -1;
        // here raise selection change
        setInternalCurrentItemPosition(currentStartPos);
        String message = "Start player, duration: " + start;
        MidiPlayerPlay(_midiPlayerInstance, track.isPlayOnce() ? 1 : -1);
    }
}
