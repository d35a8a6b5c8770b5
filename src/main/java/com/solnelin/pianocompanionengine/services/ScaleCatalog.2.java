package com.solnelin.pianocompanionengine.services;

import java.util.ArrayList;

/**
 * Holds scale definitions as constructor calls and nothing else. The class declares no fields, so
 * the only effect of using it is what addScales appends to the list it receives.
 */
public final class ScaleCatalog {

    static final void addScales(ArrayList<Scale> scales) {
        // Seven values 0 to 6 with no repeats is the most common shape in this block. Other
        // entries vary it by repeating a value, leaving values out, or changing the accidental
        // list.
        scales.add(new Scale(503, "Pien chih", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        // This has the same seven values as the entry above; only the id, name and accidental list
        // differ. Most neighbouring entries here relate to each other the same way.
        scales.add(new Scale(504, "Pilu Thaat", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        // A single Sharp with no flats. Sharp and Flat entries go through the same constructor and
        // array types, so an entry's kind of accidental is carried only by the Accidental value.
        scales.add(new Scale(505, "Ping", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Sharp)
        }));
        // Repeated values are accepted as data here. 4 appears twice and 3 not at all, so the
        // array has seven entries but six distinct values (0, 1, 2, 4, 5, 6).
        scales.add(new Scale(506, "Pireotikos", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        // This has flats at every position from 1 to 6. Ravel (937) and Super Locrian (966) carry
        // exactly the same values and accidentals, so a change meant for all three has to be made
        // in each call.
        scales.add(new Scale(507, "Pomeroy", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        // This is the first entry with no accidentals. The empty initializer yields a zero-length
        // array, not null, and every accidental-free entry below does the same, whether the braces
        // sit on one line or two.
        scales.add(new Scale(508, "Primary Pentatonic", new int[]{0, 1, 2, 4, 5}, new AccidentalPosition[]{}));
        // Eight values with 6 listed twice at the end, so the array is one longer than its seven
        // distinct values.
        scales.add(new Scale(509, "Prokofiev", new int[]{0, 1, 2, 3, 4, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        scales.add(new Scale(510, "Prometheus", new int[]{0, 1, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        // The array ends with 5 twice and has no 4 or 6, so six entries cover five distinct values
        // (0, 1, 2, 3, 5).
        scales.add(new Scale(511, "Prometheus Liszt", new int[]{0, 1, 2, 3, 5, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(512, "Prometheus Neapolitan", new int[]{0, 1, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(513, "Protus authentus", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        // Protus plagis, Pure Minor, Raga Adana (526), Raga Jaunpuri (666) and Se (954) all carry
        // the same values and accidentals. Only the id and name tell them apart.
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
        scales.add(new Scale(516, "Purvi Thaat", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        // The apostrophe needs no escaping inside a Java string literal, so the stored name keeps
        // it as written.
        scales.add(new Scale(517, "P'yongjo", new int[]{0, 1, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(518, "P'yongjo 2", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{}));
        // The comma after the last AccidentalPosition is allowed in Java array initializers and
        // adds no element, so this array holds two entries. Many entries below end this way and
        // others do not, with no difference in the result.
        scales.add(new Scale(519, "P'yongjo-kyemyonjo", new int[]{0, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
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
        // This entry is written on one line. The single-element accidental array it builds is the
        // same as the multi-line form used elsewhere.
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
        // Six values with one Sharp at position 3. Raga Kalyani Keseri (687) and Raga Yamuna
        // Kalyani (930) have identical arguments.
        scales.add(new Scale(530, "Raga Airavati", new int[]{0, 1, 2, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Sharp),
        }));
        // Eight values with 6 repeated and one flat at position 6. Raga Desh Malhar (597) and Raga
        // Khamaj (701) carry the same arguments.
        scales.add(new Scale(531, "Raga Alhaiya Bilaval", new int[]{0, 1, 2, 3, 4, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(6, Accidental.Flat),
        }));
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
        // This is the first use of position 7. The array has eight values because 5 appears twice.
        // Positions 7 and 8 occur only in entries whose arrays hold at least eight values.
        scales.add(new Scale(535, "Raga Anandabhairavi", new int[]{0, 1, 2, 3, 4, 5, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(7, Accidental.Flat),
        }));
        scales.add(new Scale(536, "Raga Andolika", new int[]{0, 1, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(5, Accidental.Flat),
        }));
        // Only four values, with 1, 3 and 5 all left out. A single flat sits at position 3.
        scales.add(new Scale(537, "Raga Antara Kaishiaki", new int[]{0, 2, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Flat),
        }));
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
        scales.add(new Scale(550, "Raga Bhankar", new int[]{0, 1, 2, 3, 4, 5, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat),
        }));
        scales.add(new Scale(551, "Raga Bhanumanjari", new int[]{0, 2, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(552, "Raga Bhanumati", new int[]{0, 1, 1, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
        // Eight values with 4 repeated, so seven distinct values fill eight slots.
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
        // Three values and no accidentals. Arrays here range from two values (Warao ditonic) to
        // ten (Raga Sindhi-Bhairavi and Symmetrical Decatonic).
        scales.add(new Scale(571, "Raga Bilwadala", new int[]{0, 2, 5}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(572, "Raga Bindumalini", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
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
        // Two values repeat, 1 and 4, so six entries cover four distinct values: 0, 1, 4 and 5.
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
        // One entry can mix kinds: a Sharp at position 3 and a Flat at position 5 sit in the same
        // accidental array.
        scales.add(new Scale(582, "Raga Chaturangini", new int[]{0, 1, 2, 3, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Sharp),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(583, "Raga Chaturangini 2", new int[]{0, 1, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Sharp),
        }));
        // 3 is repeated, giving eight values, with one Sharp at position 4. Raga Gaud Sarang (623)
        // has identical arguments.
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
        // Eight values with 4 and 5 each listed twice and 3 absent, so eight entries cover six
        // distinct values (0, 1, 2, 4, 5, 6).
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
        scales.add(new Scale(612, "Raga Dipak", new int[]{0, 1, 2, 3, 4, 4}, new AccidentalPosition[]{
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(613, "Raga Dumyaraga", new int[]{0, 1, 2, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat)
        }));
        scales.add(new Scale(614, "Raga Durga", new int[]{0, 1, 3, 4, 5}, new AccidentalPosition[]{
        }));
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
        // Both 4 and 6 are doubled and 1, 3 and 5 are absent, so six entries cover four distinct
        // values (0, 2, 4, 6).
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
        // Raga Hansadhvani (651) carries the same arguments under a name with the two spellings
        // swapped. Both ids stay in the list as separate entries.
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
        // Raga Kaushiranjani / Kaishikiranjani (697) carries the same values and accidentals under
        // a different name and id.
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
        // The slash in this name is plain text inside the literal; nothing here splits or parses
        // names.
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
        // Raga Kiranavali and the next entry, Raga Kirvani, have identical arguments apart from id
        // and name.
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
        scales.add(new Scale(736, "Raga Malarani (Hamsanada)", new int[]{0, 1, 4, 4, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat)
        }));
        scales.add(new Scale(737, "Raga Malashri", new int[]{0, 2, 3, 4, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Sharp)
        }));
        // Three values and no accidentals, among the shortest arrays in the block.
        scales.add(new Scale(738, "Raga Malashri 2", new int[]{0, 2, 4}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(739, "Raga Malayamarutam", new int[]{0, 1, 2, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        // Nine values, with 2 and 6 each listed twice, and flats at positions 2 and 7. Raga
        // Ramdasi Malhar (819) repeats these arguments exactly.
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
        scales.add(new Scale(765, "Raga Nabhomani", new int[]{0, 1, 1, 4, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat),
        }));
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
        // Three values and one Sharp at position 1. Sharps in this block sit at positions 1
        // through 5 and never higher.
        scales.add(new Scale(788, "Raga Ongkari", new int[]{0, 3, 4}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Sharp)
        }));
        scales.add(new Scale(789, "Raga Padi", new int[]{0, 1, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
        }));
        // Nine values with 5 and 6 each doubled, and flats at positions 5 and 7.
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
        // The blank line inside the braces changes nothing; this is still a zero-length accidental
        // array.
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
        // Three sharps at positions 3, 4 and 5 and no flats. Whole-tone I (1012) has the same
        // arguments.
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
        // Three values with no accidentals. Warao tritonic (1009) carries the same arguments.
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
        // Ten values, with 1, 2 and 6 each listed twice, so ten entries cover seven distinct
        // values. The flat at position 8 is the highest position used here, shared with
        // Symmetrical Decatonic and Youlan.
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
        // Four values with a Sharp at position 2. 2, 4 and 5 are absent.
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
        scales.add(new Scale(934, "Rast", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
        }));
        scales.add(new Scale(935, "Rast \u25B2", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
        }));
        // This is one of only two calls that pass ScaleDirection.Descending as a fifth argument;
        // every other entry uses the four-argument form. Its values fall from 7 to 1 and contain
        // no 0, unlike every ascending entry, which starts at 0. It still holds seven values, the
        // same count as its ascending partner 935.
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
        // At least seven other entries carry these exact values and accidentals, for example 519,
        // 521, 524, 606, 880, 982 and 1022. Only the id and name tell them apart.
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
        // Ritsu Gagaku and the next entry share the values 0, 1, 3, 4, 5 with no accidentals. So
        // do several others, including 538, 601, 614, 884, 952, 981, 1000, 1016, 1024 and 1025.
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
        // Nine values with 4 and 6 each doubled, and flats at positions 4 and 7. Taishikicho (974)
        // repeats these arguments.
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
        // Spanish Gypsy, Spanish Major (961) and Spanish Phrygian I (963) carry identical
        // arguments, as do Raga Jogiya (674) and Raga Vativasanta (915).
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
        // This is the first of two entries using Accidental.DoubleFlat, here at position 6. Ultra
        // Locrian (999) repeats these arguments exactly. The entry differs from Super Locrian just
        // above only at position 6, where it has DoubleFlat instead of Flat.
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
        // Eight values with 2 repeated, and a Sharp at position 4 between flats at 1, 2 and 7.
        scales.add(new Scale(969, "Symmetrical Diminished", new int[]{0, 1, 2, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Sharp),
                new AccidentalPosition(7, Accidental.Flat)
        }));
        // Ten values, with 1, 4 and 6 each listed twice, so ten entries cover seven distinct
        // values.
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
        // Nine values with 2 and 5 each doubled, so nine entries cover seven distinct values.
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
        // Four values with sharps at both positions 1 and 2 and no flats.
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
        // Three values, with flats at both positions 1 and 2.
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
        // This ascending entry and the descending one below both hold seven values. This one
        // starts at 0 and repeats 6, while its partner starts at 7 and repeats 1. Their flat
        // positions also differ (1, 3, 4, 5 here; 2 and 6 below), so neither list can be derived
        // from the other by reversing it.
        scales.add(new Scale(1004, "Verdi's Enigmatic \u25B2", new int[]{0, 1, 2, 4, 5, 6, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat),
                new AccidentalPosition(4, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        // This is the second and last descending entry. Its values fall from 7, skip 3 and list 1
        // twice, so seven entries cover six distinct values (7, 6, 5, 4, 2, 1).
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
        // This is the shortest array in the block, two values 0 and 5, with a single Sharp at
        // position 1.
        scales.add(new Scale(1007, "Warao ditonic", new int[]{0, 5}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Sharp),
        }));
        // Four values, with flats at positions 2 and 3.
        scales.add(new Scale(1008, "Warao tetratonic", new int[]{0, 1, 2, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(3, Accidental.Flat)
        }));
        scales.add(new Scale(1009, "Warao tritonic", new int[]{0, 3, 4}, new AccidentalPosition[]{
        }));
        // Whole-Half step and the next entry, Whole-Half tone, carry identical arguments apart
        // from id and name.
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
        scales.add(new Scale(1012, "Whole-tone I", new int[]{0, 1, 2, 3, 4, 5}, new AccidentalPosition[]{
                new AccidentalPosition(3, Accidental.Sharp),
                new AccidentalPosition(4, Accidental.Sharp),
                new AccidentalPosition(5, Accidental.Sharp)
        }));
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
        // Nine values with 1 and 4 each doubled, and a flat at position 8.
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
        // The colon in this name is plain text inside the literal, like the parentheses and
        // slashes used in other names.
        scales.add(new Scale(1026, "Zirafkend : Arabic", new int[]{0, 1, 2, 3, 4, 5, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat)
        }));
        scales.add(new Scale(1027, "Zokuso", new int[]{0, 1, 2, 3, 4, 5, 6}, new AccidentalPosition[]{
                new AccidentalPosition(1, Accidental.Flat),
                new AccidentalPosition(2, Accidental.Flat),
                new AccidentalPosition(5, Accidental.Flat),
                new AccidentalPosition(6, Accidental.Flat)
        }));
    }
}
