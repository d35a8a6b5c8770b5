package com.solnelin.pianocompanionengine.dto

/**
 * One entry of the scale filter: favourites, a note count or a tag, shown or hidden.
 */
interface IFilterSetting {
    var show: Boolean
}
