/*
 * Checks that PreferenceStore round-trips a settings object and that JsonUtils keeps a semitone's
 * spelling. A second PreferenceStore does the reading, so the value has to come back from stored
 * preferences.
 */
package com.solnelin.pianocompanionengine.services;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;


import com.solnelin.pianocompanionengine.dto.ScaleFilterNoteSettingDto;
import com.solnelin.pianocompanionengine.dto.ScaleFilterSettingsDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void settingsObjectIsStoredAndReadBack() {
        ScaleFilterSettingsDto settings = new ScaleFilterSettingsDto();
        settings.getNoteSettings().add(new ScaleFilterNoteSettingDto(7, false));
        settings.getFavouritesSetting().setShow(true);

        // Separate instances write and read, so the read does not depend on an object held in
        // memory.
        new PreferenceStore(context).setObject("ScaleFilterSettings", settings);
        ScaleFilterSettingsDto read = new PreferenceStore(context).getObject("ScaleFilterSettings", ScaleFilterSettingsDto.class);

        // The note number, its show flag and the favourites flag must each survive the round trip.
        assertEquals(7, read.getNoteSettings().get(0).getNoteNumber());
        assertEquals(false, read.getNoteSettings().get(0).getShow());
        assertEquals(true, read.getFavouritesSetting().getShow());
    }

    @Test
    public void semitonesKeepTheirSpellingInJson() {
        // B sharp sounds as C and E flat as D sharp, so these checks show that the JSON keeps the
        // spelling and not only the pitch.
        Semitone[] read = JsonUtils.fromJson(JsonUtils.toJson(new Semitone[]{Semitone.Companion.getEFlat(), Semitone.Companion.getBSharp(), Semitone.Companion.getD()}), Semitone[].class);
        assertEquals(Semitone.Companion.getEFlat(), read[0]);
        assertEquals(Semitone.Companion.getBSharp(), read[1]);
        assertEquals(Semitone.Companion.getD(), read[2]);
    }
}
