/*
 * Declares storage for Scale items addressed by integer index or UUID; all behavior, including
 * what saveItem returns, is left to implementations.
 */
package com.solnelin.pianocompanionengine.services;

import java.util.ArrayList;
import java.util.UUID;

public interface ItemStore {
    void deleteItem(Scale scale);
    void saveItemAt(Scale scale, Integer index);
    void saveAllItems(ArrayList<Scale> items);
    ArrayList<Scale> getAllItems();
    Scale getItem(int index);
    int getItemCount();
    ArrayList<Scale> getActiveItems();
    int saveItem(Scale scale);
    int indexOfUuid(UUID uuid);
}
