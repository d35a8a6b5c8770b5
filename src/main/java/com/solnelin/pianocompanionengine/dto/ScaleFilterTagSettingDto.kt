/*
 * A filter setting pairing a scale type with a show flag; the secondary constructor copies both
 * fields.
 */
package com.solnelin.pianocompanionengine.dto

class ScaleFilterTagSettingDto(var scaleType: Int, show: Boolean) : IFilterSetting {

    override var show: Boolean = show

    constructor(scaleFilterTagSettingDto: ScaleFilterTagSettingDto) : this(scaleType = scaleFilterTagSettingDto.scaleType, show = scaleFilterTagSettingDto.show)
}
