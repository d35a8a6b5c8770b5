/*
 * Builds the scale catalogue by appending a fixed list of Scale objects to a list the caller
 * supplies. loadScales is the public entry point and runs the two package-private fillers in a set
 * order: addScaleEntries appends ids 1 to 502, then addScales appends ids 503 to 1027, so a list
 * that starts empty ends in ascending id order. Each Scale gets an id, a display name, an int
 * array of degree values, an array of AccidentalPosition pairs and, for the ten entries whose
 * names end in a down-pointing triangle, ScaleDirection.Descending. The class keeps no fields; the
 * list passed in is only appended to, never cleared or read.
 */
package com.solnelin.pianocompanionengine.services;

import java.util.ArrayList;

/**
 * Final class with only static members and no fields, so there is nothing to configure or reset
 * between loads. It declares no constructor, so Java supplies a public no-argument one. Creating
 * an instance changes nothing, because every method here works only on the list argument it is
 * given.
 */
public final class ScaleCatalog {
    /**
     * Appends the full catalogue to scales in two batches and returns nothing; the caller keeps
     * ownership of the list. Elements already in the list stay in place and the new ones follow
     * them, so calling this twice on one list yields two copies of every id. A null list makes the
     * first add inside addScaleEntries throw NullPointerException before anything is appended.
     * With an empty list the ids run from 1 to 1027 without gaps, so each scale sits at index id
     * minus one: id 503, Pien chih, lands at index 502.
     */
    public static final void loadScales(ArrayList<Scale> scales) {
        // Runs first because it holds ids 1 to 502. Swapping the two calls would still append all
        // 1027 scales, but ids 503 to 1027 would come before id 1, and the id-minus-one index rule
        // for a list that starts empty would no longer hold.
        addScaleEntries(scales);
        // Appends the remaining 525 scales, ids 503 to 1027, after the first batch, so the list
        // grows by 1027 elements across both calls.
        addScales(scales);
    }

