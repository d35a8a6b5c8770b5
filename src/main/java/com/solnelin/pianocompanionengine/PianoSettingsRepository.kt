/*
 * Loads and stores the piano settings as one object under a fixed key in the app's settings store.
 * When nothing is stored yet, loading falls back to defaults: notes shown, dual keyboards off,
 * octaves 2 and 4.
 */
package com.solnelin.pianocompanionengine

import com.solnelin.pianocompanionengine.dto.PianoSettingsDto

class PianoSettingsRepository {

    companion object {
        private const val SETTINGS_KEY = "PianoSettings"

        fun loadSettings(): PianoSettingsDto {
            val m = AppServices.getInstance();
            return m.settings.getObject(SETTINGS_KEY, PianoSettingsDto::class.java)
                ?: PianoSettingsDto(
                    showNotes = true,
                    dualKeyboardsEnabled = false,
                    firstOctave = 2,
                    secondOctave = 4,
                )
        }

        fun saveSettings(pianoSettingsDto: PianoSettingsDto) {
            val m = AppServices.getInstance();

            m.settings.setObject(SETTINGS_KEY, pianoSettingsDto)
        }
    }

}
