/*
 * Stores a music library in one SQLite database named "library" at schema version 5, and serves it
 * through several store interfaces from one shared helper. Chords and scales are kept as rows
 * whose note positions are text such as "0,2b,4b,6bb". formatIntervals writes that text and
 * parseIntervals reads it back, and the objects are then rebuilt through ChordService and
 * ScaleService. Deleting a chord or scale only sets its deleted flag, so the "active" queries
 * filter on that flag while the "all" queries and the counts do not. Recordings are stored as
 * JSON, and detail reads fall back to an older bare note-list format when the JSON has no name.
 */
package com.solnelin.pianocompanionengine.services;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solnelin.pianocompanionengine.dto.PianoRecordItemDto;
import com.solnelin.pianocompanionengine.dto.RecordNoteDto;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.UUID;

public class LibraryDbHelper extends SQLiteOpenHelper implements RecordStore, IntArrayParser, RecordItemStore, ItemStore {
    /**
     * Shared helper returned by getInstance; it is created on the first call and never reset
     * afterwards.
     */
    private static LibraryDbHelper instance;

    private LibraryDbHelper(Context context) {
        // SQLiteOpenHelper compares this version with the stored one to choose between onCreate
        // and onUpgrade; a higher value sends existing databases through onUpgrade with their old
        // version.
        super(context, "library", null, 5);
    }

