/*
 * Stores the scale filter settings as one object under a fixed key in the app settings. On first
 * load it builds, saves and returns defaults.
 */
package com.solnelin.pianocompanionengine

import com.solnelin.pianocompanionengine.dto.ScaleFilterNoteSettingDto
import com.solnelin.pianocompanionengine.dto.ScaleFilterSettingsDto
import com.solnelin.pianocompanionengine.dto.ScaleFilterTagSettingDto

class ScaleFilterSettingsStore {
    companion object {
        fun saveSettings(scaleFilterSettingsDto: ScaleFilterSettingsDto) {
            AppServices.getInstance().settings.setObject("ScaleFilterSettings", scaleFilterSettingsDto)
        }

        fun loadSettings(): ScaleFilterSettingsDto {
            val settings = AppServices.getInstance().settings.getObject("ScaleFilterSettings", ScaleFilterSettingsDto::class.java)
            if (settings != null) {
                return settings
            }
            // The defaults enable note settings 5 through 12 and tag settings 1 through 6, since
            // until excludes its upper bound. Saving them means later loads return the stored
            // object.
            return ScaleFilterSettingsDto().also {
                for (i in 5 until 13) {
                    it.noteSettings.add(ScaleFilterNoteSettingDto(i, true))
                }
                for (i in 1 until 7) {
                    it.tagSettings.add(ScaleFilterTagSettingDto(i, true))
                }
                saveSettings(it)
            }

        }
    }
}
