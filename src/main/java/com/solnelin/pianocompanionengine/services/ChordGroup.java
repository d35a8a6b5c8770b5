/*
 * Lists the chord groups, each with a lowercase name string and an integer id, which getName and
 * getValue return. parse maps an id back to its constant. The ids are 0, 2, 3, 4 and then powers
 * of two from 8 to 64, and parse throws a RuntimeException for any other number, 1 included.
 */
package com.solnelin.pianocompanionengine.services;

public enum ChordGroup {
    CommonChords("common_chords", 0),
    Ninths("ninths", 2),
    Elevenths("elevenths", 3),
    Thirteenths("thirteenths", 4),
    Sevenths("sevenths", 8),
    SecondaryDominant("secondary_dominant", 16),
    SecondaryLeadingTone("secondary_leading_tone", 32),
    Other("other", 64);

    ChordGroup(String groupDbName, int groupEnumId) {
        name = groupDbName;
        value = groupEnumId;
    }

    String name;
    int value;

    public String getName()
    {
        return name;
    }

    public int getValue()
    {
        return value;
    }

    public static ChordGroup parse(int value)
    {
        if (value == 0) {
            return CommonChords;
        } else if (value == 2) {
            return Ninths;
        } else if (value == 3) {
            return Elevenths;
        } else if (value == 4) {
            return Thirteenths;
        } else if (value == 8) {
            return Sevenths;
        } else if (value == 16) {
            return SecondaryDominant;
        } else if (value == 32) {
            return SecondaryLeadingTone;
        } else if (value == 64) {
            return Other;
        } else {
            throw new RuntimeException("Unsupported group: " + value);
        }
    }
}