    /**
     * Synchronized so two threads cannot both see null and build two helpers; later calls return
     * the first helper, whatever Context they pass.
     */
    public static synchronized LibraryDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LibraryDbHelper(context);
        }
        return instance;
    }

    /**
     * Summary form for list views: no notes are decoded, so the cursor needs only the record_id,
     * record_name and record_date columns.
     */
    private PianoRecordItemDto readRecordSummary(Cursor cursor) {
        return toRecordItem(cursor, true);
    }


    /**
     * Full form: the cursor also needs record_data, since the notes come from the stored JSON.
     */
    private PianoRecordItemDto readRecordDetail(Cursor cursor) {
        return toRecordItem(cursor, false);
    }

    /**
     * Reads a space-separated list of integers, e.g. "1 3 5" gives [1, 3, 5], and null gives null.
     * Tokens must be separated by single spaces and be valid integers, because an empty or
     * non-numeric token makes Integer.valueOf throw NumberFormatException.
     */
    private int[] parseIntArray2(String serializedScaleDegrees) {

        if (serializedScaleDegrees == null) {
            return null;
        }

        String[] scaleDegreesString = serializedScaleDegrees.trim().split(" ");
        int[] scaleDegrees = new int[scaleDegreesString.length];
        for (int i = 0; i < scaleDegrees.length; i++) {
            scaleDegrees[i] = Integer.valueOf(scaleDegreesString[i]);
        }
        return scaleDegrees;
    }

    /**
     * Decodes the older record format, where record_data holds only a JSON array of notes rather
     * than a whole PianoRecordItemDto. The anonymous TypeToken subclass carries the generic
     * element type, so the JSON helper can build RecordNoteDto elements.
     */
    private LinkedList<RecordNoteDto> parseRecordNotes(String json) {
        Type type = new TypeToken<LinkedList<RecordNoteDto>>() {
        }.getType();
        LinkedList<RecordNoteDto> notes = (LinkedList<RecordNoteDto>) JsonUtils.fromJson(json, type);
        return notes;
    }

    @Override
    public ArrayList<Scale> getActiveItems() {
        ArrayList<Scale> scales = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        // Returns only scales whose flag is 0, sorted by name; soft-deleted rows stay in the
        // table.
        Cursor c = db.query("scales", null, "scale_isdeleted=?", new String[]{"0"}, null, null, "scale_name");
        // moveToFirst is false on an empty result, so the list stays empty instead of reading a
        // missing row.
        if (c.moveToFirst()) {
            do {
                int id = c.getInt(c.getColumnIndex("scale_id"));
                Scale s = readScale(c, id);
                scales.add(s);
            } while (c.moveToNext());
        }
        c.close();
        return scales;
    }

    @Override
    public ArrayList<PianoRecordItemDto> getAllRecordItems() {
        ArrayList<PianoRecordItemDto> arrayList = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Only three columns are fetched, so rows must go through the summary reader; the detail
        // reader would look up record_data, which is absent from this cursor. The newest ids come
        // first.
        Cursor c = db.query("records", new String[]{"record_id", "record_name", "record_date"}, null, null, null, null, "record_id DESC");
        if (c.moveToFirst()) {
            do {
                PianoRecordItemDto item = readRecordSummary(c);
                int id = c.getInt(c.getColumnIndex("record_id"));
                item.setId(id);
                arrayList.add(item);
            } while (c.moveToNext());
        }
        c.close();
        return arrayList;
    }

    @Override
    public int getItemCount() {
        // Counts every row of scales, soft-deleted ones included, so the result can exceed
        // getActiveItems().size().
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "scales");
    }

    @Override
    public ArrayList<Chord> loadItems() {
        ArrayList<Chord> chords = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        // Sorted by the length column, which holds the number of note positions, so smaller chords
        // come first.
        Cursor c = db.query("chords", null, "isdeleted=?", new String[]{"0"}, null, null, "length");
        if (c.moveToFirst()) {
            do {
                Chord ch = readChord(c);
                int id = c.getInt(c.getColumnIndex("id"));
                // The row id doubles as the chord's position; saveItem and deleteItem use
                // getPosition to find the row again.
                ch.setPosition(id);
                chords.add(ch);
            } while (c.moveToNext());
        }
        c.close();
        return chords;
    }

    @Override
    public ArrayList<Chord> getAllItems2() {
        ArrayList<Chord> chords = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        // Same as loadItems but without the isdeleted filter, so soft-deleted chords are included.
        Cursor c = db.query("chords", null, null, null, null, null, "length");
        if (c.moveToFirst()) {
            do {
                Chord ch = readChord(c);
                int id = c.getInt(c.getColumnIndex("id"));
                ch.setPosition(id);
                chords.add(ch);
            } while (c.moveToNext());
        }
        c.close();
        return chords;
    }

    @Override
    public int getItemCount2() {
        // Counts all chord rows, soft-deleted ones included.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "chords");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Runs only for a fresh database; IF NOT EXISTS keeps it harmless when a table is already
        // there. This class writes isdeleted as 0 or 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS chords(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name TEXT(50)," +
                "full_name TEXT(250)," +
                "length INTEGER," +
                "intervals TEXT(250)," +
                "chord_group INTEGER," +
                "chord_uuid TEXT," +
                "isdeleted INTEGER)");

        // Server ids are unique with ON CONFLICT IGNORE, so a row with a duplicate server id is
        // skipped rather than raising an error.
        db.execSQL("CREATE TABLE IF NOT EXISTS fingerings(" +
                "inc INTEGER PRIMARY KEY AUTOINCREMENT," +
                "fingering_l TEXT(250)," +
                "fingering_r TEXT(250)," +
                "f_user_favourite INTEGER," +
                "f_favourites INTEGER," +
                "f_server_id TEXT(250) UNIQUE ON CONFLICT IGNORE," +
                "f_scale_id INTEGER," +
                "f_device_id TEXT(250)," +
                "f_semitone INTEGER," +
                "f_created_at TEXT(250))");


        // record_data holds the JSON of a whole PianoRecordItemDto, or a bare note array in older
        // rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS records(record_id INTEGER PRIMARY KEY AUTOINCREMENT,record_name TEXT(50),record_data TEXT,record_date TEXT(250))");

        // scale_intervals uses the same comma-separated format as chords.intervals.
        db.execSQL("CREATE TABLE IF NOT EXISTS scales(scale_id INTEGER PRIMARY KEY AUTOINCREMENT,scale_name TEXT(50),scale_length INTEGER,scale_intervals TEXT(250),scale_uuid TEXT,scale_isdeleted INTEGER)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each case creates the tables that were missing in that old version; for example, a
        // version 2 database gets records and scales. No case falls through, and IF NOT EXISTS
        // keeps repeated creation harmless.
        switch (oldVersion) {
            case 1:
                db.execSQL("CREATE TABLE IF NOT EXISTS fingerings(inc INTEGER PRIMARY KEY AUTOINCREMENT,fingering_l TEXT(250),fingering_r TEXT(250),f_user_favourite INTEGER,f_favourites INTEGER,f_server_id TEXT(250) UNIQUE ON CONFLICT IGNORE,f_scale_id INTEGER,f_device_id TEXT(250),f_semitone INTEGER,f_created_at TEXT(250))");
                db.execSQL("CREATE TABLE IF NOT EXISTS records(record_id INTEGER PRIMARY KEY AUTOINCREMENT,record_name TEXT(50),record_data TEXT,record_date TEXT(250))");
                db.execSQL("CREATE TABLE IF NOT EXISTS scales(scale_id INTEGER PRIMARY KEY AUTOINCREMENT,scale_name TEXT(50),scale_length INTEGER,scale_intervals TEXT(250),scale_uuid TEXT,scale_isdeleted INTEGER)");
                break;
            case 2:
                db.execSQL("CREATE TABLE IF NOT EXISTS records(record_id INTEGER PRIMARY KEY AUTOINCREMENT,record_name TEXT(50),record_data TEXT,record_date TEXT(250))");
                db.execSQL("CREATE TABLE IF NOT EXISTS scales(scale_id INTEGER PRIMARY KEY AUTOINCREMENT,scale_name TEXT(50),scale_length INTEGER,scale_intervals TEXT(250),scale_uuid TEXT,scale_isdeleted INTEGER)");
                break;
            case 3:
                db.execSQL("CREATE TABLE IF NOT EXISTS scales(scale_id INTEGER PRIMARY KEY AUTOINCREMENT,scale_name TEXT(50),scale_length INTEGER,scale_intervals TEXT(250),scale_uuid TEXT,scale_isdeleted INTEGER)");
                break;
            case 4:
                break;
            // Any old version outside 1 to 4 returns here and skips the chord rewrite below.
            default:
                return;
        }


        // Reached only for old versions 1 to 4. It rewrites the intervals of the chord row whose
        // id is ChordService's diminished seventh index, using the format parseIntervals reads.
        ContentValues contentValues = new ContentValues();
        contentValues.put("intervals", "0,2b,4b,6bb");
        db.update("chords", contentValues, "id = ?", new String[]{String.valueOf(ChordService.CONSTANTS.getDiminishedSeventhIndex())});
    }

    @Override
    public void deleteRecordItem(int id) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("records", "record_id = ?", new String[]{String.valueOf(id)});
    }

    @Override
    public Scale getItem(int id) {
        SQLiteDatabase db = getReadableDatabase();
        Scale scale = null;
        Cursor cursor = db.query("scales", new String[]{"scale_id", "scale_name", "scale_length", "scale_intervals", "scale_uuid"}, "scale_id=?", new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // The id argument is passed on rather than read again from the row, and the where
                // clause makes it equal to scale_id.
                scale = readScale(cursor, id);
            }
            cursor.close();
        }
        return scale;
    }


    /**
     * With hideData true, the notes and the last constructor argument stay null. Otherwise the
     * row's JSON is first read as a whole PianoRecordItemDto. If that throws or yields no name,
     * the same text is read as a plain note list, and name, id and date come from the columns.
     */
    private PianoRecordItemDto toRecordItem(Cursor c, boolean hideData) {
        PianoRecordItemDto result;
        if (hideData) {
            result = new PianoRecordItemDto(c.getString(c.getColumnIndex("record_name")), c.getInt(c.getColumnIndex("record_id")), null, c.getString(c.getColumnIndex("record_date")), null);
        } else {
            String json = c.getString(c.getColumnIndex("record_data"));
            try {
                PianoRecordItemDto recordItem = JsonUtils.fromJson(json, PianoRecordItemDto.class);
                // A null name marks JSON that did not come from a full item, so it is treated as
                // the older format.
                if (recordItem.getName() != null) {
                    return recordItem;
                }
                // Thrown only to jump into the fallback branch below.
                throw new Exception("Old format");
            } catch (Exception ex) {
                ex.printStackTrace();
                // No further fallback exists; an exception thrown here leaves the catch block and
                // reaches the caller.
                LinkedList<RecordNoteDto> notes = parseRecordNotes(json);
                result = new PianoRecordItemDto(c.getString(c.getColumnIndex("record_name")), c.getInt(c.getColumnIndex("record_id")), notes.toArray(new RecordNoteDto[notes.size()]), c.getString(c.getColumnIndex("record_date")), null);

            }
        }
        return result;
    }

    @Override
    public int saveItem(Chord chord) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", chord.getBaseName());
        values.put("full_name", chord.getSymbol());
        values.put("length", chord.getNotePositions().length);
        values.put("intervals", formatIntervals(chord.getNotePositions()));
        values.put("chord_group", chordGroupToCode(chord.getGroup()));
        return db.update("chords", values, "id = ?", new String[]{String.valueOf(chord.getPosition())});
    }

    /**
     * Inverse of chordGroupToCode; codes not listed, such as 1 or the -1 written for an unknown
     * group, read back as null.
     */
    private ChordGroup chordGroupFromCode(int value) {
        switch (value) {
            case 0:
                return ChordGroup.CommonChords;
            case 2:
                return ChordGroup.Ninths;
            case 3:
                return ChordGroup.Elevenths;
            case 4:
                return ChordGroup.Thirteenths;
            case 8:
                return ChordGroup.Sevenths;
            case 16:
                return ChordGroup.SecondaryDominant;
            case 32:
                return ChordGroup.SecondaryLeadingTone;
            case 64:
                return ChordGroup.Other;
        }
        return null;
    }

    @Override
    public ArrayList<Scale> getAllItems() {
        ArrayList<Scale> scales = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        // Includes soft-deleted scales, unlike getActiveItems.
        Cursor c = db.query("scales", null, null, null, null, null, "scale_name");
        if (c.moveToFirst()) {
            do {
                int id = c.getInt(c.getColumnIndex("scale_id"));
                Scale s = readScale(c, id);
                scales.add(s);
            } while (c.moveToNext());
        }
        c.close();
        return scales;
    }

    @Override
    public void saveAllItems(ArrayList<Scale> items) {
        SQLiteDatabase db = getWritableDatabase();
        // One ContentValues object is reused; each pass overwrites the keys that fillScaleValues
        // puts.
        ContentValues values = new ContentValues();
        db.beginTransaction();
        try {
            for (int i = 0; i < items.size(); i++) {
                fillScaleValues(values, items.get(i), items.get(i).getScaleId());
                db.insert("scales", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Joins each position's value and accidental symbol with commas, with no trailing comma; an
     * empty array gives "". For example, values 0, 2 and 4 with symbols a, b and c give
     * "0a,2b,4c". parseIntervals takes the number from the digits of each token alone, so a symbol
     * must contain no digits for the value to read back the same.
     */
    public static String formatIntervals(AccidentalPosition[] intervals) {
        String r = "";
        for (int i = 0; i < intervals.length; i++) {
            r += intervals[i].getValue() + NoteNameFormatter.getAccidentalSymbol(intervals[i].getAccidental());
            if (i != intervals.length - 1) {
                r += ",";
            }
        }
        return r;
    }

    /**
     * Splits on commas, skips blank tokens, and reads the accidental from the whole token and the
     * number from its digits alone. For "0,2b,4b,6bb", the token "2b" yields number 2 and whatever
     * accidental NoteNameFormatter.parseAccidental finds in "2b". The digits are joined, so "1b2"
     * would give 12.
     */
    public static AccidentalPosition[] parseIntervals(String intervalsString) {
        String[] tokens = intervalsString.trim().split(",");
        ArrayList<AccidentalPosition> val = new ArrayList<>();
        for (int i = 0; i < tokens.length; i++) {
            String token = tokens[i].trim();
            if (token.length() == 0) {
                continue;
            }
            Accidental accidental = NoteNameFormatter.parseAccidental(token);
            int number;
            // Removes every run of non-digits, so a minus sign is dropped too: "-3" gives 3.
            String numberStr = token.replaceAll("[^0-9]+", "");
            try {
                number = Integer.parseInt(numberStr);
                val.add(new AccidentalPosition(number, accidental));
            } catch (NumberFormatException nfe) {
                // tokens without a number are skipped
            }
        }
        return val.toArray(new AccidentalPosition[val.size()]);
    }

    @Override
    public void saveRecordItem(PianoRecordItemDto recordItem) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        // The whole item, notes included, is stored as JSON; name and date are also copied to
        // their own columns so list queries can skip the JSON.
        String json = JsonUtils.toJson(recordItem);

        if (recordItem.getId() != null) {
            values.put("record_id", recordItem.getId());
        }
        values.put("record_name", recordItem.getName());
        values.put("record_date", recordItem.getDate());
        values.put("record_data", json);
        db.insert("records", null, values);

    }

    @Override
    public int indexOfUuid(UUID uuid) {
        SQLiteDatabase db = getReadableDatabase();
        int id = -1;
        Cursor cursor = db.query("scales", new String[]{"scale_id"}, "scale_uuid=?", new String[]{uuid.toString()}, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                id = cursor.getInt(cursor.getColumnIndex("scale_id"));
            }
            cursor.close();
        }
        return id;
    }

    /**
     * Unboxes each element in list order.
     */
    private int[] toIntArray(ArrayList<Integer> list) {
        int[] ret = new int[list.size()];
        int i = 0;
        for (Integer e : list)
            ret[i++] = e;
        return ret;
    }

    @Override
    public PianoRecordItemDto getRecordItem(int id) {
        SQLiteDatabase db = getReadableDatabase();
        PianoRecordItemDto item = null;
        Cursor cursor = db.query("records", new String[]{"record_id", "record_name", "record_data", "record_date"}, "record_id=?", new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                item = readRecordDetail(cursor);
            }
            cursor.close();
        }
        return item;
    }

    @Override
    public int saveItem(Scale scale) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("scale_name", scale.getName());
        values.put("scale_length", scale.getNotesWithAccidentals().length);
        values.put("scale_intervals", formatIntervals(scale.getNotesWithAccidentals()));
        return db.update("scales", values, "scale_id = ?", new String[]{String.valueOf(scale.getScaleId())});
    }

    @Override
    public void saveAllItems2(ArrayList<Chord> items) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        db.beginTransaction();
        try {
            for (int i = 0; i < items.size(); i++) {
                fillChordValues(values, items.get(i), items.get(i).getPosition());
                db.insert("chords", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int[] parseIntArray(String intervalsString) {
        String[] tokens = intervalsString.trim().split("(?!^)");
        ArrayList<Integer> val = new ArrayList<>();
        for (int i = 0; i < tokens.length; i++) {
            int number;
            try {
                number = Integer.valueOf(tokens[i]);
                if (number >= 1 && number < 6) {
                    val.add(number);
                }
            } catch (NumberFormatException nfe) {
                // non-digit characters are skipped
            }
        }
        return toIntArray(val);
    }

    @Override
    public void saveItemAt(Chord chord, Integer position) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        fillChordValues(values, chord, position);
        db.insert("chords", null, values);
    }

    /**
     * Writes every chord column but puts id only when a position is given, and resets isdeleted to
     * 0 so the chord counts as active. It returns the same values object it was given.
     */
    private ContentValues fillChordValues(ContentValues values, Chord chord, Integer position) {
        if (position != null) values.put("id", position);
        values.put("name", chord.getBaseName());
        values.put("full_name", chord.getSymbol());
        values.put("length", chord.getNotePositions().length);
        values.put("intervals", formatIntervals(chord.getNotePositions()));
        values.put("chord_group", chordGroupToCode(chord.getGroup()));
        values.put("chord_uuid", chord.getUuid() == null ? null : String.valueOf(chord.getUuid()));
        values.put("isdeleted", 0);
        return values;
    }

    @Override
    public int getPosition(UUID uuid) {
        SQLiteDatabase db = getReadableDatabase();
        int id = -1;
        Cursor cursor = db.query("chords", new String[]{"id"}, "chord_uuid=?", new String[]{uuid.toString()}, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                id = cursor.getInt(cursor.getColumnIndex("id"));
            }
            cursor.close();
        }
        return id;
    }

    /**
     * Needs the name, full_name, intervals, chord_group and chord_uuid columns; the id is not read
     * here, so callers set the position themselves.
     */
    private Chord readChord(Cursor c) {
        Chord ch = ChordService.CONSTANTS.createChord(c.getString(c.getColumnIndex("name")),
                c.getString(c.getColumnIndex("full_name")),
                parseIntervals(c.getString(c.getColumnIndex("intervals"))),
                chordGroupFromCode(c.getInt(c.getColumnIndex("chord_group"))));
        // A null chord_uuid column leaves the chord's uuid as createChord set it.
        if (c.getString(c.getColumnIndex("chord_uuid")) != null) {
            ch.setUuid(UUID.fromString(c.getString(c.getColumnIndex("chord_uuid"))));
        }
        return ch;
    }

    /**
     * Soft delete: the row stays and isdeleted becomes 1. loadItems then hides it, but
     * getAllItems2 still returns it.
     */
    @Override
    public void deleteItem(Chord item) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isdeleted", 1);
        db.update("chords", values, "id = ?", new String[]{String.valueOf(item.getPosition())});
    }

    @Override
    public void saveItemAt(Scale scale, Integer position) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        fillScaleValues(values, scale, position);
        db.insert("scales", null, values);
    }

    /**
     * Puts scale_id only when a position is given, stores the uuid as text or null, and resets
     * scale_isdeleted to 0.
     */
    private ContentValues fillScaleValues(ContentValues values, Scale scale, Integer position) {
        if (position != null) values.put("scale_id", position);
        values.put("scale_name", scale.getName());
        values.put("scale_intervals", formatIntervals(scale.getNotesWithAccidentals()));
        values.put("scale_uuid", scale.getUuid() == null ? null : String.valueOf(scale.getUuid()));
        values.put("scale_isdeleted", 0);
        return values;
    }

    /**
     * The id is passed in because callers already know it, either from the scale_id column or from
     * the query argument.
     */
    private Scale readScale(Cursor c, int id) {
        AccidentalPosition[] intervals = parseIntervals(c.getString(c.getColumnIndex("scale_intervals")));
        int[] scaleDegrees = null;
        // getColumnIndex returns -1 for a column the cursor lacks. onCreate defines no
        // scale_formula column, so for rows of that table scaleDegrees stays null and createScale
        // receives null.
        if (c.getColumnIndex("scale_formula") > -1) {
            scaleDegrees = parseIntArray2(c.getString(c.getColumnIndex("scale_formula")));
        }
        Scale scale = ScaleService.constants.createScale(c.getString(c.getColumnIndex("scale_name")), intervals, scaleDegrees);
        scale.setScaleId(id);
        if (c.getString(c.getColumnIndex("scale_uuid")) != null) {
            scale.setUuid(UUID.fromString(c.getString(c.getColumnIndex("scale_uuid"))));
        }
        return scale;
    }

    @Override
    public void deleteItem(Scale scale) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("scale_isdeleted", 1);
        db.update("scales", values, "scale_id = ?", new String[]{String.valueOf(scale.getScaleId())});
    }

    /**
     * Maps each group to its stored code; any other value, null included, gives -1, which
     * chordGroupFromCode reads back as null.
     */
    private int chordGroupToCode(ChordGroup group) {
        if (group == ChordGroup.CommonChords) {
            return 0;
        } else if (group == ChordGroup.Ninths) {
            return 2;
        } else if (group == ChordGroup.Elevenths) {
            return 3;
        } else if (group == ChordGroup.Thirteenths) {
            return 4;
        } else if (group == ChordGroup.Sevenths) {
            return 8;
        } else if (group == ChordGroup.SecondaryDominant) {
            return 16;
        } else if (group == ChordGroup.SecondaryLeadingTone) {
            return 32;
        } else if (group == ChordGroup.Other) {
            return 64;
        } else return -1;
    }
}
