/*
 * Photo origins, each paired with its lowercase source string.
 */
package com.brarilio.driverapp.tasks.enums

enum class PhotoSource(val source: String) {
    CAMERA("camera"),
    GALLERY("gallery")
}
