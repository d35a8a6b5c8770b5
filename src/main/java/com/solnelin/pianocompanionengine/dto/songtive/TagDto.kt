/*
 * Name of one shared-songs tag, as held in Song.tags.
 */
package com.solnelin.pianocompanionengine.dto.songtive

class TagDto {
    var name: String? = null
}
