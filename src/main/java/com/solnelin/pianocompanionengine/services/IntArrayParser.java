/*
 * Declares one method that turns a string into an int array.
 */
package com.solnelin.pianocompanionengine.services;

public interface IntArrayParser {
    int[] parseIntArray(String str);
}
