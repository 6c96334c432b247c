/*
 * Gson maps the JSON strings "none" and "top" onto these constants through their SerializedName
 * annotations.
 */
package com.brarilio.driverapp.core.models.enums

import com.google.gson.annotations.SerializedName

enum class ItemPosition {
    @SerializedName("none")
    NONE,

    @SerializedName("top")
    TOP
}
