package com.solnelin.pianocompanionengine.services;

import java.util.ArrayList;
import java.util.UUID;

public interface RecordStore {
    void saveItem(Chord chord);
    void saveItemAt(Chord chord, Integer item);
    void saveAllItems2(ArrayList<Chord> items);
    ArrayList<Chord> getAllItems2();
    int getItemCount2();
    ArrayList<Chord> getActiveItems2();
    int indexOfItem(Chord chord);
    int indexOfUuid2(UUID uuid);
}
