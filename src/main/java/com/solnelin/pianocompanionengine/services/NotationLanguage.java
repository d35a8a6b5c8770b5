package com.solnelin.pianocompanionengine.services;

/**
 * Defines the language used to display notation of scales or chords
 */
public enum NotationLanguage {
    /**
     * parse matches these numbers, not the ordinal, so renumbering changes which constant an
     * integer maps to.
     */
    English(0), Italian(1), Russian(2), Japanese(3), German(4), French(5), Korean(6), Chinese(7), Numbers(8);

    NotationLanguage(int value) {
        this.value = value;
    }

    /**
     * Parses the integer value.
     *
     * @param index integer value
     * @return NotationLanguage enum value, English when no value matches
     */
    public static NotationLanguage parse(int index) {
        // Any unmatched index, including a negative one, yields English.
        NotationLanguage defaultValue = English;
        for (NotationLanguage notationLanguage : values()) {
            if (notationLanguage.getValue() == index) {
                defaultValue = notationLanguage;
                break;
            }
        }

        return defaultValue;
    }

    /**
     * @return current integer value;
     */
    public int getValue() {
        return value;
    }

    private final int value;
}
