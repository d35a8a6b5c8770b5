package com.solnelin.pianocompanionengine.services;

import com.solnelin.pianocompanionengine.dto.AccidentalPositionDto;
import com.solnelin.utils.ArrayJoiner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NoteNameFormatter {
    /**
     * Rebuilt by every setNotation call and shared by all callers.
     */
    private static String[] sharpNames, flatNames, noteNames;

    private static final String[] englishNames = new String[]{"C", "D", "E", "F", "G", "A", "B"};
    private static final String[] numberNames = new String[]{"1", "2", "3", "4", "5", "6", "7"};
    private static final String[] chineseNames = new String[]{"一", "二", "三", "四", "五", "六", "七"};
    private static final String[] koreanNames = new String[]{"도", "레", "미", "파", "솔", "라", "시"};
    private static final String[] italianNames = new String[]{"Do", "Re", "Mi", "Fa", "Sol", "La", "Si"};
    private static final String[] frenchNames = new String[]{"Do", "Ré", "Mi", "Fa", "Sol", "La", "Si"};
    private static final String[] russianNames = new String[]{"До", "Ре", "Ми", "Фа", "Соль", "Ля", "Си"};
    private static final String[] germanNames = new String[]{"C", "D", "E", "F", "G", "A", "H"};
    private static final String[] germanFlatNames = new String[]{"Ces", "Des", "Es", "Fes", "Ges", "As", "B"};
    private static final String[] germanSharpNames = new String[]{"Cis", "Dis", "Eis", "Fis", "Gis", "Ais", "His"};

    private static final String[] japaneseNames = new String[]{"ハ", "ニ", "ホ", "ヘ", "ト", "イ", "ロ"};

    /**
     * Twelve entries indexed by semitone, unlike the seven-entry diatonic tables.
     */
    private static final String[] swaraNames = new String[]{"Sa", "re", "Re", "ga", "Ga", "Ma", "Má", "Pa", "dha", "Dha", "ni", "Ni"};

    /**
     * Must stay sorted ascending for binarySearch. The index is the diatonic degree.
     */
    private static final int[] majorScaleOffsets = new int[]{0, 2, 4, 5, 7, 9, 11};
    /**
     * Steps by 7 semitones mod 12.
     */
    private static final int[] sharpCircleOrder = new int[]{0, 7, 2, 9, 4, 11, 6, 1, 8, 3, 10, 5};

    //semitone offset applied when naming swara positions
    public static int transposition = 0;

    private static String[] currentNames;
    private static NotationLanguage notation = NotationLanguage.English;
    private static boolean useAlternateAccidentals = false;
    static String[] intervalNames;

    /**
     * The same cycle as sharpCircleOrder rotated by three: flatCircleOrder[i] ==
     * sharpCircleOrder[(i + 3) % 12].
     */
    private static final int[] flatCircleOrder = new int[]{9, 4, 11, 6, 1, 8, 3, 10, 5, 0, 7, 2};

    static {
        Arrays.asList(new Accidental[]{Accidental.Default, Accidental.Sharp, Accidental.DoubleSharp, Accidental.TripleSharp});
        Arrays.asList(new Accidental[]{Accidental.Default, Accidental.Flat, Accidental.DoubleFlat, Accidental.TripleFlat});

        // Must run in the static block so currentNames, flatNames, sharpNames and noteNames exist
        // before any lookup.
        setNotation(NotationLanguage.English);

        //use unisson as a start
        intervalNames = new String[]{
                "U", //unission
                "m2", //minor 2nd
                "M2", //major 2nd
                "m3",
                "M3",
                "P4", //perfect 4th
                "TT",  //tri tone
                "P5", //perfect 5th
                "m6",
                "M6",
                "m7",
                "M7",
                "P8", //8th
                "m9",
                "M9", //9th
                "m10",
                "M10",
                "P11", //11th
                "TT8", //tri-tone (8)
                "P12", //12th or 5th +8
                "m13",
                "M13",
                "m14",
                "M14",
                "P15", //15th or 8th +8
                "m16",
                "M16",
                "m17",
                "M17"
        };
    }

    /**
     * Formats accidental position for UI.
     *
     * @param position position
     * @param format   format
     * @return display value
     */
    public static String formatPosition(AccidentalPosition position, int format) {
        switch (format) {
            case 0:
                return getStepName(position);
            case 1:
                int pitch = position.getPitch();
                // e.g. pitch 3 with transposition 2 gives (12 + 3 + 10) % 12 = 1, "re". The index
                // stays non-negative only while 24 + pitch - transposition >= 0.
                return swaraNames[(12 + pitch + (12 - transposition)) % 12];
            default:
                // Only formats 0 and 1 are accepted.
                throw new IllegalArgumentException("Invalid type: " + format);
        }
    }

    /**
     * Gets the flat name, or the only name when the note has no flat name
     *
     * @param semitone semitone
     * @return note name
     */
    public static String getFlatName(int semitone) {
        // A negative semitone gives a negative index and throws. Black keys hold "sharp/flat",
        // e.g. 13 gives "C#/Db" in English and returns "Db".
        int value = semitone % 12;
        String[] names = noteNames[value].split("/");
        if (names.length > 1) {
            return names[1];
        } else {
            return names[0];
        }
    }

    /**
     * Gets the sharp name
     *
     * @param semitone semitone
     * @return note name
     */
    public static String getSharpName(int semitone) {
        int value = semitone % 12;
        // White keys have no slash, so their single name comes back.
        String[] names = noteNames[value].split("/");
        return names[0];
    }

    /**
     * User for displaying a suffix if it's a special scale format
     *
     * @param computerScale computer scale
     * @return note names
     */
    public static String getScaleSuffix(int computerScale) {
        switch (computerScale) {
            case 0:
                return "";
            case 1:
                // Only format 1 adds a suffix, and it lists all twelve swara names.
                return ": " + ArrayJoiner.join(swaraNames, ", ");
            default:
                return "";
        }

    }

    /**
     * Finds the semitone among the major scale offsets.
     *
     * @param value semitone value between 0 and 11
     * @return index of the scale degree, or a negative value if it's between scale degrees.
     */
    public static int findScaleIndex(int value) {
        // A value that is absent returns -(insertion point) - 1, e.g. 1 gives -2 and 6 gives -5.
        return Arrays.binarySearch(majorScaleOffsets, value);
    }

    /**
     * Absolute value of the scale index search result.
     *
     * @param value in semitones
     */
    public static int getScaleDistance(int value) {
        // e.g. 0 gives 0, 1 gives 2, 6 gives 5.
        return Math.abs(findScaleIndex(value));
    }

    /**
     * Sets the transposition used for swara names
     *
     * @param value semitone number
     */
    public static void setTransposition(int value) {
        transposition = value;
    }

    /**
     * Finds the scale degree next to the note in the direction of the accidental.
     *
     * @param semitone    semitone
     * @param accidentals accidental type
     * @return scale index, negative when there is none or the accidental is neither sharp nor flat.
     */
    public static int findScaleDegree(int semitone, Accidental accidentals) {
        int index = -1;
        switch (accidentals) {
            case Sharp:
                // e.g. semitone 6 looks for 5 and gets index 3.
                index = Arrays.binarySearch(majorScaleOffsets, semitone - 1);
                break;
            case Flat:
                // No octave wrap: semitone 11 looks for 12 and gets a negative result. Accidentals
                // other than Sharp and Flat leave -1.
                index = Arrays.binarySearch(majorScaleOffsets, semitone + 1);
                break;
        }
        ;

        return index;

    }

    /**
     * Returns if accidental value is flat type.
     *
     * @param accidental accidental
     * @return true when flat
     */
    public static boolean isFlat(Accidental accidental){
        return accidental == Accidental.Flat ||
                accidental == Accidental.DoubleFlat ||
                accidental == Accidental.TripleFlat ||
                accidental == Accidental.QuadrupleFlat;
    }

    /**
     * Returns if accidental value is sharp type.
     *
     * @param accidental accidental
     * @return true when sharp
     */
    public static boolean isSharp(Accidental accidental){
        return accidental == Accidental.Sharp ||
                accidental == Accidental.DoubleSharp ||
                accidental == Accidental.TripleSharp ||
                accidental == Accidental.QuadrupleSharp;
    }

    /**
     * Formats the name of semitone for display.
     *
     * @param semitone semitone
     * @return display name
     */
    public static String formatSemitoneName(Semitone semitone){
        return getSemitoneName(semitone).replace("bb", "bb").replace("b", "b").replace("x", "x").replace("#", "#");
    }

    /**
     * Return semitone name.
     *
     * @param semitone semitone
     * @return also return correct flat accidental for the current notation
     */
    public static String getSemitoneName(Semitone semitone) {
        return getSemitoneNameWithLength(semitone, -1);
    }

    /**
     * Returns accidental symbol.
     *
     * @param accidental accidental
     * @return name
     */
    public static String getAccidentalSymbol(Accidental accidental){
        switch (accidental){
            case Flat:
                return "b";
            case DoubleFlat:
                return "bb";
            case TripleFlat:
                return "bbb";
            case Sharp:
                return "#";
            case DoubleSharp:
                return "##";
            case TripleSharp:
                return "#x";
            default:
                return "";
        }
    }

    /**
     * Return semitone name.
     *
     * @param semitone semitone
     * @param length   -1 for the full name, otherwise the name without accidental is cut to two characters
     * @return also return correct flat accidental for the current notation
     */
    public static String getSemitoneNameWithLength(Semitone semitone, int length) {
        // Only white-key notes have a name here: e.g. note 61 gives 1, which is not a degree, so
        // null comes back.
        int index = NoteNameFormatter.findScaleIndex(semitone.getNote() % 12);
        if (index < 0) {
            return null;
        }
        String output = currentNames[index];
        if (length > -1){
            // Any length above -1 cuts the name to two characters, e.g. "Sol" becomes "So". Every
            // accidental case below rebuilds the output from full names instead.
            int charsToTake = Math.min(output.length(), 2);
            output = output.substring(0, charsToTake);
        }

        if (semitone.getAccidental() != null && semitone.getAccidental() != Accidental.Default) {
            switch (semitone.getAccidental()) {
                case Flat:
                    output = flatNames[index];
                    break;
                case Sharp:
                    output = sharpNames[index];
                    break;
                case DoubleFlat:
                    if (useAlternateAccidentals) {
                        // With German or Japanese, the doubled names add one sign to the single
                        // flat or sharp name. Otherwise signs go after the plain name, e.g. "Dbb"
                        // or "Dx".
                        output = flatNames[index] + "b";
                    } else {
                        output = currentNames[index] + "bb";
                    }
                    break;
                case DoubleSharp:
                    if (useAlternateAccidentals) {
                        output = sharpNames[index] + "#";
                    } else {
                        output = currentNames[index] + "x";
                    }

                    break;
                case TripleFlat:
                    if (useAlternateAccidentals) {
                        output = flatNames[index] + "bb";
                    } else {
                        output = currentNames[index] + "bbb";
                    }
                    break;
                case TripleSharp:
                    if (useAlternateAccidentals) {
                        output = sharpNames[index] + "x";
                    } else {
                        output = currentNames[index] + "x#";
                    }
                    break;
                case QuadrupleFlat:
                    output = currentNames[index] + "bbbb";
                    break;
                case QuadrupleSharp:
                    output = currentNames[index] + "xx";
                    break;
                default:
                    // Natural lands here and throws.
                    throw new RuntimeException("Invalid accidental type: " + semitone.getAccidental());
            }

        }
        return output;
    }

    /**
     * Returns correct interval name e.g. M2, P5 etc.
     *
     * @param position discete position
     * @return interval name
     */
    public static String getIntervalName(AccidentalPosition position) {
        if (position.getAccidental() == Accidental.Sharp) {
            // e.g. value 3 with Sharp gives "A4"; values are shown 1-based.
            return "A" + (position.getValue() + 1);
        }

        if (position.getAccidental() == Accidental.DoubleFlat) {
            return "d" + (position.getValue() + 1);
        }

        int semitones = new AccidentalPosition(position.getValue(), position.getAccidental()).getPitch();
        // intervalNames covers pitches 0 to 28; anything larger gives null.
        if (intervalNames.length <= semitones) {
            return null;
        }
        return intervalNames[semitones];
    }

    /**
     * Gets a step name
     *
     * @param position discete position
     * @return step name
     */
    public static String getStepName(AccidentalPosition position) {
        // Maps -7..-1 onto 6 positions back, e.g. -1 gives 6 and 9 gives 2. Values below -7 stay
        // negative and throw.
        int value = (position.getValue() + 7) % 7;
        if (position.getAccidental() == Accidental.Default) {
            return currentNames[value];
        } else if (position.getAccidental() == Accidental.Flat) {
            return flatNames[value];
        } else if (position.getAccidental() == Accidental.Sharp) {
            return sharpNames[value];
        } else {
            // Natural and quadruple accidentals throw inside getAccidentalString.
            return currentNames[value] + getAccidentalString(position.getAccidental());
        }
    }

    /**
     * Gets position offset to corresponding semitone
     *
     * @param accidental accidental
     * @return offset
     */
    public static int getAccidentalOffset(Accidental accidental) {
        // A null accidental counts as no offset.
        if (accidental == null) {
            return 0;
        }

        switch (accidental) {
            case Sharp:
                return 1;
            case Flat:
                return -1;
            case DoubleFlat:
                return -2;
            case DoubleSharp:
                return 2;
            case TripleFlat:
                return -3;
            case Default:
                return 0;
            case TripleSharp:
                return 3;
            default:
                // Natural and the quadruple accidentals throw here, although accidentalFromOffset
                // accepts ±4.
                throw new RuntimeException("Invalid type:" + accidental);
        }
    }

    /**
     * Gets semitone value of a scale degree
     *
     * @param degree      diatonic degree
     * @param accidentals accidental
     * @return semitone value
     */
    public static int getSemitoneValue(int degree, Accidental accidentals) {
        // degree / 7 is already integer division. A negative degree makes degree % 7 negative and
        // throws, so degree must be >= 0. e.g. degree 9 with Flat gives 12 + 4 - 1 = 15.
        int oct = (int) Math.floor(degree / majorScaleOffsets.length);
        return oct * 12 + majorScaleOffsets[degree % 7] + getAccidentalOffset(accidentals);
    }

    /**
     * Sets the notation for names
     *
     * @param notation english, russian, etc
     */
    public static void setNotation(NotationLanguage notation) {
        NoteNameFormatter.notation = notation;
        // A null notation throws from the switch. The default case fires for any constant not
        // listed.
        switch (notation) {
            case English:
                currentNames = englishNames;
                break;
            case German:
                currentNames = germanNames;
                break;
            case Japanese:
                currentNames = japaneseNames;
                break;
            case French:
                currentNames = frenchNames;
                break;
            case Russian:
                currentNames = russianNames;
                break;
            case Italian:
                currentNames = italianNames;
                break;
            case Korean:
                currentNames = koreanNames;
                break;
            case Chinese:
                currentNames = chineseNames;
                break;
            case Numbers:
                currentNames = numberNames;
                break;
            default:
                throw new RuntimeException("Unsupported notation: " + notation);
        }

        // Must come after currentNames is chosen, because buildAccidentalNames reads it.
        switch (notation){
            case German:
                useAlternateAccidentals = true;
                flatNames = germanFlatNames;
                sharpNames = germanSharpNames;
                currentNames = germanNames;
                break;
            case Japanese:
                useAlternateAccidentals = true;
                // Japanese signs are placed before the name; the default case places "#" and "b"
                // after it.
                buildAccidentalNames(currentNames, "嬰", "変", true);
                break;
            default:
                useAlternateAccidentals = false;
                buildAccidentalNames(currentNames, "#", "b", false);
        }

        // Built last, because it reads the accidental names set just above.
        noteNames = new String[12];
        for (int i = 0; i < 7; i++) {
            noteNames[majorScaleOffsets[i]] = currentNames[i];
        }

        // Black keys join the sharp of the degree below with the flat of the degree above, e.g.
        // English index 1 gives "C#/Db" and German gives "Cis/Des".
        noteNames[1] = sharpNames[0] + "/" + flatNames[1];
        noteNames[3] = sharpNames[1] + "/" + flatNames[2];
        noteNames[6] = sharpNames[3] + "/" + flatNames[4];
        noteNames[8] = sharpNames[4] + "/" + flatNames[5];
        noteNames[10] = sharpNames[5] + "/" + flatNames[6];
    }

    /**
     * Gets note name based on provided accidental
     *
     * @param note        note
     * @param accidentals accidental
     * @return name
     */
    public static String getNoteNameForAccidental(int note, Accidental accidentals) {
        switch (accidentals) {
            case Sharp:
                return getSharpName(note);
            case Flat:
                return getFlatName(note);
            default:
                // Every accidental except Sharp and Flat, including Default, gives an empty
                // string.
                return "";
        }
    }

    /**
     * Gets the names of the diatonic notes in the given notation
     *
     * @param language language
     * @return note names
     */
    public static String getScaleNames(NotationLanguage language) {
        // Checked before setNotation so a null language never reaches the switch.
        if (language == null){
            return "";
        }

        // Swaps the shared notation for the length of the call and puts the previous one back;
        // other callers see the temporary one meanwhile.
        NotationLanguage prev = NoteNameFormatter.notation;
        setNotation(language);
        String result = ArrayJoiner.join(getNoteNames(new int[]{0, 2, 4, 5, 7, 9, 11}), ", ");
        setNotation(prev);
        return result;
    }

    /**
     * Convertes to accidental dto
     *
     * @param position position
     * @return dto
     */
    public static AccidentalPositionDto toAccidentalDto(AccidentalPosition position){
        AccidentalPositionDto dto = new AccidentalPositionDto();
        // Each accidental maps to its own power of two. Default, QuadrupleFlat and QuadrupleSharp
        // all give 0.
        switch (position.getAccidental()){
            case TripleFlat:
                dto.accidental = 0x20;
                break;
            case TripleSharp:
                dto.accidental = 0x40;
                break;
            case DoubleFlat:
                dto.accidental = 0x08;
                break;
            case DoubleSharp:
                dto.accidental = 0x10;
                break;
            case Sharp:
                dto.accidental = 0x01;
                break;
            case Flat:
                dto.accidental = 0x02;
                break;
            case Natural:
                dto.accidental = 0x04;
                break;
            default:
                dto.accidental = 0x00;
                break;
        }

        dto.value = position.getValue();
        return dto;
    }

    /**
     * Transposes from a diatonic note by delta steps
     *
     * @param sharp    whether to use sharp or flat
     * @param semitone source note
     * @param delta    delta between notes
     * @return new note
     */
    public static Semitone transposeSemitone(Boolean sharp, Semitone semitone, int delta) {
        int[] current;
        int index;
        // A null Boolean throws on unboxing.
        if (sharp) {
            current = sharpCircleOrder;
        } else {
            current = flatCircleOrder;
        }

        // The position is always looked up in sharpCircleOrder, whichever table was chosen. A
        // value missing from it leaves index 12.
        for (index = 0; index < current.length && sharpCircleOrder[index] != semitone.getValue(); index++) {
        }

        // delta counts steps around the cycle, e.g. value 0 with delta 1 in the sharp table gives
        // 7.
        int targetIndex = index + delta;
        // Only one wrap is applied, so delta must stay within -12..12. e.g. value 0 with delta -1
        // gives index 11, value 5.
        if (targetIndex < 0) {
            targetIndex += 12;
        }

        if (targetIndex > 11) {
            targetIndex -= 12;
        }

        // Values above 11 throw here, before current[targetIndex] is read.
        if (semitone.getValue() > current.length-1){
            throw new IllegalArgumentException("Incorrect index: " + semitone + ", " + sharp + ", " + delta);
        }

        // The result always carries Accidental.Sharp, even when the flat table was used.
        return Semitone.Companion.resolveNote(current[targetIndex], Accidental.Sharp);
    }

    /**
     * Inverse of getAccidentalOffset, but it also accepts ±4 for the quadruple accidentals.
     */
    public static Accidental accidentalFromOffset(int offset) {
        Accidental accidental;
        switch (offset) {
            case 0:
                accidental = Accidental.Default;
                break;
            case -1:
                accidental = Accidental.Flat;
                break;
            case -2:
                accidental = Accidental.DoubleFlat;
                break;
            case -3:
                accidental = Accidental.TripleFlat;
                break;
            case -4:
                accidental = Accidental.QuadrupleFlat;
                break;
            case 1:
                accidental = Accidental.Sharp;
                break;
            case 2:
                accidental = Accidental.DoubleSharp;
                break;
            case 3:
                accidental = Accidental.TripleSharp;
                break;
            case 4:
                accidental = Accidental.QuadrupleSharp;
                break;
            default:
                throw new RuntimeException("Invalid type:" + offset);
        }

        return accidental;
    }

    /**
     * Gets the accidental between two semitones
     *
     * @param semitone1 source semitone
     * @param semitone2 target semitone
     * @param delta     delta between notes
     * @param desc whether the delta is descending
     * @return accidental between notes
     */
    public static Accidental getAccidentalBetween(Semitone semitone1, Semitone semitone2, int delta, boolean desc) {
        int int1 = semitone1.getValue();
        int int2 = semitone2.getValue();

        if (desc) {
            delta = -delta;
        }

        // e.g. values 2 and 1 with delta 2 give 2 - 1 = 1, Sharp.
        int difference = delta - (int1 - int2);
        // Folded by 12 only once: a 12 becomes 0, but a 20 becomes 8 and makes
        // accidentalFromOffset throw.
        if (difference > 3) {
            difference = difference - 12;
        }

        if (difference < -3) {
            difference = difference + 12;
        }

        return accidentalFromOffset(difference);
    }

    /**
     * Gets combined value
     *
     * @param accidental             source
     * @param additionalAccidentals to add
     * @return result
     */
    public static Accidental addAccidentals(Accidental accidental, Accidental additionalAccidentals) {

        // The sum must fall within -3..3, e.g. Sharp plus DoubleSharp gives TripleSharp, and
        // DoubleSharp plus DoubleSharp (4) throws.
        int offset = getAccidentalOffset(accidental) + getAccidentalOffset(additionalAccidentals);
        Accidental result;
        switch (offset) {
            case 0:
                result = Accidental.Default;
                break;
            case 1:
                result = Accidental.Sharp;
                break;
            case 2:
                result = Accidental.DoubleSharp;
                break;
            case 3:
                result = Accidental.TripleSharp;
                break;
            case -1:
                result = Accidental.Flat;
                break;
            case -2:
                result = Accidental.DoubleFlat;
                break;
            case -3:
                result = Accidental.TripleFlat;
                break;
            default:
                throw new RuntimeException("Invalid add: " + accidental + " " + additionalAccidentals + " " + offset);
        }

        return result;
    }

    /**
     * Gets all the note names.
     *
     * @param values semitoen values
     * @return note names
     */
    public static String[] getNoteNames(int[] values) {
        String[] names = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // A negative value stays negative after % 12.
            int note = values[i] % 12;
            names[i] = Semitone.Companion.resolveNote(note, Accidental.Sharp).getName();
        }

        return names;
    }

    /**
     * Gets accidental string.
     *
     * @param accidental accidental
     * @return string
     */
    public static String getAccidentalString(Accidental accidental) {
        // This differs from getAccidentalSymbol: DoubleSharp is "x" here and "##" there, and
        // Natural or quadruple accidentals throw here instead of giving "".
        switch (accidental) {
            case Sharp:
                return "#";
            case Flat:
                return "b";
            case DoubleFlat:
                return "bb";
            case DoubleSharp:
                return "x";
            case Default:
                return "";
            case TripleFlat:
                return "bbb";
            case TripleSharp:
                return "#x";
            default:
                throw new RuntimeException("Invalid type: " + accidental);
        }
    }

    /**
     * Returns names for all semitones
     *
     * @return names
     */
    public static String[] getAllSemitoneNames() {
        List<String> names = new ArrayList<>();
        for (Semitone semitone : Semitone.Companion.getNotesWithSharps()) {
            names.add(semitone.getName());
        }

        return names.toArray(new String[Semitone.Companion.getNotesWithSharps().length]);
    }

    /**
     * Creates semitone names for basic diatonic note names.
     *
     * @param sharpSign       sharp indicator
     * @param flatSign        flat indicator
     * @param isPrefixSurfix whether sign is before or after
     */
    private static void buildAccidentalNames(String[] baseNames, String sharpSign, String flatSign,  boolean isPrefixSurfix) {
        // Fresh arrays are built each call, replacing the shared ones.
        flatNames = new String[7];
        sharpNames = new String[7];

        for (int i = 0; i < 7; i++) {
            // When true, the sign goes before the base name; otherwise it goes after, e.g. "C#".
            if (isPrefixSurfix){
                flatNames[i] = flatSign + baseNames[i];
                sharpNames[i] = sharpSign + baseNames[i];
            } else {
                flatNames[i] = baseNames[i] + flatSign;
                sharpNames[i] = baseNames[i] + sharpSign;
            }
        }
    }

    /**
     * Parses accidental string
     *
     * @param notation notation string
     * @return Accidental
     */
    public static Accidental parseAccidental(String notation) {
        // Longer patterns are tested before shorter ones, so "bbb" is not read as "bb" and "#x" is
        // not read as "x". Any lowercase b wins before any sharp test, and a null string throws.
        return notation.contains("bbb") ? Accidental.TripleFlat :
                notation.contains("bb") ? Accidental.DoubleFlat :
                notation.contains("b") ? Accidental.Flat :
                        notation.contains("###") || notation.contains("#x") ? Accidental.TripleSharp :
                                notation.contains("##") || notation.contains("x") ? Accidental.DoubleSharp :
                                        notation.contains("#") ? Accidental.Sharp : Accidental.Default;
    }

    /**
     * Formats positions
     *
     * @param positions array of positions
     * @param separator      separator
     * @return formatted string
     */
    public static String formatPositions(AccidentalPosition[] positions, String separator){
        // An empty array gives "". The separator only goes between items, e.g. values 2 Flat and 4
        // Default with ", " give "3b, 5".
        String result = "";
        for (int i = 0; i < positions.length; i++) {
            AccidentalPosition position = positions[i];
            //we're converting back to a viewer-friendly format for display
            result += (position.getValue() + 1) + NoteNameFormatter.getAccidentalSymbol(position.getAccidental());
            if (i != positions.length-1){
                result += separator;
            }
        }

        return result;
    }

    // Does nothing.
    public static void reserved(boolean value) {
    }
}
