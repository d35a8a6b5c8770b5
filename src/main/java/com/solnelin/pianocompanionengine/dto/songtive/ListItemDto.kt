/*
 * Mutable listing entry for a shared item, holding popularity counters, author, creation time,
 * tags and inspiration links to users and songs.
 */
package com.solnelin.pianocompanionengine.dto.songtive

import com.solnelin.pianocompanionengine.dto.SongDto
import com.solnelin.pianocompanionengine.dto.TrackDto
import com.solnelin.pianocompanionengine.dto.UserDto

import java.util.Date

open class ListItemDto {
    var id: String? = null
    var localId: Int? = null
    var name: String? = null
    /**
     * Counters default to 0 rather than null, so an item with no stats reads as zero.
     */
    var votes: Long = 0
    var comments: Long = 0
    var views: Long = 0
    var version: Int? = null
    var description: String? = null
    var main: TrackDto? = null
    var hasMyVote = false
    var instruments = 0
    var createdBy: UserDto? = null
    var url: String? = null
    var createdAt: Date? = null
    var remixes: Long = 0
    var tags: List<TagDto>? = null
    var inspiredByUser: UserDto? = null
    var inspiredBySong: SongDto? = null
    var inspiredByRootSong: SongDto? = null
    var inspiredBySongDate: SongDto? = null
}
