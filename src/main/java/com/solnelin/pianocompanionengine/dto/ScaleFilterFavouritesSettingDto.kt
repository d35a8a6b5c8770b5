/*
 * A filter setting holding only a mutable show flag for favourites.
 */
package com.solnelin.pianocompanionengine.dto

class ScaleFilterFavouritesSettingDto(show: Boolean) : IFilterSetting {

    override var show: Boolean = show
}
