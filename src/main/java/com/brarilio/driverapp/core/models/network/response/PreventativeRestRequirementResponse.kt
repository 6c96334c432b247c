/*
 * Wraps one nullable sheet object, read from the sheet key.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class PreventativeRestRequirementResponse(
    @SerializedName("sheet")
    var sheet: SheetResponse? = null
)
