/*
 * Declares storage for Chord items addressed by index or UUID; return values of saveItem and
 * getPosition are defined by implementations.
 */
package com.solnelin.pianocompanionengine.services;

import java.util.ArrayList;
import java.util.UUID;

public interface RecordStore {
    void deleteItem(Chord chord);
    void saveItemAt(Chord chord, Integer item);
    void saveAllItems2(ArrayList<Chord> items);
    ArrayList<Chord> getAllItems2();
    int getItemCount2();
    ArrayList<Chord> loadItems();
    int saveItem(Chord chord);
    int getPosition(UUID uuid);
}
