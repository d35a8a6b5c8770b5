package com.solnelin.pianocompanionengine.dto

/**
 * One course from the remote configuration; url and banner are addresses.
 */
class CourseDto {
    var id: String? = null
    var name: String? = null
    var url: String? = null
    var banner: String? = null
}
