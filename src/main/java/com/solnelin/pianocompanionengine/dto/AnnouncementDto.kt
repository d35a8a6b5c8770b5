/*
 * Mutable announcement data: type, title and description string ids, optional URLs, and an
 * optional Context action.
 */
package com.solnelin.pianocompanionengine.dto

import android.content.Context

class AnnouncementDto {
    var type: Int? = 0
    var titleLocId: Int? = null
    var descriptionLocId: Int? = null
    var youtubeUrl: String? = null
    var learnMoreUrl: String? = null
    var learnMoreAction: ((Context) -> Unit)? = null
}
