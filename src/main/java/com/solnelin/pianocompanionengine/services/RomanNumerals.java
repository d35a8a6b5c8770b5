/*
 * Converts between the integers 1 to 12 and Roman numerals. toRoman and fromRoman throw a
 * RuntimeException outside that range, while toRomanUnicode falls back to the decimal string.
 * fromRoman ignores case and lowercases with Locale.ROOT, so its result does not depend on the
 * device locale.
 */
package com.solnelin.pianocompanionengine.services;

public class RomanNumerals {

    public static String toRoman(int number)
    {
        switch (number)
        {
            case 1:return "I";
            case 2:return "II";
            case 3:return "III";
            case 4:return "IV";
            case 5:return "V";
            case 6:return "VI";
            case 7:return "VII";
            case 8:return "VIII";
            case 9:return "IX";
            case 10:return "X";
            case 11:return "XI";
            case 12:return "XII";
        }

        throw new RuntimeException("Invalid number: " + number);
    }

    public static String toRomanUnicode(int number)
    {
        switch (number)
        {
            // Each case returns one Unicode Roman numeral character, from U+2160 for 1 to U+216B
            // for 12, rather than a string of letters.
            case 1:return "\u2160";
            case 2:return "\u2161";
            case 3:return "\u2162";
            case 4:return "\u2163";
            case 5:return "\u2164";
            case 6:return "\u2165";
            case 7:return "\u2166";
            case 8:return "\u2167";
            case 9:return "\u2168";
            case 10:return "\u2169";
            case 11:return "\u216a";
            case 12:return "\u216b";
        }

        return Integer.toString(number);
    }

    public static int fromRoman(String roman)
    {
        String roman_lower = roman.toLowerCase(java.util.Locale.ROOT);

        // Only the exact forms listed are accepted, so strings such as "iiii" or "XIII" throw.
        if(roman_lower.equals("i")) { return 1; } if(roman_lower.equals("ii")) {return 2;} if(roman_lower.equals("iii")) { return 3;} if(roman_lower.equals("iv")) {return 4;} if(roman_lower.equals("v")) {return 5;} if(roman_lower.equals("vi")) {return 6;} if(roman_lower.equals("vii")) {return 7;} if(roman_lower.equals("viii")) {return 8;} if(roman_lower.equals("ix")) {return 9;} if(roman_lower.equals("x")) {return 10;} if(roman_lower.equals("xi")) {return 11;} if(roman_lower.equals("xii")) {return 12;}

        throw new RuntimeException("Invalid number " + roman_lower);
    }
}
