/*
 * Declares storage for piano record DTOs addressed by integer id: save, delete, fetch one, or
 * fetch all.
 */
package com.solnelin.pianocompanionengine.services;

import com.solnelin.pianocompanionengine.dto.PianoRecordItemDto;

import java.util.ArrayList;

public interface RecordItemStore {
    void saveRecordItem(PianoRecordItemDto item);

    void deleteRecordItem(int id);

    ArrayList<PianoRecordItemDto> getAllRecordItems();

    PianoRecordItemDto getRecordItem(int id);
}
