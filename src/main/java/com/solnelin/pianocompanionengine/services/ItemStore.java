package com.solnelin.pianocompanionengine.services;

import java.util.ArrayList;
import java.util.UUID;

public interface ItemStore {
    void saveItem(Scale scale);
    void saveItemAt(Scale scale, Integer index);
    void saveAllItems(ArrayList<Scale> items);
    ArrayList<Scale> getAllItems();
    Scale getItem(int index);
    int getItemCount();
    ArrayList<Scale> getActiveItems();
    int indexOfItem(Scale scale);
    int indexOfUuid(UUID uuid);
}