    // Each entry: id, name, scale degrees, accidentals (degree index and sign) and, for descending forms, the direction.
    static final void addScaleEntries(ArrayList<Scale> out) {
        // addScaleEntries appends 502 scales as one straight run of add calls, with no branching,
        // validation or sorting; the ids are hand-written and rise by one per call from 1.
        // Acoustic uses the seven-value degree array 0 to 6, where each position holds its own
        // index, so the Sharp at position 3 and the Flat at position 6 fall on degree values 3 and
        // 6. Every add allocates a new int array and a new accidental array, so no two Scale
        // objects built here share an array instance.
        out.add(new Scale(1, "Acoustic", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Sharp), new AccidentalPosition(6, Accidental.Flat)}));
        // Eight positions over seven distinct values, because degree 1 appears twice. The flags at
        // positions 1, 3 and 7 land on the first copy of degree 1, on degree 2 and on degree 6;
        // position 2, the second copy of degree 1, carries no flag. This entry fits reading the
        // first AccidentalPosition argument as a position in the degree array: 7 can only be a
        // position here, since the largest degree value present is 6.
        out.add(new Scale(2, "Adonai Malakh", new int[]{0, 1, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat)}));
        // With the identity array 0 to 6, every position equals its degree, so the flags at 2, 5
        // and 6 sit on degrees 2, 5 and 6. Ids 93, 445 and 515 carry exactly this degree and flag
        // data under other names, so only the id and the name tell these Scale objects apart.
        out.add(new Scale(3, "Aeolian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        // Identity array again, so the two Sharp flags land on degrees 1 and 3. The Accidental
        // constant is chosen per position rather than per scale; this entry uses only Sharp, the
        // one before it only Flat, and several later entries mix the two.
        out.add(new Scale(4, "Aeolian Harmonic", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Sharp), new AccidentalPosition(3, Accidental.Sharp)}));
        // Flags degrees 5 and 6 on the identity array. Ids 176, 279, 387 and 428 repeat these two
        // flags on the same seven-value array.
        out.add(new Scale(5, "Aeolian Major", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        // Five degrees with 1 and 5 left out, so positions and degree values part ways after
        // position 0: position 1 holds degree 2 and position 4 holds degree 6. The Flat flags at
        // positions 1 and 4 therefore fall on degrees 2 and 6, not on degree values 1 and 4.
        out.add(new Scale(6, "Aeolian Pentatonic", new int[]{0, 2, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(7, "Aeolian b1", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Sharp), new AccidentalPosition(3, Accidental.Sharp),
                new AccidentalPosition(4, Accidental.Sharp)}));
        // Degree 1 appears at positions 1 and 2 and is flagged at both, first as Flat and then as
        // Sharp, so one degree value carries two different accidentals in the same scale. The
        // remaining flags at positions 5, 6 and 7 fall on degrees 4, 5 and 6, and position 3
        // (degree 2) and position 4 (degree 3) stay unflagged. Ids 122 and 219 repeat this exact
        // eight-position array and five-flag list.
        out.add(new Scale(8, "Ahava Rabba", new int[]{0, 1, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Sharp),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat)}));
        // Degree 3 is left out, so positions 0 to 2 still match their degree values and the Flat
        // at position 2 falls on degree 2. Positions 3 and 4 hold degrees 4 and 5 and are
        // unflagged.
        out.add(new Scale(9, "Akebono I", new int[]{0, 1, 2, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat)}));
        // Degree 2 is skipped, so position 1 still holds degree 1 while position 4 holds degree 5.
        // The two Flats therefore land on degrees 1 and 5. Id 19 a few lines below repeats this
        // five-value array and both flags.
        out.add(new Scale(10, "Akebono II", new int[]{0, 1, 3, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        // Degree 3 appears twice, at positions 3 and 4. Only the second copy is flagged, as Sharp,
        // while position 3 stays plain. The Flats at positions 2 and 6 fall on degree 2 and on
        // degree 5, because the doubled 3 pushes every later degree one position to the right.
        out.add(new Scale(11, "Algerian", new int[]{0, 1, 2, 3, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Sharp),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(12, "Alhijaz", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        // Flags six of the seven positions and leaves only position 0 plain. Position 6 uses
        // DoubleFlat, the third Accidental constant used in this catalogue besides Flat and Sharp.
        // Ids 97, 239, 436, 967 and 999 carry the same six flags on the same identity array.
        out.add(new Scale(13, "Altered Diminished", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.DoubleFlat)}));
        // Differs from id 13 just above only at position 6, which carries Flat here instead of
        // DoubleFlat; positions 1 to 5 are Flat in both. Ids 98, 240, 507, 937 and 966 repeat this
        // all-Flat pattern on the identity array.
        out.add(new Scale(14, "Altered Dominant", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        // Sharps at positions 3 and 4 of the identity array. Ids 252 and 265 hold the same data
        // under their own names.
        out.add(new Scale(15, "Altered Lydian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Sharp), new AccidentalPosition(4, Accidental.Sharp)}));
        // Degree 4 appears at positions 4 and 5, and the later copy at position 5 is the one
        // marked Sharp. Compare id 17 below, where the doubled degree is 5 and the earlier copy is
        // the one flagged, as Flat. Ids 35 and 270 repeat this entry's data.
        out.add(new Scale(16, "Altered Mixolydian I", new int[]{0, 1, 2, 3, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(5, Accidental.Sharp)}));
        // Degree 5 appears at positions 5 and 6. The Flat sits on the earlier copy at position 5,
        // leaving position 6 plain, so position 7 still holds degree 6. Ids 36 and 271 repeat this
        // entry's data.
        out.add(new Scale(17, "Altered Mixolydian II", new int[]{0, 1, 2, 3, 4, 5, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(5, Accidental.Flat)}));
        // Degree 2 is skipped, so the only flag, a Flat at position 1, still falls on degree 1;
        // positions 2 to 4 hold degrees 3, 4 and 5.
        out.add(new Scale(18, "Altered Pentatonic", new int[]{0, 1, 3, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat)}));
        out.add(new Scale(19, "Ambassel", new int[]{0, 1, 3, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        // Six positions, 0 to 5, with no degree 6 present. The single Sharp at position 3 falls on
        // degree 3 because the array is an identity run up to 5.
        out.add(new Scale(20, "Ancient Chinese", new int[]{0, 1, 2, 3, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Sharp)}));
        // Sharps on the last three positions of a six-value identity array, so degrees 3, 4 and 5
        // are flagged and 0 to 2 stay plain. Ids 391, 836 and 1012 repeat this data. Id 238 flags
        // the same three positions on the seven-value array, so it keeps an unflagged degree 6 at
        // position 6.
        out.add(new Scale(21, "Anhemitonic Hexatonic", new int[]{0, 1, 2, 3, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Sharp), new AccidentalPosition(4, Accidental.Sharp),
                new AccidentalPosition(5, Accidental.Sharp)}));
        out.add(new Scale(22, "Arabic", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        // Passes new AccidentalPosition[0], a zero-length array rather than null, for a scale with
        // no accidentals. addScales writes the same case as new AccidentalPosition[]{}, which is
        // also an empty array, so both spellings reach the Scale constructor in the same way.
        out.add(new Scale(23, "Ararai", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[0]));
        // Six identity degrees, 0 to 5, with an empty accidental array, so no position is flagged.
        out.add(new Scale(24, "Arezzo Major Diatonic Hexachord", new int[]{0, 1, 2, 3, 4, 5}, new AccidentalPosition[0]));
        out.add(new Scale(25, "Asawari Thaat", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        // Degree 3 is missing, so position 3 holds degree 4 and position 4 holds degree 5. The
        // Sharp at position 1 falls on degree 1 and the Flat at position 4 falls on degree 5.
        out.add(new Scale(26, "Augmented Hexatonic", new int[]{0, 1, 2, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Sharp), new AccidentalPosition(4, Accidental.Flat)}));
        // Degree 5 appears twice, at positions 5 and 6. The Flats at positions 2, 4 and 5 fall on
        // degree 2, degree 4 and the first copy of degree 5; the second copy and degree 6 at
        // position 7 stay plain. Ids 94, 121, 393, 442, 1010 and 1011 repeat this array and these
        // flags.
        out.add(new Scale(27, "Auxiliary Diminished", new int[]{0, 1, 2, 3, 4, 5, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        // Degrees 1 and 4 are skipped, so position 3 holds degree 5, and that is where the only
        // Flat lands.
        out.add(new Scale(28, "Bacovia", new int[]{0, 2, 3, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Flat)}));
        // Degree 3 is skipped, so the Flats at positions 1, 2 and 4 fall on degrees 1, 2 and 5.
        out.add(new Scale(29, "Balinese Pelog", new int[]{0, 1, 2, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(30, "Banshikicho", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(31, "Bartok", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Sharp), new AccidentalPosition(6, Accidental.Flat)}));
        // Four degrees only. Position 1 holds degree 2, so the single Flat falls on degree 2, not
        // on degree 1.
        out.add(new Scale(32, "Bati", new int[]{0, 2, 3, 4},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat)}));
        // Degree 6 appears at positions 6 and 7. Only the first copy carries the Flat, so the
        // array ends with a plain degree 6 after a flagged one. Ids 101, 120, 139, 154, 281 and
        // 425 use the same data.
        out.add(new Scale(33, "Bebop Dominant", new int[]{0, 1, 2, 3, 4, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(6, Accidental.Flat)}));
        // Degree 4 is doubled at positions 4 and 5. The Flats at 1, 2, 4 and 6 land on degree 1,
        // degree 2, the first copy of degree 4 and degree 5; position 3 (degree 3), position 5 and
        // position 7 (degree 6) are plain. Id 163 repeats this data.
        out.add(new Scale(34, "Bebop Half-Diminished", new int[]{0, 1, 2, 3, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        // Same array and flag as id 16 above: a Sharp on the second copy of degree 4 at position
        // 5.
        out.add(new Scale(35, "Bebop Major I", new int[]{0, 1, 2, 3, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(5, Accidental.Sharp)}));
        // Same array and flag as id 17 above: a Flat on the first copy of degree 5 at position 5.
        out.add(new Scale(36, "Bebop Major II", new int[]{0, 1, 2, 3, 4, 5, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(5, Accidental.Flat)}));
        // Degree 2 is doubled at positions 2 and 3. The Flat at position 2 falls on its first copy
        // and the Flat at position 7 falls on degree 6, because the extra 2 moves degree 6 from
        // position 6 to position 7. Ids 104 and 406 repeat this data.
        out.add(new Scale(37, "Bebop Minor", new int[]{0, 1, 2, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(7, Accidental.Flat)}));
        out.add(new Scale(38, "Bhairavi Thaat", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(39, "Bhairav Thaat", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(40, "Bhairubahar Thaat", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat)}));
        out.add(new Scale(41, "Bilawal Thaat", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat)}));
        // Four degrees, all even values. Position 1 holds degree 2 and position 3 holds degree 6,
        // so the two Flats fall on those degrees.
        out.add(new Scale(42, "Bi Yu", new int[]{0, 2, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat)}));
        // Five degrees with 2 and 6 absent and an empty accidental array. The zero-length array
        // still has to be passed, since every constructor call in this class takes an accidental
        // array argument.
        out.add(new Scale(43, "Black Key Pentatonic", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[0]));
        // Nine positions: degrees 2 and 4 each appear twice. The Flats at 2, 5 and 8 fall on the
        // first copy of 2, the first copy of 4 and degree 6. Ids 45, 54, 55 and 454 repeat this
        // exact array and flag list.
        out.add(new Scale(44, "Blues Nine-Note", new int[]{0, 1, 2, 2, 3, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(8, Accidental.Flat)}));
        out.add(new Scale(45, "Blues Enneatonic", new int[]{0, 1, 2, 2, 3, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(8, Accidental.Flat)}));
        // Degree 1 and degree 5 are absent while 2 and 4 are doubled. The Flats at positions 1, 4
        // and 6 fall on the first copy of 2, the first copy of 4 and degree 6.
        out.add(new Scale(46, "Blues Heptatonic", new int[]{0, 2, 2, 3, 4, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        // Degree 4 is doubled at positions 3 and 4. The Flats at 1, 3 and 5 fall on degree 2, the
        // first copy of 4 and degree 6. Ids 52 and 407 repeat this data.
        out.add(new Scale(47, "Blues Hexatonic", new int[]{0, 2, 3, 4, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        // Five degrees, 0, 2, 3, 4 and 6. The Flats at positions 1, 3 and 4 fall on degrees 2, 4
        // and 6, and degree 3 at position 2 stays plain. Ids 49, 467 and 481 repeat this data.
        out.add(new Scale(48, "Blues Pentatonic", new int[]{0, 2, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(49, "Blues I", new int[]{0, 2, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)}));
        // Ascending form paired with id 51 on the next line. Degree 1 is doubled at positions 1
        // and 2, and the Sharp sits on the second copy at position 2. The three-argument
        // constructor is used, so no direction is passed for this entry.
        out.add(new Scale(50, "Blues Major \u25b2", new int[]{0, 1, 1, 2, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Sharp)}));
        // Descending form, marked by the fourth argument. The degrees run downward from 7 and stop
        // at 1 without a 0, while ascending entries start at 0. The flag position 4 equals 6 minus
        // the ascending flag position 2, but the degree under it differs: the ascending form
        // doubles degree 1 and sharpens its second copy, while this form doubles degree 2 and
        // flattens the second copy at position 4.
        out.add(new Scale(51, "Blues Major \u25bc", new int[]{7, 5, 4, 2, 2, 1},
                new AccidentalPosition[]{new AccidentalPosition(4, Accidental.Flat)}, ScaleDirection.Descending));
        // Degree 4 is doubled at positions 3 and 4. The Flats at positions 1, 3 and 5 fall on
        // degree 2, the first copy of 4 and degree 6. This is the ascending half of the pair with
        // id 53.
        out.add(new Scale(52, "Blues Minor \u25b2", new int[]{0, 2, 3, 4, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        // The degree array equals 7 followed by the ascending array of id 52 reversed without its
        // 0, so the ascending position p sits at descending position 6 minus p. The ascending
        // flags at 1, 3 and 5 map to 5, 3 and 1, which matches the list here: position 1 holds
        // degree 6, position 3 the second copy of 4 and position 5 degree 2. Both forms therefore
        // flag degrees 2, 4 and 6.
        out.add(new Scale(53, "Blues Minor \u25bc", new int[]{7, 6, 4, 4, 3, 2},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}, ScaleDirection.Descending));
        out.add(new Scale(54, "Blues Nonatonic", new int[]{0, 1, 2, 2, 3, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(8, Accidental.Flat)}));
        out.add(new Scale(55, "Blues III", new int[]{0, 1, 2, 2, 3, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(8, Accidental.Flat)}));
        // Degree 4 is doubled at positions 4 and 5. The Flats fall on degree 2 at position 2, the
        // first copy of 4 at position 4 and degree 6 at position 7.
        out.add(new Scale(56, "Blues IV", new int[]{0, 1, 2, 3, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat)}));
        // Degrees 2, 4 and 6 are each doubled and degrees 1 and 5 are absent. The Flats at
        // positions 1, 4 and 6 fall on the first copy of each doubled degree.
        out.add(new Scale(57, "Blues V", new int[]{0, 2, 2, 3, 4, 4, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        // Like id 57 but with degree 5 added at position 6, which pushes the doubled 6 to
        // positions 7 and 8. The Flats at 1, 4 and 7 again fall on the first copies of 2, 4 and 6.
        out.add(new Scale(58, "Blues VI", new int[]{0, 2, 2, 3, 4, 4, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat)}));
        // Degree 2 is doubled at positions 1 and 2, and degree 1 is absent. The Flats fall on the
        // first copy of 2 and on degree 6 at position 6.
        out.add(new Scale(59, "Bluesy R and R", new int[]{0, 2, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        // Carries the same identity array and the same Flats at positions 1 and 5 as id 61 on the
        // next line. Only the id and the name distinguish the two Scale objects.
        out.add(new Scale(60, "Byzantine Liturgical Chromatic", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(61, "Byzantine", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        // Five identity degrees, 0 to 4, so the single Flat at position 2 falls on degree 2 and no
        // degree above 4 is present.
        out.add(new Scale(62, "Chad Gadyo", new int[]{0, 1, 2, 3, 4},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat)}));
        out.add(new Scale(63, "Chiao", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        // Degrees 2 and 4 are absent, so position 3 holds degree 5 and position 4 holds degree 6.
        // Those are the two flagged degrees.
        out.add(new Scale(64, "Chaio Two", new int[]{0, 1, 3, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        // Every position except 0 is flagged. Because degrees 1 and 3 are absent, the four Flats
        // fall on degrees 2, 4, 5 and 6. Id 652 repeats this array and flag list.
        out.add(new Scale(65, "Chin", new int[]{0, 2, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        // Degree 1 is absent, so position 2 holds degree 3 and the single Sharp falls there. Id 67
        // on the next line repeats this data.
        out.add(new Scale(66, "Chinese", new int[]{0, 2, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Sharp)}));
        out.add(new Scale(67, "Ching", new int[]{0, 2, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Sharp)}));
        // Twelve positions over seven degrees, with 1, 2, 3, 5 and 6 each doubled. The Flats at 1,
        // 3, 8 and 10 fall on the first copies of 1, 2, 5 and 6, and the Sharp at 6 falls on the
        // second copy of 3. Degree 4 at position 7 appears once and is plain. This is the
        // ascending half of the pair with id 69.
        out.add(new Scale(68, "Chromatic (harmonic) \u25b2", new int[]{0, 1, 1, 2, 2, 3, 3, 4, 5, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Sharp), new AccidentalPosition(8, Accidental.Flat),
                new AccidentalPosition(10, Accidental.Flat)}));
        // Equals 7 followed by the ascending array of id 68 reversed without its 0, so ascending
        // position p appears at position 12 minus p. The ascending flags 1, 3, 8, 10 and 6 map to
        // 11, 9, 4, 2 and 6, which matches this list. Position 2 holds the second copy of 6, 4 the
        // second 5, 6 the first 3 (Sharp), 9 the second 2 and 11 the second 1.
        out.add(new Scale(69, "Chromatic (harmonic) \u25bc", new int[]{7, 6, 6, 5, 5, 4, 3, 3, 2, 2, 1, 1},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Sharp), new AccidentalPosition(9, Accidental.Flat),
                new AccidentalPosition(11, Accidental.Flat)}, ScaleDirection.Descending));
        // Twelve positions with degrees 0, 1, 3, 4 and 5 doubled; degree 2 at position 4 and
        // degree 6 at position 11 appear once. Every Sharp, at 1, 3, 6, 8 and 10, sits on the
        // second copy of a doubled degree, so each pair reads plain then sharp.
        out.add(new Scale(70, "Chromatic (melodic) \u25b2", new int[]{0, 0, 1, 1, 2, 3, 3, 4, 4, 5, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Sharp), new AccidentalPosition(3, Accidental.Sharp),
                new AccidentalPosition(6, Accidental.Sharp), new AccidentalPosition(8, Accidental.Sharp),
                new AccidentalPosition(10, Accidental.Sharp)}));
        // Not a reversal of id 70: here degrees 6, 5, 4, 2 and 1 are doubled and degree 3 appears
        // once at position 7. Every Flat, at 2, 4, 6, 9 and 11, sits on the second copy of a
        // doubled degree. The flag positions match the ascending list, but the constant is Flat
        // instead of Sharp.
        out.add(new Scale(71, "Chromatic (melodic) \u25bc", new int[]{7, 6, 6, 5, 5, 4, 4, 3, 2, 2, 1, 1},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat), new AccidentalPosition(9, Accidental.Flat),
                new AccidentalPosition(11, Accidental.Flat)}, ScaleDirection.Descending));
        // Nine positions, with degrees 1 and 5 doubled. The Flats at 1, 3, 6 and 8 fall on the
        // first copy of 1, degree 2, the first copy of 5 and degree 6. Id 73 on the next entry
        // uses this array but flags only positions 1 and 6.
        out.add(new Scale(72, "Chromatic and Diatonic Dorian mixed", new int[]{0, 1, 1, 2, 3, 4, 5, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat), new AccidentalPosition(8, Accidental.Flat)}));
        out.add(new Scale(73, "Chromatic and Permuted Diatonic Dorian mixed", new int[]{0, 1, 1, 2, 3, 4, 5, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        // Degrees 2 and 6 are absent, while 1 and 5 are doubled. The two Flats fall on the first
        // copy of each doubled degree, at positions 1 and 5. Ids 203, 341 and 438 repeat this
        // data.
        out.add(new Scale(74, "Chromatic Dorian", new int[]{0, 1, 1, 3, 4, 5, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        // Degree 3 is absent, while 2 and 5 are doubled. The Flats at positions 2 and 5 fall on
        // the first copy of each doubled degree.
        out.add(new Scale(75, "Chromatic Hypodorian", new int[]{0, 1, 2, 2, 4, 5, 5},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        // Degrees 1 and 4 are absent, while 2 and 5 are doubled. The Flats at 1, 4 and 6 fall on
        // the first copy of 2, the first copy of 5 and degree 6.
        out.add(new Scale(76, "Chromatic Hypodorian Inverse", new int[]{0, 2, 2, 3, 5, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        // Degree 3 is absent and degree 4 is doubled. The Flats at 1, 3 and 5 fall on degree 1,
        // the first copy of 4 and degree 5.
        out.add(new Scale(77, "Chromatic Hypolydian", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(78, "Chromatic Hypolydian Inverse", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        // Degree 1 and degree 5 are absent, while 4 and 6 are doubled. The Flats at 1, 3 and 5
        // fall on degree 2, the first copy of 4 and the first copy of 6.
        out.add(new Scale(79, "Chromatic Hypophrygian", new int[]{0, 2, 3, 4, 4, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        // Degrees 2 and 6 are absent, while 1 and 4 are doubled. Both Flats sit on first copies,
        // at positions 1 and 4.
        out.add(new Scale(80, "Chromatic Hypophrygian Inverse", new int[]{0, 1, 1, 3, 4, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(81, "Chromatic Lydian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(82, "Chromatic Lydian Inverse", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        // Degrees 2 and 5 are absent, while 1 and 4 are doubled. The Flats at 1, 4 and 6 fall on
        // the first copy of 1, the first copy of 4 and degree 6.
        out.add(new Scale(83, "Chromatic Mixolydian", new int[]{0, 1, 1, 3, 4, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        // Degrees 2 and 5 are absent, while 4 and 6 are doubled. The Flats at 3 and 5 fall on the
        // first copy of 4 and the first copy of 6, and positions 4 and 6 hold their plain second
        // copies.
        out.add(new Scale(84, "Chromatic Mixolydian Inverse", new int[]{0, 1, 3, 4, 4, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        // Degrees 1 and 4 are absent, while 2 and 6 are doubled. The Flats at 1, 4 and 5 fall on
        // the first copy of 2, degree 5 and the first copy of 6.
        out.add(new Scale(85, "Chromatic Phrygian", new int[]{0, 2, 2, 3, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(86, "Chromatic Phrygian Inverse", new int[]{0, 1, 1, 2, 4, 5, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(87, "Cushak", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        // Identity array with a zero-length accidental array, so it carries the same data as id 89
        // on the next line and the other unflagged seven-degree entries.
        out.add(new Scale(88, "Dastgah Mahur", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[0]));
        out.add(new Scale(89, "Dastgah Rast Panjgah", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[0]));
        out.add(new Scale(90, "Deuterus authenticus", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(91, "Deuterus plagis", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        // Identity array with no accidentals. Ids 209, 268 and 372 hold the same data, so code
        // that tells scales apart can only rely on the id or the name.
        out.add(new Scale(92, "Diatonic major", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[0]));
        out.add(new Scale(93, "Diatonic minor", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(94, "Diminished", new int[]{0, 1, 2, 3, 4, 5, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(95, "Diminished Blues", new int[]{0, 1, 2, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Sharp), new AccidentalPosition(7, Accidental.Flat)}));
        // Uses DoubleFlat at position 6 but leaves position 3 plain, unlike id 13, which also
        // flags position 3. Ids 241 and 242 repeat this five-flag list.
        out.add(new Scale(96, "Diminished b9", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.DoubleFlat)}));
        out.add(new Scale(97, "Diminished Locrian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.DoubleFlat)}));
        out.add(new Scale(98, "Diminished Whole-tone I", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        // Degree 1 is doubled and flagged at both copies, Flat at position 1 and Sharp at position
        // 2. Degree 5 is absent, so the Sharps at 4 and 5 fall on degrees 3 and 4, and the Flat at
        // 6 falls on degree 6.
        out.add(new Scale(99, "Diminished Whole-tone II", new int[]{0, 1, 1, 2, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Sharp),
                new AccidentalPosition(4, Accidental.Sharp), new AccidentalPosition(5, Accidental.Sharp),
                new AccidentalPosition(6, Accidental.Flat)}));
        // Degree 2 is absent, so position 5 holds degree 6, and that is where the only Flat falls.
        out.add(new Scale(100, "Dominant 7th", new int[]{0, 1, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(101, "Dominant Bebop", new int[]{0, 1, 2, 3, 4, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(6, Accidental.Flat)}));
        // Degree 0 is doubled at positions 0 and 1, and the second copy carries a Sharp. The extra
        // 0 shifts every later degree one position right, so the Sharps at 2 and 4 fall on degrees
        // 1 and 3 and the Flat at 7 falls on degree 6.
        out.add(new Scale(102, "Dominant Diminished", new int[]{0, 0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Sharp), new AccidentalPosition(2, Accidental.Sharp),
                new AccidentalPosition(4, Accidental.Sharp), new AccidentalPosition(7, Accidental.Flat)}));
        // Degree 5 is doubled at positions 5 and 6. The Flats at 2, 5 and 7 fall on degree 2, the
        // first copy of 5 and degree 6. Ids 149, 535, 594 and 762 repeat this data.
        out.add(new Scale(103, "Dorian/Aeolian mixed", new int[]{0, 1, 2, 3, 4, 5, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat)}));
        out.add(new Scale(104, "Dorian Bebop", new int[]{0, 1, 2, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(7, Accidental.Flat)}));
        out.add(new Scale(105, "Dorian b2", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(106, "Dorian b2 b5", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(107, "Dorian b5", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(108, "Dorian b9", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(109, "Dorian Greek", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(110, "Dorian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(111, "Dorian Minor", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        // Degrees 2 and 5 are absent, so position 4 holds degree 6, where the single Flat lands.
        out.add(new Scale(112, "Dorian Pentatonic", new int[]{0, 1, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(113, "Dorian #4", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Sharp),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(114, "Dorian #11", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Sharp),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(115, "Dorico Flamenco", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(116, "Double Harmonic Major", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(117, "Double Harmonic Minor", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Sharp),
                new AccidentalPosition(5, Accidental.Flat)}));
        // Six identity degrees, 0 to 5. The Flats at 1, 2 and 4 fall on the same degree values,
        // since positions and degrees coincide.
        out.add(new Scale(118, "Double-Phrygian Hexatonic", new int[]{0, 1, 2, 3, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(119, "Egyptian", new int[]{0, 1, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(120, "Eight-Note Chinese", new int[]{0, 1, 2, 3, 4, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(121, "Eight-Note Diminished", new int[]{0, 1, 2, 3, 4, 5, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(122, "Eight-Note Spanish", new int[]{0, 1, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Sharp),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat)}));
        out.add(new Scale(123, "Enigmatic", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Sharp),
                new AccidentalPosition(4, Accidental.Sharp), new AccidentalPosition(5, Accidental.Sharp)}));
        out.add(new Scale(124, "Ethiopian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(125, "Eskimo Heptatonic", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(126, "Eskimo Hexatonic 1", new int[]{0, 1, 2, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        // Degree 3 is absent, so the Flats at positions 3 and 4 fall on degrees 4 and 5.
        out.add(new Scale(127, "Eskimo Hexatonic 2 (Alaska : Point Hope)", new int[]{0, 1, 2, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        // Four degrees, 0, 1, 2 and 4, with a zero-length accidental array.
        out.add(new Scale(128, "Eskimo tetratonic (Alaska : Bethel)", new int[]{0, 1, 2, 4}, new AccidentalPosition[0]));
        out.add(new Scale(129, "Espl\u00e1's", new int[]{0, 1, 2, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat)}));
        out.add(new Scale(130, "Ezel", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        // Six identity degrees, with the single Sharp on the last position, degree 5.
        out.add(new Scale(131, "Fifth Mode", new int[]{0, 1, 2, 3, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(5, Accidental.Sharp)}));
        // Degrees 3 and 5 are absent, so position 3 holds degree 4 and position 4 holds degree 6;
        // both are flagged Flat.
        out.add(new Scale(132, "Five-Note Prometheus", new int[]{0, 1, 2, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        // Three degrees only. Position 2 holds degree 5, so the Flat falls on degree 5.
        out.add(new Scale(133, "Four Semitone I", new int[]{0, 2, 5},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat)}));
        // Three even degrees. Position 2 holds degree 4, so the Sharp falls on degree 4. Compare
        // the previous entry, which flags the same position with the opposite sign on a different
        // degree.
        out.add(new Scale(134, "Four Semitone II", new int[]{0, 2, 4},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Sharp)}));
        out.add(new Scale(135, "Freygish", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        // Degrees 5 and 6 are both doubled. The Flats at 2, 5 and 7 fall on degree 2, the first
        // copy of 5 and the first copy of 6.
        out.add(new Scale(136, "Full Minor", new int[]{0, 1, 2, 3, 4, 5, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat)}));
        out.add(new Scale(137, "Geez", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        // Degrees 2 and 5 are doubled. The Flats at 1, 2 and 6 fall on degree 1, the first copy of
        // 2 and the first copy of 5.
        out.add(new Scale(138, "Genus chromaticum", new int[]{0, 1, 2, 2, 3, 4, 5, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(139, "Genus diatonicum", new int[]{0, 1, 2, 3, 4, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(6, Accidental.Flat)}));
        // Degree 4 is doubled at positions 4 and 5, and only the first copy is flagged. Ids 234,
        // 278, 568, 642, 698 and 929 repeat this data.
        out.add(new Scale(140, "Genus diatonicum veterum correctum", new int[]{0, 1, 2, 3, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(4, Accidental.Flat)}));
        // Four degrees, 0, 1, 3 and 4, with no accidentals.
        out.add(new Scale(141, "Genus primum", new int[]{0, 1, 3, 4}, new AccidentalPosition[0]));
        out.add(new Scale(142, "Genus secundum", new int[]{0, 2, 3, 4, 5, 6}, new AccidentalPosition[0]));
        // Degrees 1 and 3 are absent and 2 is doubled. The Flats fall on the first copy of 2 at
        // position 1 and on degree 5 at position 4.
        out.add(new Scale(143, "Genus tertium", new int[]{0, 2, 2, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(144, "Ghana Heptatonic", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[0]));
        out.add(new Scale(145, "Ghana Pentatonic I", new int[]{0, 1, 2, 3, 4},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat)}));
        out.add(new Scale(146, "Ghana Pentatonic II", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[0]));
        out.add(new Scale(147, "Gnossiennes (Satie)", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Sharp),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(148, "Gong", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[0]));
        out.add(new Scale(149, "Gregorian no.1", new int[]{0, 1, 2, 3, 4, 5, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat)}));
        out.add(new Scale(150, "Gregorian no.2", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(151, "Gregorian no.3", new int[]{0, 1, 2, 3, 4, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(152, "Gregorian no.4", new int[]{0, 1, 2, 3, 4, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        // Degree 3 is doubled at positions 3 and 4, and only the second copy is flagged, as Sharp.
        // Ids 212, 584 and 623 repeat this data.
        out.add(new Scale(153, "Gregorian no.5", new int[]{0, 1, 2, 3, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(4, Accidental.Sharp)}));
        out.add(new Scale(154, "Gregorian no.6", new int[]{0, 1, 2, 3, 4, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(155, "Gregorian no.7", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(156, "Gregorian no.8", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        // Six distinct degrees, with 5 doubled and 6 absent. The Flats fall on degree 1 and on the
        // first copy of 5.
        out.add(new Scale(157, "Gypsy Hexatonic", new int[]{0, 1, 2, 3, 4, 5, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(158, "Gypsy I", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Sharp),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(159, "Gypsy II", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(160, "Gu", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Sharp)}));
        out.add(new Scale(161, "Gu Xian", new int[]{0, 2, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(162, "Half-Diminished", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(163, "Half-Diminished Bebop", new int[]{0, 1, 2, 3, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(164, "Half-Whole step", new int[]{0, 1, 2, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Sharp), new AccidentalPosition(7, Accidental.Flat)}));
        out.add(new Scale(165, "Half-Whole tone", new int[]{0, 1, 2, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Sharp), new AccidentalPosition(7, Accidental.Flat)}));
        out.add(new Scale(166, "Han-Iwato", new int[]{0, 1, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(167, "Han-kumoi", new int[]{0, 1, 3, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(168, "Hard Pentatonic", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[0]));
        out.add(new Scale(169, "Harmonic and Neapolitan Minor mixed", new int[]{0, 1, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(170, "Harmonic Major", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(171, "Harmonic Major", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(172, "Harmonic Minor", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(173, "Hawaiian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat)}));
        out.add(new Scale(174, "Hawaiian 2", new int[]{0, 1, 2, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat)}));
        out.add(new Scale(175, "Heptonia seconda", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat)}));
        out.add(new Scale(176, "Hindu", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(177, "Hira-joshi", new int[]{0, 1, 2, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(178, "Hijaz", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        // Degree 2 is absent and degree 5 is doubled. The Flats at 1, 3, 4 and 6 fall on degree 1,
        // degree 4, the first copy of 5 and degree 6.
        out.add(new Scale(179, "Hijaz Major", new int[]{0, 1, 3, 4, 5, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(180, "Hijazskiar major", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(181, "Honchoshi", new int[]{0, 1, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(182, "Honchoshi plagal form", new int[]{0, 1, 2, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        // Only two degrees, 0 and 3, and no accidentals. The constructor is given arrays of very
        // different lengths across the catalogue, from two entries here to twelve in the chromatic
        // entries.
        out.add(new Scale(183, "Honchoshi 2", new int[]{0, 3}, new AccidentalPosition[0]));
        out.add(new Scale(184, "Hon-kumoi-joshi", new int[]{0, 1, 3, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        // Degrees 2 and 5 are doubled. The Flats at 2, 6 and 8 fall on the first copy of 2, the
        // first copy of 5 and degree 6.
        out.add(new Scale(185, "Houseini", new int[]{0, 1, 2, 2, 3, 4, 5, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat),
                new AccidentalPosition(8, Accidental.Flat)}));
        out.add(new Scale(186, "Houzam I Major", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Sharp)}));
        // Degree 3 is absent and degree 4 is doubled. The Flats fall on degree 1 and on the first
        // copy of 4. Ids 316, 327, 464, 803 and 871 repeat this data.
        out.add(new Scale(187, "Houzam II", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat)}));
        out.add(new Scale(188, "Hungarian Major", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Sharp), new AccidentalPosition(3, Accidental.Sharp),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(189, "Hungarian Minor", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Sharp),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(190, "Hyojo", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(191, "Hyperaeolian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(192, "Hyperdorian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(193, "Hyperphrygian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(194, "Hypoaeolian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(195, "Hypodorian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(196, "Hypoionian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(197, "Hypolocrian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Sharp)}));
        out.add(new Scale(198, "Hypolydian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Sharp)}));
        out.add(new Scale(199, "Hypolydian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Sharp)}));
        out.add(new Scale(200, "Hypomixolydian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(201, "Hypophrygian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(202, "Hypophrygian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(6, Accidental.Flat)}));
        // Same data as ids 74, 341 and 438: degrees 2 and 6 are absent, with Flats on the first
        // copies of the doubled 1 and 5.
        out.add(new Scale(203, "In", new int[]{0, 1, 1, 3, 4, 5, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(204, "Insen", new int[]{0, 1, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(205, "Insen 2", new int[]{0, 1, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(206, "Inverted Augmented", new int[]{0, 1, 2, 3, 5, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(207, "Ionian Augmented", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(4, Accidental.Sharp)}));
        out.add(new Scale(208, "Ionian Iastian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(209, "Ionian", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[0]));
        out.add(new Scale(210, "Ionian Pentatonic", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[0]));
        out.add(new Scale(211, "Ionian #5", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(4, Accidental.Sharp)}));
        out.add(new Scale(212, "Ichikotsucho", new int[]{0, 1, 2, 3, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(4, Accidental.Sharp)}));
        out.add(new Scale(213, "Iwato", new int[]{0, 1, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(214, "John Foulds' 'Mantra of Will'", new int[]{0, 1, 2, 4, 4, 5, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(215, "Japanese mode", new int[]{0, 1, 2, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(216, "Jazz Minor", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat)}));
        out.add(new Scale(217, "Jazz Minor inverse", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(218, "Jeths' mode", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(219, "Jewish I", new int[]{0, 1, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Sharp),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat)}));
        out.add(new Scale(220, "Jewish II", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(221, "Jiao", new int[]{0, 2, 3, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(222, "Jia Zhong", new int[]{0, 2, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(223, "Jin Yu", new int[]{0, 1, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(224, "Kaffa", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(225, "Kafi Thaat", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(226, "Kalyan Thaat (Yaman)", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Sharp)}));
        out.add(new Scale(227, "Kartzihiar", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(228, "Kata-kumoi", new int[]{0, 1, 2, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(229, "Khammaj Thaat", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(6, Accidental.Flat)}));
        // Degrees 4 and 5 are both doubled. The Flats at 2, 4, 6 and 8 fall on degree 2, the first
        // copy of 4, the first copy of 5 and degree 6.
        out.add(new Scale(230, "Kiourdi Minor", new int[]{0, 1, 2, 3, 4, 4, 5, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat), new AccidentalPosition(8, Accidental.Flat)}));
        // Ascending half of the pair with id 232. The Flats on the identity array fall on degrees
        // 2, 4 and 6.
        out.add(new Scale(231, "Kiourdi \u25b2", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        // On this descending identity array, position j holds degree 7 minus j, so the Flats at 1,
        // 2 and 5 fall on degrees 6, 5 and 2. Unlike the blues and harmonic chromatic pairs, this
        // list does not mirror its ascending partner: degree 4 is flagged only when ascending and
        // degree 5 only when descending.
        out.add(new Scale(232, "Kiourdi \u25bc", new int[]{7, 6, 5, 4, 3, 2, 1},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}, ScaleDirection.Descending));
        out.add(new Scale(233, "Kokin-joshi", new int[]{0, 1, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(234, "Kubilai's Mongol", new int[]{0, 1, 2, 3, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(235, "Kung", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Sharp)}));
        out.add(new Scale(236, "Kung 2", new int[]{0, 1, 2, 3, 5},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Sharp)}));
        out.add(new Scale(237, "Kyemyonjo", new int[]{0, 2, 3, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat)}));
        out.add(new Scale(238, "Leading Whole-tone", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Sharp), new AccidentalPosition(4, Accidental.Sharp),
                new AccidentalPosition(5, Accidental.Sharp)}));
        out.add(new Scale(239, "Locrian Diminished", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.DoubleFlat)}));
        out.add(new Scale(240, "Locrian b4", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(241, "Locrian b7", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.DoubleFlat)}));
        out.add(new Scale(242, "Locrian bb7", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.DoubleFlat)}));
        out.add(new Scale(243, "Locrian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(244, "Locrian Nat. 2", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(245, "Locrian Nat. 2/6", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(246, "Locrian Nat. 2 b7", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.DoubleFlat)}));
        out.add(new Scale(247, "Locrian Nat. 6", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(248, "Locrian #2 bb7", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.DoubleFlat)}));
        out.add(new Scale(249, "Locrian #2", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(250, "Locrian #6", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(251, "Locrian #2 #6", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(252, "Lydian Augmented", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Sharp), new AccidentalPosition(4, Accidental.Sharp)}));
        out.add(new Scale(253, "Lydian Augmented #2", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Sharp), new AccidentalPosition(3, Accidental.Sharp),
                new AccidentalPosition(4, Accidental.Sharp)}));
        out.add(new Scale(254, "Lydian Diminished", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Sharp)}));
        out.add(new Scale(255, "Lydian Dominant", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Sharp), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(256, "Lydian b3", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Sharp)}));
        out.add(new Scale(257, "Lydian b7", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Sharp), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(258, "Lydian (Greek)", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[0]));
        out.add(new Scale(259, "Lydian Hexatonic", new int[]{0, 1, 3, 4, 5, 6}, new AccidentalPosition[0]));
        out.add(new Scale(260, "Lydian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Sharp)}));
        out.add(new Scale(261, "Lydian Minor b7", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Sharp),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(262, "Lydian-Mixolydian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Sharp), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(263, "Lydian/Mixolydian mixed", new int[]{0, 1, 2, 3, 4, 4, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(4, Accidental.Flat), new AccidentalPosition(7, Accidental.Flat)}));
        out.add(new Scale(264, "Lydian #2", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Sharp), new AccidentalPosition(3, Accidental.Sharp)}));
        out.add(new Scale(265, "Lydian #5", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Sharp), new AccidentalPosition(4, Accidental.Sharp)}));
        out.add(new Scale(266, "Lydian #9", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Sharp), new AccidentalPosition(3, Accidental.Sharp)}));
        // Degree 3 is absent while 1 and 5 are doubled, and each doubled degree is flagged at both
        // copies, Flat on the first and Sharp on the second. Position 4, degree 4, is also Flat,
        // and position 3 (degree 2) and position 7 (degree 6) stay plain.
        out.add(new Scale(267, "Magen Abot", new int[]{0, 1, 1, 2, 4, 5, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Sharp),
                new AccidentalPosition(4, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Sharp)}));
        out.add(new Scale(268, "Major", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[0]));
        out.add(new Scale(269, "Major Augmented", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(4, Accidental.Sharp)}));
        out.add(new Scale(270, "Major Bebop I", new int[]{0, 1, 2, 3, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(5, Accidental.Sharp)}));
        out.add(new Scale(271, "Major Bebop II", new int[]{0, 1, 2, 3, 4, 5, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(5, Accidental.Flat)}));
        // Same data as id 50: degree 1 is doubled with a Sharp on its second copy at position 2.
        out.add(new Scale(272, "Major Blues \u25b2", new int[]{0, 1, 1, 2, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Sharp)}));
        // Same data as id 51: a descending array from 7 with a Flat on the second copy of degree 2
        // at position 4.
        out.add(new Scale(273, "Major Blues \u25bc", new int[]{7, 5, 4, 2, 2, 1},
                new AccidentalPosition[]{new AccidentalPosition(4, Accidental.Flat)}, ScaleDirection.Descending));
        out.add(new Scale(274, "Major/Dorian mixed", new int[]{0, 1, 2, 2, 3, 4, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(7, Accidental.Flat)}));
        out.add(new Scale(275, "Major Gipsy", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(276, "Major inverse", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(277, "Major Locrian mode", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(4, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(278, "Major/Lydian mixed", new int[]{0, 1, 2, 3, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(279, "Major-Minor", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        // Ten positions, with degrees 2, 5 and 6 doubled. The Flats at 2, 6 and 8 fall on the
        // first copy of each doubled degree.
        out.add(new Scale(280, "Major/Minor mixed", new int[]{0, 1, 2, 2, 3, 4, 5, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat),
                new AccidentalPosition(8, Accidental.Flat)}));
        out.add(new Scale(281, "Major/Mixolydian mixed", new int[]{0, 1, 2, 3, 4, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(282, "Major Pentatonic", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[0]));
        out.add(new Scale(283, "Man Gong", new int[]{0, 2, 3, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(284, "Man Jue", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[0]));
        out.add(new Scale(285, "Makam \u00c7\u00e2rg\u00e2h", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(286, "Makam B\u00fbselik I", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(287, "Makam B\u00fbselik II", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(288, "Makam Hijaz", new int[]{0, 1, 2, 3, 4, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(289, "Makam Rast", new int[]{0, 1, 2, 3, 4, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(290, "Maqam Ajam Ashiran", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[0]));
        out.add(new Scale(291, "Maqam Bayat-e-Esfahan", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(292, "Maqam Hedjaz", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(293, "Maqam Hicaz", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(294, "Maqam Hijaz Kar", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(295, "Maqam Hisar", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(296, "Maqam Humayun", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(297, "Maqam Huzzam", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(298, "Maqam Karcigar", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(299, "Maqam Kurd", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(300, "Maqam Lami", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(301, "Maqam Nahawand", new int[]{0, 1, 2, 0, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(302, "Maqam Nahawand Murassah", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(303, "Maqam Nakriz", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(304, "Maqam Nawa Athar", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(305, "Maqam Nihavend", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(306, "Maqam Saba Zamzam", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(307, "Maqam Shadd'araban", new int[]{0, 1, 2, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(7, Accidental.Flat)}));
        out.add(new Scale(308, "Maqam Shahnaz Kurdi", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(309, "Maqam Shawq Awir", new int[]{0, 1, 2, 3, 4, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(310, "Maqam Sultani Yakah", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(311, "Maqam Suzidil", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(312, "Maqam Tarznauyn", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(313, "Maqam U\u015f\u015f\u00e2k", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(314, "Maqam Zanjaran", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(315, "Maqam Zengule", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(316, "Marwa Thaat", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat)}));
        out.add(new Scale(317, "Mela Bhavapriya", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(318, "Mela Cakravaka", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(319, "Mela Calanata", new int[]{0, 2, 2, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(320, "Mela Carukesi", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(321, "Mela Citrambari", new int[]{0, 1, 2, 4, 4, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(322, "Mela Dharmavati", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat)}));
        out.add(new Scale(323, "Mela Dhatuvardhani", new int[]{0, 2, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(324, "Mela Dhavalambari", new int[]{0, 1, 2, 4, 4, 5, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(325, "Mela Dhenuka", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(326, "Mela Divyamani", new int[]{0, 1, 2, 4, 4, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(327, "Mela Gamanasrama", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat)}));
        out.add(new Scale(328, "Mela Ganamurti", new int[]{0, 1, 1, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(329, "Mela Gangeyabhusani", new int[]{0, 2, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(330, "Mela Gaurimanohari", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat)}));
        out.add(new Scale(331, "Mela Gavambodhi", new int[]{0, 1, 2, 4, 4, 5, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(332, "Mela Gayakapriya", new int[]{0, 1, 2, 3, 4, 5, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(333, "Mela Harikambhoji", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(334, "Mela Hatakambari", new int[]{0, 1, 2, 3, 4, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(335, "Mela Hemavati", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(336, "Mela Jalarnava", new int[]{0, 1, 1, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(337, "Mela Jhalavarali", new int[]{0, 1, 1, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(338, "Mela Jhankaradhvani", new int[]{0, 1, 2, 3, 4, 5, 5},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(339, "Mela Jyotisvarupini", new int[]{0, 2, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(340, "Mela Kamavardhani", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(341, "Mela Kanakangi", new int[]{0, 1, 1, 3, 4, 5, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(342, "Mela Kantamani", new int[]{0, 1, 2, 4, 4, 5, 5},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(343, "Mela Kharaharapriya", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(344, "Mela Kiravani", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(345, "Mela Kokilapriya", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat)}));
        out.add(new Scale(346, "Mela Kosalam", new int[]{0, 2, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat)}));
        out.add(new Scale(347, "Mela Latangi", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(348, "Mela Manavati", new int[]{0, 1, 1, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat)}));
        out.add(new Scale(349, "Mela Mararanjani", new int[]{0, 1, 2, 3, 4, 5, 5},
                new AccidentalPosition[]{new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(350, "Mela Mayamalavagaula", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(351, "Mela Mecakalyani", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Flat)}));
        out.add(new Scale(352, "Mela Naganandini", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(5, Accidental.Sharp)}));
        out.add(new Scale(353, "Mela Namanarayani", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(354, "Mela Nasikabhusani", new int[]{0, 2, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(355, "Mela Natabhairavi", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(356, "Mela Natakapriya", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(357, "Mela Navanitam", new int[]{0, 1, 1, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(358, "Mela Nitimati", new int[]{0, 1, 2, 4, 4, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(359, "Mela Pavani", new int[]{0, 1, 1, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat)}));
        out.add(new Scale(360, "Mela Ragavardhani", new int[]{0, 2, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(361, "Mela Raghupriya", new int[]{0, 1, 1, 4, 4, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(362, "Mela Ramapriya", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(363, "Mela Rasikapriya", new int[]{0, 2, 2, 4, 4, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(364, "Mela Ratnangi", new int[]{0, 1, 1, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(365, "Mela Risabhapriya", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(366, "Mela Rupavati", new int[]{0, 1, 2, 3, 4, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(367, "Mela Sadvidhamargini", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(368, "Mela Salaga", new int[]{0, 1, 1, 4, 4, 5, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(369, "Mela Sanmukhapriya", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(370, "Mela Sarasangi", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(371, "Mela Senavati", new int[]{0, 1, 2, 3, 4, 5, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(372, "Mela Shankarabharanam", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[0]));
        out.add(new Scale(373, "Mela Shubhapantuvarali", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(374, "Mela Simhendramadhyama", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(375, "Mela Sucaritra", new int[]{0, 2, 2, 4, 4, 5, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(376, "Mela Sulini", new int[]{0, 2, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat)}));
        out.add(new Scale(377, "Mela Suryakanta", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat)}));
        out.add(new Scale(378, "Mela Suvarnangi", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat)}));
        out.add(new Scale(379, "Mela Tanarupi", new int[]{0, 1, 1, 3, 4, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(380, "Mela Vacaspati", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(381, "Mela Vagadhisvari", new int[]{0, 2, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(382, "Mela Vakulabharanam", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(383, "Mela Vanaspati", new int[]{0, 1, 1, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(384, "Mela Varunapriya", new int[]{0, 1, 2, 3, 4, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(385, "Mela Visvambhari", new int[]{0, 1, 2, 4, 4, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(386, "Mela Yagapriya", new int[]{0, 2, 2, 3, 4, 5, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(387, "Melodic Major", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        // Ascending half of the pair with id 389: the identity array with one Flat on degree 2.
        out.add(new Scale(388, "Melodic Minor \u25b2", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat)}));
        // On this descending identity array, position j holds degree 7 minus j, so the Flats at 1,
        // 2 and 5 fall on degrees 6, 5 and 2. The descending form therefore flags two more degrees
        // than its ascending partner, which flags only degree 2.
        out.add(new Scale(389, "Melodic Minor \u25bc", new int[]{7, 6, 5, 4, 3, 2, 1},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}, ScaleDirection.Descending));
        out.add(new Scale(390, "Melodic Minor #11", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Sharp)}));
        // Same data as id 21: Sharps on degrees 3, 4 and 5 of a six-value identity array.
        out.add(new Scale(391, "Messiaen mode 1", new int[]{0, 1, 2, 3, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Sharp), new AccidentalPosition(4, Accidental.Sharp),
                new AccidentalPosition(5, Accidental.Sharp)}));
        // Degree 2 is doubled at positions 2 and 3. The Flats at 1 and 2 fall on degree 1 and the
        // first copy of 2, the Sharp at 4 falls on degree 3, and the Flat at 7 falls on degree 6.
        // Ids 95, 164, 165, 457 and 969 repeat this data.
        out.add(new Scale(392, "Messiaen mode 2", new int[]{0, 1, 2, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Sharp), new AccidentalPosition(7, Accidental.Flat)}));
        out.add(new Scale(393, "Messiaen mode 2 inverse", new int[]{0, 1, 2, 3, 4, 5, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        // Degrees 2 and 6 are doubled. The Flat at 2 falls on the first copy of 2, the Sharp at 4
        // on degree 3, and the Flats at 6 and 7 on degree 5 and the first copy of 6.
        out.add(new Scale(394, "Messiaen mode 3", new int[]{0, 1, 2, 2, 3, 4, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Sharp),
                new AccidentalPosition(6, Accidental.Flat), new AccidentalPosition(7, Accidental.Flat)}));
        // Degree 2 is absent while 1 and 3 are doubled. The Flat at 1 falls on the first copy of
        // 1, the Sharp at 4 on the second copy of 3 and the Flat at 6 on degree 5. Id 397 repeats
        // this data.
        out.add(new Scale(395, "Messiaen mode 4", new int[]{0, 1, 1, 3, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Sharp),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(396, "Messiaen mode 4 inverse", new int[]{0, 2, 2, 3, 4, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(397, "Messiaen mode 5", new int[]{0, 1, 1, 3, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Sharp),
                new AccidentalPosition(6, Accidental.Flat)}));
        // Same eight-value array as id 153, but three Sharps instead of one: they fall on the
        // second copy of 3 and on degrees 4 and 5.
        out.add(new Scale(398, "Messiaen mode 6", new int[]{0, 1, 2, 3, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(4, Accidental.Sharp), new AccidentalPosition(5, Accidental.Sharp),
                new AccidentalPosition(6, Accidental.Sharp)}));
        out.add(new Scale(399, "Messiaen mode 6 inverse", new int[]{0, 1, 2, 3, 4, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(4, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        // Ten positions, with degrees 1, 3 and 5 doubled. The Flats at 1 and 3 fall on the first
        // copy of 1 and on degree 2, the Sharp at 5 falls on the second copy of 3, and the Flat at
        // 7 falls on the first copy of 5.
        out.add(new Scale(400, "Messiaen mode 7", new int[]{0, 1, 1, 2, 3, 3, 4, 5, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Sharp), new AccidentalPosition(7, Accidental.Flat)}));
        // Ten positions, with degrees 2, 5 and 6 doubled. The Flats at 2, 5, 6 and 8 fall on the
        // first copy of 2, degree 4, the first copy of 5 and the first copy of 6.
        out.add(new Scale(401, "Messiaen mode 7 inverse", new int[]{0, 1, 2, 2, 3, 4, 5, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat), new AccidentalPosition(8, Accidental.Flat)}));
        // Four degrees, 0, 1, 3 and 4. The Flat at 1 falls on degree 1 and the Sharp at 2 falls on
        // degree 3.
        out.add(new Scale(402, "Messiaen truncated mode 5", new int[]{0, 1, 3, 4},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Sharp)}));
        // Degree 3 is doubled at positions 1 and 2, and the Sharp sits on the second copy. The
        // array spans only degrees 0, 3 and 6.
        out.add(new Scale(403, "Messiaen truncated mode 5 inverse", new int[]{0, 3, 3, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Sharp)}));
        // Same four-value array as id 402, but with Sharps at positions 2 and 3, which fall on
        // degrees 3 and 4.
        out.add(new Scale(404, "Messiaen truncated mode 6", new int[]{0, 1, 3, 4},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Sharp), new AccidentalPosition(3, Accidental.Sharp)}));
        // Degrees 0, 2, 3 and 5. The Sharps at positions 2 and 3 fall on degrees 3 and 5.
        out.add(new Scale(405, "Messiaen truncated mode 6 inverse", new int[]{0, 2, 3, 5},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Sharp), new AccidentalPosition(3, Accidental.Sharp)}));
        out.add(new Scale(406, "Minor Bebop", new int[]{0, 1, 2, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(7, Accidental.Flat)}));
        // Same data as ids 47 and 52: Flats on degree 2, the first copy of 4 and degree 6.
        out.add(new Scale(407, "Minor Blues \u25b2", new int[]{0, 2, 3, 4, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        // Same data as id 53: descending from 7, with Flats on degree 6, the second copy of 4 and
        // degree 2.
        out.add(new Scale(408, "Minor Blues \u25bc", new int[]{7, 6, 4, 4, 3, 2},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}, ScaleDirection.Descending));
        out.add(new Scale(409, "Minor b5", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(410, "Minor Gipsy", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Sharp),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(411, "Minor Gipsy inverse", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(412, "Minor Hexatonic", new int[]{0, 1, 2, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(413, "Minor Locrian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(414, "Minor-Major", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat)}));
        out.add(new Scale(415, "Minor Pentatonic", new int[]{0, 2, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        // Ten positions, with degrees 2, 4 and 6 doubled. The Flats at 2, 5 and 8 fall on the
        // first copy of each, and the plain second copies follow at positions 3, 6 and 9.
        out.add(new Scale(416, "Minor Pentatonic with leading notes", new int[]{0, 1, 2, 2, 3, 4, 4, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(8, Accidental.Flat)}));
        out.add(new Scale(417, "Minyo", new int[]{0, 2, 3, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(418, "Mischung 1", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat)}));
        out.add(new Scale(419, "Mischung 2", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(420, "Mischung 3 Mixolydian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(421, "Mischung 4", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(422, "Mischung 5 Dorian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(423, "Mischung 6", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(424, "Misheberekh", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(425, "Mixolydian Bebop", new int[]{0, 1, 2, 3, 4, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(426, "Mixolydian/Dorian mixed", new int[]{0, 1, 2, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(7, Accidental.Flat)}));
        out.add(new Scale(427, "Mixolydian b2", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(428, "Mixolydian b6", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(429, "Mixolydian b6 b9", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(430, "Mixolydian b9", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(431, "Mixolydian b9 b13", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(432, "Mixolydian Greek", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(433, "Mixolydian Hexatonic", new int[]{0, 1, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(434, "Mixolydian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(435, "Mixolydian Pentatonic", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[0]));
        out.add(new Scale(436, "Mixolydian #1", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.DoubleFlat)}));
        out.add(new Scale(437, "Mixolydian #4", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Sharp), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(438, "Miyako-bushi I", new int[]{0, 1, 1, 3, 4, 5, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(439, "Miyako-bushi II", new int[]{0, 1, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(440, "Modes of Major Pentatonic mixed", new int[]{0, 1, 2, 2, 3, 4, 5, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat),
                new AccidentalPosition(8, Accidental.Flat)}));
        out.add(new Scale(441, "Modified Blues", new int[]{0, 1, 2, 3, 4, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(442, "Modus conjunctus", new int[]{0, 1, 2, 3, 4, 5, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(443, "Moorish Phrygian", new int[]{0, 1, 2, 2, 3, 4, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat), new AccidentalPosition(7, Accidental.Flat)}));
        out.add(new Scale(444, "Nando-kyemyonjo", new int[]{0, 1, 2, 3, 4},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat)}));
        out.add(new Scale(445, "Natural Minor", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(446, "Neapolitan Major", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat)}));
        out.add(new Scale(447, "Neapolitan Minor", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(448, "Neveseri", new int[]{0, 1, 2, 4, 4, 5, 6, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(449, "Niagari", new int[]{0, 1, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        // Two degrees, 0 and 4, with no accidentals.
        out.add(new Scale(450, "Niagari 2", new int[]{0, 4}, new AccidentalPosition[0]));
        out.add(new Scale(451, "Niaventi Minor", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(452, "Nihavend", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(453, "Nigriz", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(454, "Nine-Note Blues", new int[]{0, 1, 2, 2, 3, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(8, Accidental.Flat)}));
        // Degree 3 is absent while 2, 4 and 5 are doubled. The Flats at 2, 4 and 6 fall on the
        // first copy of each doubled degree, and degree 6 at position 8 stays plain.
        out.add(new Scale(455, "Nine-Note", new int[]{0, 1, 2, 2, 4, 4, 5, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        // Degree 2 is absent and 5 is doubled. The Flats at 3 and 4 fall on degree 4 and the first
        // copy of 5.
        out.add(new Scale(456, "Nohkan Flute", new int[]{0, 1, 3, 4, 5, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        // Same data as id 392 and the other half-whole octatonic entries: Flats on degree 1 and
        // the first copy of 2, a Sharp on degree 3 at position 4, and a Flat on degree 6 at
        // position 7.
        out.add(new Scale(457, "Octatonic (Half-tone, Whole-tone)", new int[]{0, 1, 2, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Sharp), new AccidentalPosition(7, Accidental.Flat)}));
        // Degree 3 is doubled. The Flat at 2 falls on degree 2, the Sharp at 4 on the second copy
        // of 3 and the Sharp at 5 on degree 4.
        out.add(new Scale(458, "Octatonic (Whole-tone, Half-tone)", new int[]{0, 1, 2, 3, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Sharp),
                new AccidentalPosition(5, Accidental.Sharp)}));
        out.add(new Scale(459, "Olympos Enharmonic", new int[]{0, 1, 3, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(460, "Oriental", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(461, "Oshikicho : Japan", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(462, "Ousak minor", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(463, "Overtone", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Sharp), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(464, "Peiraiotikos", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat)}));
        out.add(new Scale(465, "Peiraiotikos Minor", new int[]{0, 1, 2, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(466, "Pelog", new int[]{0, 1, 2, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(467, "Pentatonic Blues", new int[]{0, 2, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(468, "Pentatonic Major", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[0]));
        out.add(new Scale(469, "Pentatonic Major b2", new int[]{0, 1, 2, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat)}));
        out.add(new Scale(470, "Pentatonic Major b2 b5", new int[]{0, 1, 2, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat)}));
        out.add(new Scale(471, "Pentatonic Major b2 b6", new int[]{0, 1, 2, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(472, "Pentatonic Major b3", new int[]{0, 1, 2, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat)}));
        out.add(new Scale(473, "Pentatonic Major b3 b6", new int[]{0, 1, 2, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(474, "Pentatonic Major b5", new int[]{0, 1, 2, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(3, Accidental.Flat)}));
        out.add(new Scale(475, "Pentatonic Major b6", new int[]{0, 1, 2, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(476, "Pentatonic Major b9", new int[]{0, 1, 2, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat)}));
        out.add(new Scale(477, "Pentatonic Major #9 b7", new int[]{0, 1, 2, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Sharp), new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(478, "Pentatonic Minor", new int[]{0, 2, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(479, "Pentatonic Minor added 6", new int[]{0, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(480, "Pentatonic Minor Major 6", new int[]{0, 2, 3, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat)}));
        out.add(new Scale(481, "Pentatonic Minor 7 b5", new int[]{0, 2, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(482, "Pentatonic Whole Tone", new int[]{0, 2, 3, 4, 5},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Sharp), new AccidentalPosition(3, Accidental.Sharp),
                new AccidentalPosition(4, Accidental.Sharp)}));
        out.add(new Scale(483, "Persian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(484, "Peruvian major", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[0]));
        out.add(new Scale(485, "Peruvian minor", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(486, "Peruvian Pentatonic 1", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[0]));
        out.add(new Scale(487, "Peruvian Pentatonic 2", new int[]{0, 2, 3, 4, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(488, "Peruvian tritonic 1", new int[]{0, 2, 4}, new AccidentalPosition[0]));
        out.add(new Scale(489, "Peruvian tritonic 2", new int[]{0, 2, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat)}));
        // Degree 0 and degree 5 are doubled, and degrees 1 and 6 are absent. The Sharps at 1, 3
        // and 6 fall on the second copy of 0, degree 3 and the second copy of 5.
        out.add(new Scale(490, "Petrushka chord", new int[]{0, 0, 2, 3, 4, 5, 5},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Sharp), new AccidentalPosition(3, Accidental.Sharp),
                new AccidentalPosition(6, Accidental.Sharp)}));
        out.add(new Scale(491, "Phrygian/Aeolian mixed", new int[]{0, 1, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat), new AccidentalPosition(7, Accidental.Flat)}));
        out.add(new Scale(492, "Phrygian Dominant", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(493, "Phrygian b4", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(494, "Phrygian Greek", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(495, "Phrygian Hexatonic", new int[]{0, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)}));
        out.add(new Scale(496, "Phrygian/Locrian mixed", new int[]{0, 1, 2, 3, 4, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat)}));
        out.add(new Scale(497, "Phrygian Major", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(498, "Phrygian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat), new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(499, "Phrygian-Mixolydian", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        out.add(new Scale(500, "Phrygian Pentatonic", new int[]{0, 2, 3, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)}));
        out.add(new Scale(501, "Phrygian Nat. 6", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
        // Last entry of the first batch, id 502. The next id, 503, opens addScales. It carries the
        // same array and Flats at 1, 2 and 6 as id 501 just before it.
        out.add(new Scale(502, "Phrygian #6", new int[]{0, 1, 2, 3, 4, 5, 6},
                new AccidentalPosition[]{new AccidentalPosition(1, Accidental.Flat), new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)}));
    }


    /**
     * Appends ids 503 to 1027 using the same constructor shapes as addScaleEntries; only the
     * layout differs. Empty accidental lists are written as new AccidentalPosition[]{}, often with
     * the braces on separate lines, and many initializers end with a trailing comma. Both forms
     * compile to the same fixed-length or zero-length arrays, so the layout does not change the
     * Scale objects. No null, duplicate or range checks are made, so an exception from the list or
     * a constructor stops the run and leaves the earlier entries in place.
     */
    static final void addScales(ArrayList<Scale> scales) {
        // First entry of the second batch, id 503, one above the last id of addScaleEntries. With
        // an empty starting list it lands at index 502.
        scales.add(new Scale(503, "Pien chih", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        // Flats on degrees 2 and 5 of the identity array; ids 172, 344 and 452 carry the same
        // pair.
        scales.add(new Scale(504, "Pilu Thaat", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(505, "Ping", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Sharp)
        }));
        // Degree 3 is absent and degree 4 is doubled. The Flats at 1, 3 and 5 fall on degree 1,
        // the first copy of 4 and degree 5. Ids 340, 548, 610, 793 and 859 repeat this data.
        scales.add(new Scale(506, "Pireotikos", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(507, "Pomeroy", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        // Empty initializer braces create a zero-length accidental array, equivalent to the new
        // AccidentalPosition[0] form used in the first batch.
        scales.add(new Scale(508, "Primary Pentatonic", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{}));
        // Degree 6 is doubled at positions 6 and 7. The Flats fall on 1, 2, 4, 5 and the first
        // copy of 6, leaving degree 3 and the final 6 plain.
        scales.add(new Scale(509, "Prokofiev", new int[]{0, 1, 2, 3, 4, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        // Degree 3 is absent, so the Flats at positions 3 and 5 fall on degrees 4 and 6.
        scales.add(new Scale(510, "Prometheus", new int[]{0, 1, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        // Degrees 4 and 6 are absent and 5 is doubled. The Flat at 1 falls on degree 1 and the
        // Flat at 4 on the first copy of 5.
        scales.add(new Scale(511, "Prometheus Liszt", new int[]{0, 1, 2, 3, 5, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        // Same array as id 510, plus a Flat at position 1, so degrees 1, 4 and 6 are flagged.
        scales.add(new Scale(512, "Prometheus Neapolitan", new int[]{0, 1, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(513, "Protus authentus", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(514, "Protus plagis", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(515, "Pure Minor", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        // Degree 3 is absent and degree 4 is doubled. The Flats fall on degree 1, the first copy
        // of 4, degree 5 and degree 6. Ids 773 and 801 repeat this data.
        scales.add(new Scale(516, "Purvi Thaat", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        // Degree 2 is absent, so the single Flat at position 5 falls on degree 6.
        scales.add(new Scale(517, "P'yongjo", new int[]{0, 1, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(518, "P'yongjo 2", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{}));
        // The comma after the last AccidentalPosition is a legal trailing comma in a Java array
        // initializer and adds no element, so this array holds two entries, Flats on degrees 2 and
        // 6.
        scales.add(new Scale(519, "P'yongjo-kyemyonjo", new int[]{0, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        // Six identity degrees, with Flats on degrees 2 and 4.
        scales.add(new Scale(520, "Pyramid Hexatonic", new int[]{0, 1, 2, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(521, "Qing Shang", new int[]{0, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(522, "Qing Yu", new int[]{0, 1, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(523, "Quan Ming", new int[]{0, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(524, "Raga Abheri", new int[]{0, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        // Degree 4 and degree 6 are absent. The single Flat at position 2 falls on degree 2.
        scales.add(new Scale(525, "Raga Abhogi", new int[]{0, 1, 2, 3, 5}, new AccidentalPosition[]{new AccidentalPosition(2, Accidental.Flat)}));
        scales.add(new Scale(526, "Raga Adana", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(527, "Raga Ahira-Lalita", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(528, "Raga Ahir Bhairav", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(529, "Raga Ahiri Todi", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        // Six identity degrees, 0 to 5, with a single Sharp on degree 3. Ids 530, 687 and 930
        // carry this data.
        scales.add(new Scale(530, "Raga Airavati", new int[]{0, 1, 2, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Sharp),
        }));
        // Same data as id 33: a Flat on the first copy of the doubled degree 6.
        scales.add(new Scale(531, "Raga Alhaiya Bilaval", new int[]{0, 1, 2, 3, 4, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(6, Accidental.Flat),
        }));
        // Degrees 3 and 5 are absent and 4 is doubled. The Flats fall on degree 2 and on the first
        // copy of 4.
        scales.add(new Scale(532, "Raga Amarasenapriya", new int[]{0, 1, 2, 4, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
        }));
        scales.add(new Scale(533, "Raga Ambika", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
        }));
        scales.add(new Scale(534, "Raga Amritavarshini", new int[]{0, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Sharp),
        }));
        // Same data as id 103: Flats on degree 2, the first copy of 5 and degree 6.
        scales.add(new Scale(535, "Raga Anandabhairavi", new int[]{0, 1, 2, 3, 4, 5, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat),
        }));
        scales.add(new Scale(536, "Raga Andolika", new int[]{0, 1, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat),
        }));
        // Four even degrees. Position 3 holds degree 6, so the single Flat falls there.
        scales.add(new Scale(537, "Raga Antara Kaishiaki", new int[]{0, 2, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Flat),
        }));
        // Five degrees with 2 and 6 absent, and an empty accidental array.
        scales.add(new Scale(538, "Raga Arabhi", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{}));
        scales.add(new Scale(539, "Raga Arunajualita", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
        }));
        scales.add(new Scale(540, "Raga Asavari (Asaveri)", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat),
        }));
        scales.add(new Scale(541, "Raga Audav Tukhari", new int[]{0, 1, 2, 3, 5}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(542, "Raga Baduhari", new int[]{0, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(543, "Raga Bageshri", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(544, "Raga Bageshri 2", new int[]{0, 1, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(545, "Raga Bahar", new int[]{0, 1, 2, 3, 4, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        // Degrees 2 and 5 are absent. The Flats at 1 and 4 fall on degrees 1 and 6.
        scales.add(new Scale(546, "Raga Bairagi (Baira)", new int[]{0, 1, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(547, "Raga Barbara", new int[]{0, 1, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(548, "Raga Basant", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(549, "Raga Bauli", new int[]{0, 1, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        // Degree 5 is doubled at positions 5 and 6, and here the second copy is flagged while the
        // first stays plain. Id 157 uses the same array but flags the first copy of 5 instead. The
        // other Flats fall on degrees 1 and 4.
        scales.add(new Scale(550, "Raga Bhankar", new int[]{0, 1, 2, 3, 4, 5, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat),
        }));
        scales.add(new Scale(551, "Raga Bhanumanjari", new int[]{0, 2, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        // Degree 2 is absent and 1 is doubled. The Flats fall on the first copy of 1 and on degree
        // 6.
        scales.add(new Scale(552, "Raga Bhanumati", new int[]{0, 1, 1, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        // Degree 4 is doubled. The Flats fall on degree 1 and on the first copy of 4.
        scales.add(new Scale(553, "Raga Bhatiyar", new int[]{0, 1, 2, 3, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(554, "Raga Bhavani", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        // The braces span two lines but hold no element, so this is a zero-length accidental
        // array. The next entry, id 556, repeats the same name and data.
        scales.add(new Scale(555, "Raga Bhavani 2", new int[]{0, 1, 3, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(556, "Raga Bhavani 2", new int[]{0, 1, 3, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(557, "Raga Bhimpalasi", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(558, "Raga Bhinna Pancama", new int[]{0, 1, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat),
        }));
        // Degrees 1 and 4 are absent, with no accidentals.
        scales.add(new Scale(559, "Raga Bhinna Shadja", new int[]{0, 2, 3, 5, 6}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(560, "Raga Bhogachayanata", new int[]{0, 2, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(561, "Raga Bhup (Bhopali)", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(562, "Raga Bhupalam", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(563, "Raga Bhupala Todi", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(564, "Raga Bhupeshwari", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(565, "Raga Bhusavati", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(566, "Raga Bibhas (bhairava)", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(567, "Raga Bibhas (marva)", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat)
        }));
        scales.add(new Scale(568, "Raga Bihag", new int[]{0, 1, 2, 3, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(569, "Raga Bilahari", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(570, "Raga Bilashkhani", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        // Three degrees, 0, 2 and 5, with no accidentals.
        scales.add(new Scale(571, "Raga Bilwadala", new int[]{0, 2, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(572, "Raga Bindumalini", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        // Degrees 2 and 5 are absent and 6 is doubled. Position 4 holds the first copy of 6, which
        // carries the single Flat.
        scales.add(new Scale(573, "Raga Brindabani Sarang", new int[]{0, 1, 3, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(574, "Raga Brindabani Tilang", new int[]{0, 2, 3, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(575, "Raga Budhamanohari", new int[]{0, 1, 2, 3, 4}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(576, "Raga Camara", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        // Degrees 2, 3 and 6 are absent, while 1 and 4 are doubled. Both Flats fall on first
        // copies, at positions 1 and 3.
        scales.add(new Scale(577, "Raga Chandrajyoti", new int[]{0, 1, 1, 4, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat)
        }));
        scales.add(new Scale(578, "Raga Chandrakauns (kafi)", new int[]{0, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(579, "Raga Chandrakauns (kiravani)", new int[]{0, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat)
        }));
        scales.add(new Scale(580, "Raga Chandrakauns (modern)", new int[]{0, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat)
        }));
        scales.add(new Scale(581, "Raga Charukeshi", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        // Degree 5 is absent and degree 6 is doubled. The Sharp falls on degree 3 and the Flat at
        // position 5 on the first copy of 6.
        scales.add(new Scale(582, "Raga Chaturangini", new int[]{0, 1, 2, 3, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Sharp),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(583, "Raga Chaturangini 2", new int[]{0, 1, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Sharp),
        }));
        // Same data as ids 153, 212 and 623: degree 3 is doubled and only the second copy is
        // Sharp.
        scales.add(new Scale(584, "Raga Chaya Nat", new int[]{0, 1, 2, 3, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Sharp)
        }));
        scales.add(new Scale(585, "Raga Chaya Vati", new int[]{0, 1, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat)
        }));
        scales.add(new Scale(586, "Raga Chaya Todi", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        // Degrees 4 and 5 are doubled and 3 is absent. The Flats at 2, 3, 5 and 7 fall on degree
        // 2, the first copy of 4, the first copy of 5 and degree 6.
        scales.add(new Scale(587, "Raga Chinthamani", new int[]{0, 1, 2, 4, 4, 5, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat)
        }));
        scales.add(new Scale(588, "Raga Chinthamani 2", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(589, "Raga Chitthakarshini", new int[]{0, 1, 2, 3, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(590, "Raga Cudamani", new int[]{0, 2, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(591, "Raga Darbar", new int[]{0, 1, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(592, "Raga Desh", new int[]{0, 1, 3, 4, 6}, new AccidentalPosition[]{
        }));
        // Degrees 2 and 3 are absent. The Flats at positions 1 and 3 fall on degrees 1 and 5.
        scales.add(new Scale(593, "Raga Deshgaur", new int[]{0, 1, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat)
        }));
        scales.add(new Scale(594, "Raga Deshi", new int[]{0, 1, 2, 3, 4, 5, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat)
        }));
        scales.add(new Scale(595, "Raga Deshi 2", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat)
        }));
        scales.add(new Scale(596, "Raga Deshi 3", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(597, "Raga Desh Malhar", new int[]{0, 1, 2, 3, 4, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(598, "Raga Desisimharavam", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(599, "Raga Deskar", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(600, "Raga Desya Todi", new int[]{0, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(601, "Raga Devakriya", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(602, "Raga Devamani", new int[]{0, 2, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(603, "Raga Devarangini", new int[]{0, 1, 2, 3, 4, 5}, new AccidentalPosition[]{
        }));
        // Degrees 1 and 2 are absent, so position 3 holds degree 5, where the single Flat lands.
        scales.add(new Scale(604, "Raga Devaranjani 2 (Devaranji)", new int[]{0, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Flat),
        }));
        scales.add(new Scale(605, "Raga Devarashtra", new int[]{0, 2, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(606, "Raga Dhani (Suddha Dhanyasi)", new int[]{0, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(607, "Raga Dhauta Pancama", new int[]{0, 2, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(608, "Raga Dhavalangam", new int[]{0, 1, 2, 4, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(609, "Raga Dhavalashri", new int[]{0, 2, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Sharp)
        }));
        scales.add(new Scale(610, "Raga Dhipaka", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(611, "Raga Dhunibinnashadjam", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        // Degree 4 is doubled at the end of the array, and degrees 5 and 6 are absent. Only the
        // first copy, at position 4, is Flat.
        scales.add(new Scale(612, "Raga Dipak", new int[]{0, 1, 2, 3, 4, 4}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(613, "Raga Dumyaraga", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat)
        }));
        scales.add(new Scale(614, "Raga Durga", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{
        }));
        // Degrees 3 and 6 are absent, while 2 and 5 are doubled. Both Flats fall on first copies.
        scales.add(new Scale(615, "Raga Dvigandharabushini", new int[]{0, 1, 2, 2, 4, 5, 5}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(616, "Raga Gamakakriya", new int[]{0, 1, 2, 4, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat)
        }));
        scales.add(new Scale(617, "Raga Gamakasamantam", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(618, "Raga Gambhiranata", new int[]{0, 2, 3, 4, 6}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(619, "Raga Ganasamavarali", new int[]{0, 1, 1, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(620, "Raga Ganavaridhi", new int[]{0, 2, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(621, "Raga Gandharavam", new int[]{0, 1, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(622, "Raga Gangatarangini", new int[]{0, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(623, "Raga Gaud Sarang", new int[]{0, 1, 2, 3, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Sharp)
        }));
        scales.add(new Scale(624, "Raga Gaula", new int[]{0, 1, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(625, "Raga Gauri", new int[]{0, 1, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat)
        }));
        // Odd degrees are absent, and 4 and 6 are doubled. The Flats at 1, 2 and 4 fall on degree
        // 2, the first copy of 4 and the first copy of 6. Id 672 repeats this data.
        scales.add(new Scale(626, "Raga Gaurikriya", new int[]{0, 2, 4, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(627, "Raga Gauri Velavali", new int[]{0, 1, 2, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat)
        }));
        scales.add(new Scale(628, "Raga Geyahejjajji", new int[]{0, 1, 2, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(629, "Raga Ghandarva", new int[]{0, 1, 1, 4, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(630, "Raga Ghantana", new int[]{0, 1, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(631, "Raga Girija", new int[]{0, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Flat)
        }));
        scales.add(new Scale(632, "Raga Girvani", new int[]{0, 1, 2, 4, 4, 5, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(633, "Raga Gitapriya", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(634, "Raga Gopikatilaka", new int[]{0, 1, 2, 4, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(635, "Raga Gopikavasantam", new int[]{0, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(636, "Raga Gopriya", new int[]{0, 1, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(637, "Raga Gorakh Kalyan", new int[]{0, 1, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat)
        }));
        // Four degrees, 0, 1, 3 and 5. The Flats at positions 1 and 3 fall on degrees 1 and 5.
        scales.add(new Scale(638, "Raga Gowleeswari", new int[]{0, 1, 3, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat)
        }));
        scales.add(new Scale(639, "Raga Guhamanohari", new int[]{0, 1, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(640, "Raga Gunakri (Gunakali)", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(641, "Raga Gurjari Todi", new int[]{0, 1, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(642, "Raga Hamir Kalyani", new int[]{0, 1, 2, 3, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(643, "Raga Hamsadhvani (Hansadhvani)", new int[]{0, 1, 2, 4, 6}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(644, "Raga Hamsagiri", new int[]{0, 2, 2, 4, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(645, "Raga Hamsalata", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(646, "Raga Hamsanada", new int[]{0, 1, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Sharp)
        }));
        scales.add(new Scale(647, "Raga Hamsanandi", new int[]{0, 1, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat)
        }));
        scales.add(new Scale(648, "Raga Hamsanandi 2", new int[]{0, 1, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(649, "Raga Hamsanarayani", new int[]{0, 1, 2, 4, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat)
        }));
        scales.add(new Scale(650, "Raga Hamsa Vinodini", new int[]{0, 1, 2, 3, 5, 6}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(651, "Raga Hansadhvani (Hamsadhvani)", new int[]{0, 1, 2, 4, 6}, new AccidentalPosition[]{
        }));
        // Same data as id 65: every position except 0 is Flat, covering degrees 2, 4, 5 and 6.
        scales.add(new Scale(652, "Raga Harikauns", new int[]{0, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(653, "Raga Hari Nata", new int[]{0, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(654, "Raga Harini", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(655, "Raga Haripriya", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(656, "Raga Haripriya 2", new int[]{0, 1, 3, 5}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Flat)
        }));
        scales.add(new Scale(657, "Raga Hejjajji", new int[]{0, 1, 2, 4, 5, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(658, "Raga Hindol (Sunada Vinodini)", new int[]{0, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Sharp)
        }));
        scales.add(new Scale(659, "Raga Hindola", new int[]{0, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(660, "Raga Hindolita", new int[]{0, 2, 3, 5, 6}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(661, "Raga Indupriya", new int[]{0, 1, 2, 4, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        // Degrees 2 and 3 are absent and 4 is doubled. The Flats at 2, 4 and 5 fall on the first
        // copy of 4, degree 5 and degree 6.
        scales.add(new Scale(662, "Raga Jaganmohanam", new int[]{0, 1, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(663, "Raga Jait Kalyan", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(664, "Raga Janasammodini", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(665, "Raga Janjhuti", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(666, "Raga Jaunpuri", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(667, "Raga Jayakauns", new int[]{0, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(668, "Raga Jeyasuddhamalavi", new int[]{0, 1, 2, 3, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(669, "Raga Jhankara Bhramavi", new int[]{0, 1, 2, 3, 4, 5, 5}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(670, "Raga Jinavali", new int[]{0, 1, 1, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(671, "Raga Jivantika", new int[]{0, 1, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat)
        }));
        // Same data as id 626: Flats on degree 2, the first copy of 4 and the first copy of 6.
        scales.add(new Scale(672, "Raga Jivantini", new int[]{0, 2, 4, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(673, "Raga Jog", new int[]{0, 2, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(674, "Raga Jogiya", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(675, "Raga Jotismatti", new int[]{0, 2, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        // Same flag positions as id 662, and the arrays differ only at position 1 (degree 2 here,
        // degree 1 there). The Flats fall on the first copy of 4, degree 5 and degree 6.
        scales.add(new Scale(676, "Raga Jyoti", new int[]{0, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(677, "Raga Kaikavasi", new int[]{0, 1, 2, 4, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(678, "Raga Kaishikiranjani (Kaushiranjani)", new int[]{0, 1, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(679, "Raga Kalagada", new int[]{0, 1, 2, 4, 5, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(680, "Raga Kalahamsa", new int[]{0, 2, 2, 3, 4, 5, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(681, "Raga Kalakanthi", new int[]{0, 1, 2, 3, 4, 5, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(682, "Raga Kalakanthi 2", new int[]{0, 1, 3, 4, 5, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(683, "Raga Kalamurti", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(684, "Raga Kalavati", new int[]{0, 1, 2, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
        }));
        scales.add(new Scale(685, "Raga Kalingada", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(686, "Raga Kalyana", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(687, "Raga Kalyani Keseri", new int[]{0, 1, 2, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Sharp),
        }));
        scales.add(new Scale(688, "Raga Kamalamanohari", new int[]{0, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(689, "Raga Kamalamanohari 2", new int[]{0, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(690, "Raga Kambhoji", new int[]{0, 1, 2, 3, 4, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(691, "Raga Kanakambari", new int[]{0, 1, 1, 3, 4, 5, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(692, "Raga Kannadabangala", new int[]{0, 1, 2, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(693, "Raga Kapijingla", new int[]{0, 1, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(694, "Raga Kashyapi", new int[]{0, 1, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(695, "Raga Kasiramakriya", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(696, "Raga Kaushikdhvani", new int[]{0, 2, 3, 5, 6}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(697, "Raga Kaushiranjani / Kaishikiranjani", new int[]{0, 1, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(698, "Raga Kedar", new int[]{0, 1, 2, 3, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(699, "Raga Kedaram", new int[]{0, 1, 2, 3, 4, 6}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(700, "Raga Keseri", new int[]{0, 1, 2, 3, 4, 5, 5}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(701, "Raga Khamaj", new int[]{0, 1, 2, 3, 4, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(702, "Raga Khamaji Durga", new int[]{0, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(703, "Raga Khamas", new int[]{0, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(704, "Raga Khambhavati", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(705, "Raga Kiranavali", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(706, "Raga Kirvani", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(707, "Raga Kokila", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(708, "Raga Kokilaravam", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat)
        }));
        scales.add(new Scale(709, "Raga Kokil Pancham", new int[]{0, 2, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(710, "Raga Kshanika", new int[]{0, 1, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat)
        }));
        // Degrees 2, 3 and 4 are absent and 1 is doubled. The Flats fall on the first copy of 1
        // and on degree 5.
        scales.add(new Scale(711, "Raga Kumarapriya", new int[]{0, 1, 1, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
        }));
        scales.add(new Scale(712, "Raga Kumbhini", new int[]{0, 1, 1, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat)
        }));
        scales.add(new Scale(713, "Raga Kumud", new int[]{0, 1, 2, 4, 5, 6}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(714, "Raga Kumudki (Kumurdaki)", new int[]{0, 1, 2, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Flat)
        }));
        scales.add(new Scale(715, "Raga Kuntala", new int[]{0, 1, 2, 4, 4, 5, 5}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        // Degrees 1 and 2 are absent, so position 4 holds degree 6, the flagged one.
        scales.add(new Scale(716, "Raga Kuntalavarali (Kuntvarali)", new int[]{0, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(717, "Raga Kusumakaram", new int[]{0, 2, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
        }));
        scales.add(new Scale(718, "Raga Lalit", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(719, "Raga Lalita", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(720, "Raga Lalita 2", new int[]{0, 1, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(721, "Raga Lalit Bhairav", new int[]{0, 1, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(722, "Raga Lasaki", new int[]{0, 1, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(723, "Raga Latantapriya", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(724, "Raga Latika", new int[]{0, 1, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat)
        }));
        // Four degrees, 0, 1, 4 and 6. The Flats at positions 1 and 3 fall on degrees 1 and 6.
        scales.add(new Scale(725, "Raga Lavangi", new int[]{0, 1, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat)
        }));
        scales.add(new Scale(726, "Raga Madhava Manohari", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(727, "Raga Madhmat Sarang", new int[]{0, 1, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(728, "Raga Madhukauns (hexatonic)", new int[]{0, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(729, "Raga Madhukauns (pentatonic)", new int[]{0, 2, 4, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(730, "Raga Madhuranjani", new int[]{0, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
        }));
        scales.add(new Scale(731, "Raga Madhuri", new int[]{0, 2, 3, 4, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(732, "Raga Madhuvanti", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat)
        }));
        scales.add(new Scale(733, "Raga Madhyamavati", new int[]{0, 1, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(734, "Raga Mahathi", new int[]{0, 2, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Flat),
        }));
        scales.add(new Scale(735, "Raga Malahari", new int[]{0, 1, 2, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        // Degrees 2, 3 and 5 are absent, while 4 and 6 are doubled. The Flats fall on the first
        // copies, at positions 2 and 4.
        scales.add(new Scale(736, "Raga Malarani (Hamsanada)", new int[]{0, 1, 4, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(737, "Raga Malashri", new int[]{0, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Sharp)
        }));
        scales.add(new Scale(738, "Raga Malashri 2", new int[]{0, 2, 4}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(739, "Raga Malayamarutam", new int[]{0, 1, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        // Degrees 2 and 6 are doubled. The Flats at 2 and 7 fall on the first copy of each.
        scales.add(new Scale(740, "Raga Malgunji", new int[]{0, 1, 2, 2, 3, 4, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat)
        }));
        scales.add(new Scale(741, "Raga Malkauns (Malakosh)", new int[]{0, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(742, "Raga Malini", new int[]{0, 1, 2, 3, 4, 5, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(743, "Raga Mamata", new int[]{0, 2, 4, 5, 6}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(744, "Raga Manaranjani I", new int[]{0, 1, 2, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(745, "Raga Manaranjani II", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
        }));
        scales.add(new Scale(746, "Raga Manavi", new int[]{0, 1, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(747, "Raga Mand", new int[]{0, 2, 3, 4, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(748, "Raga Mandari", new int[]{0, 1, 2, 4, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat)
        }));
        scales.add(new Scale(749, "Raga Manirangu", new int[]{0, 1, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(750, "Raga Manohari", new int[]{0, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(751, "Raga Manoranjani", new int[]{0, 1, 1, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
        }));
        scales.add(new Scale(752, "Raga Marga Hindola", new int[]{0, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat)
        }));
        scales.add(new Scale(753, "Raga Matha Kokila (Matkokil)", new int[]{0, 1, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(754, "Raga Megh", new int[]{0, 1, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(755, "Raga Megh (Megh Malhar)", new int[]{0, 1, 3, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(756, "Raga Megharanjani", new int[]{0, 1, 2, 3, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(757, "Raga Megharanji", new int[]{0, 1, 2, 3, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat)
        }));
        scales.add(new Scale(758, "Raga Mian Ki Malhar", new int[]{0, 1, 2, 3, 4, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat),
        }));
        scales.add(new Scale(759, "Raga Mohanam", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(760, "Raga Mohanangi", new int[]{0, 2, 2, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
        }));
        scales.add(new Scale(761, "Raga Mruganandana", new int[]{0, 1, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Sharp),
        }));
        scales.add(new Scale(762, "Raga Mukhari", new int[]{0, 1, 2, 3, 4, 5, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat),
        }));
        scales.add(new Scale(763, "Raga Multani", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(764, "Raga Multani 2", new int[]{0, 2, 4, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
        }));
        // Degrees 2 and 3 are absent, while 1 and 4 are doubled. The Flats fall on the first copy
        // of 1, the first copy of 4 and degree 6.
        scales.add(new Scale(765, "Raga Nabhomani", new int[]{0, 1, 1, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat),
        }));
        // The first five positions of id 765's array. The Flats fall on the first copies of 1 and
        // 4.
        scales.add(new Scale(766, "Raga Nabhomani 2", new int[]{0, 1, 1, 4, 4}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
        }));
        scales.add(new Scale(767, "Raga Nagabharanam", new int[]{0, 1, 2, 3, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(768, "Raga Nagagandhari", new int[]{0, 1, 3, 4, 5, 6}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(769, "Raga Nagasvaravali", new int[]{0, 2, 3, 4, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(770, "Raga Nalinakanti", new int[]{0, 1, 2, 3, 4, 6}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(771, "Raga Nandkauns", new int[]{0, 2, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat),
        }));
        scales.add(new Scale(772, "Raga Narayani", new int[]{0, 1, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(773, "Raga Narmada", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(774, "Raga Nasamani", new int[]{0, 2, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat),
        }));
        scales.add(new Scale(775, "Raga Nata", new int[]{0, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
        }));
        scales.add(new Scale(776, "Raga Natabharanam", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(777, "Raga Nattaikurinji", new int[]{0, 1, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(778, "Raga Navamanohari", new int[]{0, 1, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(779, "Raga Nayaki", new int[]{0, 1, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(780, "Raga Nayaki Kanada", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(781, "Raga Neelangi", new int[]{0, 1, 2, 4, 5, 5}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(782, "Raga Neroshta", new int[]{0, 1, 2, 5, 6}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(783, "Raga Nigamagamini", new int[]{0, 2, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
        }));
        scales.add(new Scale(784, "Raga Nileshwari", new int[]{0, 2, 3, 4, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(785, "Raga Nisada", new int[]{0, 1, 2, 4, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(786, "Raga Nishadi", new int[]{0, 1, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Sharp),
        }));
        scales.add(new Scale(787, "Raga None", new int[]{0, 2, 2, 3, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        // Three degrees, 0, 3 and 4. The Sharp at position 1 falls on degree 3.
        scales.add(new Scale(788, "Raga Ongkari", new int[]{0, 3, 4}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Sharp)
        }));
        scales.add(new Scale(789, "Raga Padi", new int[]{0, 1, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        // Degrees 5 and 6 are doubled. The Flats at 5 and 7 fall on the first copy of each.
        scales.add(new Scale(790, "Raga Pahadi", new int[]{0, 1, 2, 3, 4, 5, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat)
        }));
        scales.add(new Scale(791, "Raga Palasi", new int[]{0, 1, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(792, "Raga Pancama", new int[]{0, 1, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat)
        }));
        scales.add(new Scale(793, "Raga Pantuvarali", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(794, "Raga Paraj", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(795, "Raga Paraju", new int[]{0, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(796, "Raga Partiravam", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat)
        }));
        scales.add(new Scale(797, "Raga Patdip", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
        }));
        scales.add(new Scale(798, "Raga Phenadyuti", new int[]{0, 1, 1, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(799, "Raga Phenadyuti 2", new int[]{0, 1, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(800, "Raga Pilu", new int[]{0, 1, 2, 3, 4, 5, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat)
        }));
        scales.add(new Scale(801, "Raga Pratapa", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(802, "Raga Priyadharshini", new int[]{0, 1, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Flat)
        }));
        scales.add(new Scale(803, "Raga Puriya", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
        }));
        scales.add(new Scale(804, "Raga Puriya 2", new int[]{0, 1, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
        }));
        scales.add(new Scale(805, "Raga Puriya Dhanashri", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(806, "Raga Puriya Kalyan", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
        }));
        scales.add(new Scale(807, "Raga Purnalalita", new int[]{0, 1, 2, 3, 4}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
        }));
        scales.add(new Scale(808, "Raga Purna Pancama", new int[]{0, 1, 2, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(809, "Raga Puruhutika", new int[]{0, 3, 4, 5, 6}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(810, "Raga Purvaholika", new int[]{0, 3, 4, 5, 6}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(811, "Raga Pushpalithika", new int[]{0, 1, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        // Degrees 1 and 5 are doubled and 2, 3, 4 and 6 are absent. Both Flats fall on first
        // copies.
        scales.add(new Scale(812, "Raga Putrika", new int[]{0, 1, 1, 5, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat)
        }));
        scales.add(new Scale(813, "Raga Ragamalini", new int[]{0, 1, 2, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
        }));
        scales.add(new Scale(814, "Raga Rageshri", new int[]{0, 1, 2, 3, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(815, "Raga Rageshri 2 (Rageshwari)", new int[]{0, 1, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(816, "Raga Rajeshwari", new int[]{0, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
        }));
        scales.add(new Scale(817, "Raga Ramamanohari", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(818, "Raga Ramamanohari 2", new int[]{0, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(819, "Raga Ramdasi Malhar", new int[]{0, 1, 2, 2, 3, 4, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat)
        }));
        scales.add(new Scale(820, "Raga Ramkali (Ramakri)", new int[]{0, 1, 2, 3, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(821, "Raga Ramkali 2", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(822, "Raga Rangini", new int[]{0, 1, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
        }));
        scales.add(new Scale(823, "Raga Ranjani", new int[]{0, 1, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
        }));
        scales.add(new Scale(824, "Raga Rasamanjari", new int[]{0, 2, 2, 4, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(825, "Raga Rasamanjari 2", new int[]{0, 2, 2, 4, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat)
        }));
        scales.add(new Scale(826, "Raga Rasavali", new int[]{0, 1, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(827, "Raga Rasika Ranjani", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat)
        }));
        // The blank line inside the braces adds no element, so this accidental array is empty.
        scales.add(new Scale(828, "Raga Rasranjani", new int[]{0, 1, 3, 5, 6}, new AccidentalPosition[]{

        }));
        scales.add(new Scale(829, "Raga Ratipriya", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(830, "Raga Ratnakanthi", new int[]{0, 1, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Sharp),
        }));
        scales.add(new Scale(831, "Raga Ravikriya", new int[]{0, 1, 1, 4, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(832, "Raga Reva", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(833, "Raga Revagupti", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(834, "Raga Rudra Pancama", new int[]{0, 1, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(835, "Raga Rukmangi", new int[]{0, 1, 2, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(836, "Raga Sahera", new int[]{0, 1, 2, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Sharp),
                new AccidentalPosition(4, Accidental.Sharp),
                new AccidentalPosition(5, Accidental.Sharp)
        }));
        scales.add(new Scale(837, "Raga Sailadesakshi", new int[]{0, 2, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
        }));
        scales.add(new Scale(838, "Raga Salagavarali", new int[]{0, 1, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(839, "Raga Salanganata", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(840, "Raga Samanta", new int[]{0, 1, 2, 3, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(841, "Raga Samudhra Priya", new int[]{0, 2, 4, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(842, "Raga Sanjh ka Hindol", new int[]{0, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Sharp)
        }));
        scales.add(new Scale(843, "Raga Sankara (Shankara)", new int[]{0, 1, 2, 4, 5, 6}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(844, "Raga Santanamanjari", new int[]{0, 2, 2, 4, 4, 5, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(845, "Raga Sarasanana", new int[]{0, 1, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(846, "Raga Sarasvati", new int[]{0, 1, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Sharp),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(847, "Raga Saravati (Sharavati)", new int[]{0, 2, 3, 4, 5, 5}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat)
        }));
        // Same degree array as id 788 but with an empty accidental array, so degree 3 carries no
        // Sharp here.
        scales.add(new Scale(848, "Raga Sarvasri", new int[]{0, 3, 4}, new AccidentalPosition[]{}));
        scales.add(new Scale(849, "Raga Saugandhini", new int[]{0, 1, 4, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(850, "Raga Saurashtra", new int[]{0, 1, 2, 3, 4, 5, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(851, "Raga Sauviram", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat)
        }));
        scales.add(new Scale(852, "Raga Saveri", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(853, "Raga Savitri", new int[]{0, 2, 3, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(854, "Raga Senagrani", new int[]{0, 1, 2, 3, 4, 5, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(855, "Raga Shailaja", new int[]{0, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(856, "Raga Shankarabharanam", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(857, "Raga Shilangi", new int[]{0, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Sharp)
        }));
        scales.add(new Scale(858, "Raga Shobhavari", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(859, "Raga Shri", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(860, "Raga Shri Kalyan", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Sharp),
        }));
        scales.add(new Scale(861, "Raga Shubravarni", new int[]{0, 1, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(862, "Raga Shuddh Kalyan", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Sharp),
        }));
        scales.add(new Scale(863, "Raga Simharava (Sinharavam)", new int[]{0, 1, 2, 4, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(864, "Raga Simhavahini", new int[]{0, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat)
        }));
        // Ten positions, with degrees 1, 2 and 6 doubled. The Flats at 1, 3, 7 and 8 fall on the
        // first copy of 1, the first copy of 2, degree 5 and the first copy of 6.
        scales.add(new Scale(865, "Raga Sindhi-Bhairavi", new int[]{0, 1, 1, 2, 2, 3, 4, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat),
                new AccidentalPosition(8, Accidental.Flat),
        }));
        scales.add(new Scale(866, "Raga Sindhura", new int[]{0, 1, 2, 3, 4, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat),
        }));
        scales.add(new Scale(867, "Raga Sindhu Ramakriya", new int[]{0, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(868, "Raga Sindhura Kafi", new int[]{0, 1, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
        }));
        scales.add(new Scale(869, "Raga Siva Kambhoji", new int[]{0, 1, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(870, "Raga Sivaranjini (Shivranjani)", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
        }));
        scales.add(new Scale(871, "Raga Sohani", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
        }));
        scales.add(new Scale(872, "Raga Sohini", new int[]{0, 1, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(873, "Raga Sorati", new int[]{0, 1, 3, 4, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(874, "Raga Sowrashtram", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat)
        }));
        scales.add(new Scale(875, "Raga Sriraga", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(876, "Raga Sriranjani", new int[]{0, 1, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(877, "Raga Srutiranjani", new int[]{0, 1, 2, 4, 4, 5, 5}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(878, "Raga Sthavarajam", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(879, "Raga Suddha Bangala", new int[]{0, 1, 2, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat)
        }));
        scales.add(new Scale(880, "Raga Suddha Dhanyasi (Dhani)", new int[]{0, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        // Degrees 2, 4 and 6 are absent, while 1 and 5 are doubled. Both Flats fall on first
        // copies.
        scales.add(new Scale(881, "Raga Suddha Mukhari", new int[]{0, 1, 1, 3, 5, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(882, "Raga Suddha Pancama", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(883, "Raga Suddha Ramakriya", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(884, "Raga Suddha Saveri", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(885, "Raga Suddha Simantini", new int[]{0, 1, 2, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(886, "Raga Suddha Todi", new int[]{0, 1, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(887, "Raga Suha Kanada", new int[]{0, 1, 2, 0, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(888, "Raga Suha Sughrai", new int[]{0, 1, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        // Four degrees, 0, 1, 3 and 6. The Sharp at position 2 falls on degree 3.
        scales.add(new Scale(889, "Raga Sumukam", new int[]{0, 1, 3, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Sharp),
        }));
        scales.add(new Scale(890, "Raga Suposhini", new int[]{0, 1, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(891, "Raga Supradhipam", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
        }));
        scales.add(new Scale(892, "Raga Surati", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(6, Accidental.Flat),
        }));
        scales.add(new Scale(893, "Raga Sur Malhar", new int[]{0, 1, 3, 4, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(894, "Raga Surya", new int[]{0, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(895, "Raga Sutradhari", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(896, "Raga Syamalam", new int[]{0, 1, 2, 4, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(897, "Raga Takka", new int[]{0, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(898, "Raga Tanukirti", new int[]{0, 1, 1, 3, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(899, "Raga Tarangini", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(900, "Raga Tilang", new int[]{0, 2, 3, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(901, "Raga Tivravahini", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(902, "Raga Trimurti", new int[]{0, 1, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(903, "Raga Trishuli", new int[]{0, 2, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
        }));
        scales.add(new Scale(904, "Raga Udayaravicandrika", new int[]{0, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
        }));
        scales.add(new Scale(905, "Raga Udhayaravi Chandrika", new int[]{0, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(906, "Raga Vaijayanti", new int[]{0, 1, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Sharp)
        }));
        scales.add(new Scale(907, "Raga Valaji", new int[]{0, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(908, "Raga Vamsavathi", new int[]{0, 1, 2, 4, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(909, "Raga Varali", new int[]{0, 1, 1, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(910, "Raga Varamu", new int[]{0, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(911, "Raga Varini", new int[]{0, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(912, "Raga Vasantha", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(913, "Raga Vasantha 2", new int[]{0, 1, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat)
        }));
        scales.add(new Scale(914, "Raga Vasantha (bhairavi)", new int[]{0, 1, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(915, "Raga Vativasanta (bhairavi)", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat),
        }));
        scales.add(new Scale(916, "Raga Vegavahini", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat),
        }));
        scales.add(new Scale(917, "Raga Velavali", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
        }));
        scales.add(new Scale(918, "Raga Vibhas (bhairava)", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(919, "Raga Vibhas (marva)", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat)
        }));
        scales.add(new Scale(920, "Raga Vibhavari (Revati)", new int[]{0, 1, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(921, "Raga Vijayanagari", new int[]{0, 1, 2, 4, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
        }));
        scales.add(new Scale(922, "Raga Vijayasri", new int[]{0, 1, 1, 4, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
        }));
        scales.add(new Scale(923, "Raga Vijayavasanta", new int[]{0, 2, 3, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Sharp),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(924, "Raga Vilasini", new int[]{0, 1, 2, 3, 4, 6}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(925, "Raga Viravasantham", new int[]{0, 1, 2, 3, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(926, "Raga Vivardhini", new int[]{0, 1, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(927, "Raga Viyogavarali", new int[]{0, 1, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(928, "Raga Vutari", new int[]{0, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Sharp),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(929, "Raga Yaman Kalyan", new int[]{0, 1, 2, 3, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(930, "Raga Yamuna Kalyani", new int[]{0, 1, 2, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Sharp)
        }));
        scales.add(new Scale(931, "Raga Yashranjani", new int[]{0, 1, 4, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(932, "Raga Zilaf", new int[]{0, 2, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(933, "Raga Zilla", new int[]{0, 1, 2, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat),
        }));
        // Identity array, no accidentals. This is the unmarked name; the next two entries add the
        // up-triangle and down-triangle forms.
        scales.add(new Scale(934, "Rast", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
        }));
        // Same data as id 934 just above, under the up-triangle name. It is the ascending partner
        // of id 936.
        scales.add(new Scale(935, "Rast \u25B2", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
        }));
        // On this descending identity array, position j holds degree 7 minus j, so the single Flat
        // at position 1 falls on degree 6. The ascending partner has no accidental at all.
        scales.add(new Scale(936, "Rast \u25BC", new int[]{7, 6, 5, 4, 3, 2, 1}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
        }, ScaleDirection.Descending));
        scales.add(new Scale(937, "Ravel", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(938, "Relative Minor Pentatonic", new int[]{0, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(939, "Ritsu", new int[]{0, 1, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(940, "Ritsu Gagaku", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(941, "Ritsusen", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(942, "Romanian Major", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Sharp),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(943, "Romanian Minor", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Sharp),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(944, "Rui Bin", new int[]{0, 1, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat),
        }));
        // Degrees 4 and 6 are doubled. The Flats fall on the first copy of each. Ids 263 and 974
        // repeat this data.
        scales.add(new Scale(945, "Ryo", new int[]{0, 1, 2, 3, 4, 4, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat),
        }));
        scales.add(new Scale(946, "Ryosen", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(947, "Ryukyu", new int[]{0, 2, 3, 4, 6}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(948, "Sabach minor", new int[]{0, 1, 2, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(949, "Sakura", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        // Three degrees, 0, 3 and 5. The Sharp at position 2 falls on degree 5.
        scales.add(new Scale(950, "Sansagari", new int[]{0, 3, 5}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Sharp)
        }));
        scales.add(new Scale(951, "Scottish Hexatonic", new int[]{0, 1, 2, 3, 4, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(952, "Scottish Pentatonic", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(953, "Scriabin", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
        }));
        scales.add(new Scale(954, "Se", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat),
        }));
        scales.add(new Scale(955, "Sengah", new int[]{0, 2, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
        }));
        scales.add(new Scale(956, "Shang", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(957, "Shang 2", new int[]{0, 1, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat),
        }));
        // Degree 3 is absent and 2 and 4 are doubled. The Flats fall on degree 1, the first copy
        // of 2 and the first copy of 4.
        scales.add(new Scale(958, "Shostakovich", new int[]{0, 1, 2, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(959, "Souzinak minor", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(960, "Spanish Gypsy", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(961, "Spanish Major", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(962, "Spanish Mode", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(963, "Spanish Phrygian I", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(964, "Spanish Phrygian II", new int[]{0, 1, 2, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat)
        }));
        scales.add(new Scale(965, "Spanish Phrygian III", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Sharp),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(966, "Super Locrian", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(967, "Super Locrian diminished", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.DoubleFlat)
        }));
        scales.add(new Scale(968, "Suspended Pentatonic", new int[]{0, 1, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(969, "Symmetrical Diminished", new int[]{0, 1, 2, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Sharp),
                new AccidentalPosition(7, Accidental.Flat)
        }));
        // Ten positions, with degrees 1, 4 and 6 doubled. The Flats at 1, 5, 7 and 8 fall on the
        // first copy of 1, the first copy of 4, degree 5 and the first copy of 6.
        scales.add(new Scale(970, "Symmetrical Decatonic", new int[]{0, 1, 1, 2, 3, 4, 4, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat),
                new AccidentalPosition(8, Accidental.Flat),
        }));
        scales.add(new Scale(971, "Synthetic Mixture #5", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Sharp),
                new AccidentalPosition(4, Accidental.Sharp),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(972, "Syrian pentatonic", new int[]{0, 1, 2, 3, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(973, "Tabahaniotiko", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(974, "Taishikicho", new int[]{0, 1, 2, 3, 4, 4, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat)
        }));
        scales.add(new Scale(975, "Takemitsu Tree Line mode 1", new int[]{0, 1, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(976, "Takemitsu Tree Line mode 2", new int[]{0, 1, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(977, "Tcherepnin Nine-Note Mode I", new int[]{0, 1, 2, 2, 3, 4, 5, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat),
        }));
        scales.add(new Scale(978, "Tcherepnin Major Pentatonic Mode I", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(979, "Tcherepnin Major Pentatonic Mode II", new int[]{0, 1, 3, 4, 6}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(980, "Tcherepnin Major Pentatonic Mode III", new int[]{0, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(981, "Tcherepnin Major Pentatonic Mode IV", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(982, "Tcherepnin Major Pentatonic Mode V", new int[]{0, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(983, "Tcherepnin Minor Pentatonic Mode I", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(984, "Tcherepnin Minor Pentatonic Mode II", new int[]{0, 1, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(985, "Tcherepnin Minor Pentatonic Mode III", new int[]{0, 2, 3, 5, 6}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(986, "Tcherepnin Minor Pentatonic Mode IV", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(987, "Tcherepnin Minor Pentatonic Mode V", new int[]{0, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Sharp),
        }));
        scales.add(new Scale(988, "Tetrardus authenticus", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(6, Accidental.Flat),
        }));
        scales.add(new Scale(989, "Tetrardus plagis", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        // Four degrees, 0, 1, 3 and 5. The Sharps at positions 1 and 2 fall on degrees 1 and 3.
        scales.add(new Scale(990, "Three Semitone", new int[]{0, 1, 3, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Sharp),
                new AccidentalPosition(2, Accidental.Sharp)
        }));
        scales.add(new Scale(991, "Tizita Major", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(992, "Tizita Minor", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(993, "Todi Thaat", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(994, "Todi Thaat 2", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(995, "Tritus authenticus", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(996, "Tritus plagis", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(997, "Tsinganikos", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(998, "Tunisian", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(999, "Ultra Locrian", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.DoubleFlat)
        }));
        scales.add(new Scale(1000, "Ujo", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{
        }));
        // Three degrees, 0, 2 and 6. The Flats at positions 1 and 2 fall on degrees 2 and 6.
        scales.add(new Scale(1001, "Ute tritonic", new int[]{0, 2, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat)
        }));
        scales.add(new Scale(1002, "Utility Minor", new int[]{0, 1, 2, 3, 4, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(1003, "Van der Horst Octatonic", new int[]{0, 1, 2, 3, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        // Degree 3 is absent and 6 is doubled. The Flats at 1, 3, 4 and 5 fall on degree 1, degree
        // 4, degree 5 and the first copy of 6. This is the ascending half of the pair with id
        // 1005.
        scales.add(new Scale(1004, "Verdi's Enigmatic \u25B2", new int[]{0, 1, 2, 4, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        // Descending from 7, with degree 3 absent and degree 1 doubled at the end. The Flats at 2
        // and 6 fall on degree 5 and on the second copy of 1. This does not mirror the four-flag
        // list of its ascending partner.
        scales.add(new Scale(1005, "Verdi's Enigmatic \u25BC", new int[]{7, 6, 5, 4, 2, 1, 1}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }, ScaleDirection.Descending));
        scales.add(new Scale(1006, "Verdi's Scala Enigmatica", new int[]{0, 1, 2, 3, 4, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        // Two degrees, 0 and 5. The Sharp at position 1 falls on degree 5.
        scales.add(new Scale(1007, "Warao ditonic", new int[]{0, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Sharp),
        }));
        // Four degrees, 0, 1, 2 and 6. The Flats at positions 2 and 3 fall on degrees 2 and 6.
        scales.add(new Scale(1008, "Warao tetratonic", new int[]{0, 1, 2, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat)
        }));
        // Three degrees, 0, 3 and 4, with an empty accidental array, the same degree array as ids
        // 788 and 848.
        scales.add(new Scale(1009, "Warao tritonic", new int[]{0, 3, 4}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(1010, "Whole-Half step", new int[]{0, 1, 2, 3, 4, 5, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(1011, "Whole-Half tone", new int[]{0, 1, 2, 3, 4, 5, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        // Same data as ids 21, 391 and 836: Sharps on the last three positions of a six-value
        // identity array.
        scales.add(new Scale(1012, "Whole-tone I", new int[]{0, 1, 2, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Sharp),
                new AccidentalPosition(4, Accidental.Sharp),
                new AccidentalPosition(5, Accidental.Sharp)
        }));
        // Identity array with no accidentals, like ids 934 and 996.
        scales.add(new Scale(1013, "Xin", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(1014, "Yishtabach", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(1015, "Yi Ze", new int[]{0, 2, 3, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(1016, "Yo (shomyo, Gagaku)", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(1017, "Yona Nuki Major", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(1018, "Yona Nuki Minor", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        scales.add(new Scale(1019, "Yosen", new int[]{0, 1, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat),
        }));
        // Degrees 1 and 4 are doubled. The Flats at 1, 5 and 8 fall on the first copy of 1, the
        // first copy of 4 and degree 6.
        scales.add(new Scale(1020, "Youlan", new int[]{0, 1, 1, 2, 3, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(8, Accidental.Flat),
        }));
        scales.add(new Scale(1021, "Yu", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(1022, "Yu 2", new int[]{0, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(1023, "Zhalibny Minor", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(1024, "Zheng", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(1025, "Zhi", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(1026, "Zirafkend : Arabic", new int[]{0, 1, 2, 3, 4, 5, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        // Last entry of the catalogue, id 1027. Once it is added, the list holds 1027 more
        // elements than before loadScales began. Ids 299, 498 and 993 carry the same Flats on
        // degrees 1, 2, 5 and 6.
        scales.add(new Scale(1027, "Zokuso", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
    }
}
