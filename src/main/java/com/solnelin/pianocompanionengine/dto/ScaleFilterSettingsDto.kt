/*
 * Groups note, tag and favourites filter settings; the lists start empty and favourites start
 * hidden.
 */
package com.solnelin.pianocompanionengine.dto

class ScaleFilterSettingsDto {
    var noteSettings: ArrayList<ScaleFilterNoteSettingDto> = arrayListOf()
    var tagSettings: ArrayList<ScaleFilterTagSettingDto> = arrayListOf()
    var favouritesSetting: ScaleFilterFavouritesSettingDto = ScaleFilterFavouritesSettingDto(show = false)
}
