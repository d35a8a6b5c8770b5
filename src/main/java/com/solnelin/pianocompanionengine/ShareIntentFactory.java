/*
 * Builds ACTION_SEND intents carrying exported files: all songs as a .pcompanion file, a recording
 * as MP3 or MIDI, and a track as MIDI; it also imports songs from a received .pcompanion file.
 * Files are written to the cache directory under fixed names, so each export overwrites the
 * previous one. Attachments use a CachedFileProvider content URI when the version check passes
 * outside demo mode, and a file URI after makeReadable otherwise.
 */
package com.solnelin.pianocompanionengine;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import com.solnelin.pianocompanionengine.dto.PianoRecordItemDto;
import com.solnelin.pianocompanionengine.sequencer.Song;
import com.solnelin.pianocompanionengine.sequencer.SongCollection;
import com.solnelin.pianocompanionengine.sequencer.SongRepository;
import com.solnelin.pianocompanionengine.sequencer.Track;
import com.solnelin.pianocompanionengine.services.MidiMaker;
import com.solnelin.utils.CachedFileProvider;
import com.solnelin.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ShareIntentFactory {
    /**
     * Created lazily by getInstance; the factory itself holds no state.
     */
    private static ShareIntentFactory instance;

    private ShareIntentFactory() {
    }

    public static ShareIntentFactory getInstance() {
        if (instance == null)
            instance = new ShareIntentFactory();
        return instance;
    }

    /**
     * Writes all songs to progression.pcompanion in the cache directory and attaches that file.
     * Returns null when there is no cache directory or the file cannot be written.
     */
    public Intent createProgressionIntent(Context context) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/octet-stream");

        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                Settings2.getInstance().getDefaultEmail()
        });

        intent.putExtra(Intent.EXTRA_SUBJECT, "progression.pcompanion");
        intent.putExtra(Intent.EXTRA_TEXT, "");

        // The songs are serialized before the cache directory is checked.
        String songData = SongRepository.serializeSongs();
        if (context.getCacheDir() == null)
            return null;
        String fullPath = context.getCacheDir().getAbsolutePath() + "/progression.pcompanion";
        File saved = new File(fullPath);

        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(saved);
            // getBytes uses the platform default charset, the same one buf.toString uses on
            // import.
            stream.write(songData.getBytes());
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }

        // The content URI ends in the same file name that was just written in the cache directory.
        if (VersionCheck.isGingerbreadOrNewer() && !Settings2.isDemoMode())
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://" + CachedFileProvider.getAuthority() + "/progression.pcompanion"));
        else {
            UiUtils.INSTANCE.makeReadable(saved);

            Uri uri = Uri.fromFile(saved);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }

        return intent;
    }

    public boolean importFromIntent(Intent intent, boolean append, Context context) {
        Uri data = intent.getData();
        // The path can be null; the display name queried below gives a second way to recognize the
        // file.
        String path = FileUtils.getPath(context, data);

        Cursor cursor = context.getContentResolver().query(data,
                null, null, null, null);

        String displayName = null;
        if (cursor != null) {
            try {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0 && cursor.moveToFirst())
                    displayName = cursor.getString(nameIndex);
            } finally {
                cursor.close();
            }
        }

        // The file is read only when a valid path ends in ".pcompanion" or the display name does;
        // otherwise the method returns false without opening it.
        if ((path != null && FileUtils.isValidPath(path) && path.endsWith(".pcompanion")) || (displayName != null && displayName.endsWith(".pcompanion"))) {

            InputStream stream = null;
            try {
                stream = context.getContentResolver().openInputStream(data);
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] buffer = new byte[2048];
                int readCount;
                // Copies the stream in 2048-byte chunks until read returns -1.
                while ((readCount = stream.read(buffer)) != -1) {
                    buf.write(buffer, 0, readCount);
                }

                importSongData(context, buf.toString(), append);

                return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return false;
    }

    private void importSongData(Context context, String songData, boolean append) {
        SongCollection newCollection = new SongCollection();
        // With append true, the current songs are kept and the imported ones appended. With
        // false, only the imported songs remain.
        if (append) {
            for (Song song : SongRepository.getSongCollection().getItems()) {
                newCollection.add(song);
            }
        }

        SongCollection collection = SongRepository.parseSongs(songData);

        for (Song song : collection.getItems()) {
            newCollection.add(song);
        }
        SongRepository.setSongCollection(newCollection);
        // Saving uses the application context.
        SongRepository.saveSongs(context.getApplicationContext());
    }

    public Intent createMelodyIntent(PianoRecordItemDto record) {

        // The MP3 is exported under the same file name that pathExt gives the content URI.
        String path = AppServices.getInstance().getSynthPlayer().exportMp3(record, "pianocompanion_melody.mp3");
        String pathExt = "/pianocompanion_melody.mp3";

        return buildMailIntent(false, path, record.getName(), pathExt);
    }

    public Intent createTrackIntent(Context context, Track track) {
        String fullPath = context.getCacheDir().getAbsolutePath();

        String path = fullPath + "/pianocompanion_melody.mid";
        String pathExt = "/pianocompanion_melody.mid";

        Intent intent = buildMailIntent(true, path, "Progression", pathExt);
        // A file that cannot be opened gives a null intent.
        MidiMaker mm = openMidiWriter(path);
        if (mm != null) {
            mm.writeTrack(track);
            return intent;
        }
        return null;
    }

    public Intent createRecordIntent(Context context, PianoRecordItemDto record) {
        String fullPath = context.getCacheDir().getAbsolutePath();
        String pathExt = "/pianocompanion_melody.mid";
        String path = fullPath + pathExt;

        Intent intent = buildMailIntent(true, path, record.getName(), pathExt);
        MidiMaker mm = openMidiWriter(path);
        if (mm != null) {
            try {
                mm.writeRecord(record);
            } catch (IOException e) {
                // A write failure returns null instead of an intent with an incomplete file.
                return null;
            }
            return intent;
        }
        return null;
    }

    private Intent buildMailIntent(boolean isMidi, String path, String subject, String attachmentPath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(isMidi ? "audio/midi" : "audio/mp3");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                Settings2.getInstance().getDefaultEmail()
        });

        // The subject gets " - Piano Companion" appended to the given name.
        intent.putExtra(Intent.EXTRA_SUBJECT, subject + " - Piano Companion");
        intent.putExtra(Intent.EXTRA_TEXT, "The file is generated with Piano Companion: http://www.app.example");

        File saved = new File(path);
        try {
            // Failures from makeReadable are ignored, and the intent is built regardless.
            UiUtils.INSTANCE.makeReadable(saved);
        } catch (Exception e) {
        }

        if (VersionCheck.isGingerbreadOrNewer() && !Settings2.isDemoMode())
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://" + CachedFileProvider.getAuthority() + attachmentPath));
        else {
            Uri uri = Uri.fromFile(saved);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        return intent;
    }

    private MidiMaker openMidiWriter(String path) {
        try {
            return new MidiMaker(new FileOutputStream(path));
        } catch (FileNotFoundException e) {
            // A missing or unwritable path is logged and returns null, which the callers turn into
            // a null intent.
            Log.e("", e.getMessage());
            return null;
        }
    }
}
