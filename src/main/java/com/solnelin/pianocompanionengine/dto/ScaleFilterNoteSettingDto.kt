/*
 * A filter setting pairing a note number with a show flag; the secondary constructor copies both
 * fields.
 */
package com.solnelin.pianocompanionengine.dto

class ScaleFilterNoteSettingDto(var noteNumber: Int, show: Boolean) : IFilterSetting {
    override var show: Boolean = show

    constructor(scaleFilterNoteSettingDto: ScaleFilterNoteSettingDto) : this(noteNumber = scaleFilterNoteSettingDto.noteNumber, show = scaleFilterNoteSettingDto.show)
}
