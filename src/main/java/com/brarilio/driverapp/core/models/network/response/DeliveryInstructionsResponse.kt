/*
 * Gson model for a list of delivery instructions, each carrying a state, a category, an image
 * link, and header and body text.
 */
package com.brarilio.driverapp.core.models.network.response

import com.brarilio.driverapp.core.expansion.ExpandableType
import com.brarilio.driverapp.core.models.enums.DeliveryStateType
import com.brarilio.driverapp.core.models.enums.InstructionsCategoryType
import com.google.gson.annotations.SerializedName

data class DeliveryInstructionsResponse(
    @SerializedName("instructions")
    var instructions: List<InstructionsResponse>? = null
) {
    /**
     * Every field is nullable with a null default, so a missing JSON key leaves that field null.
     */
    @ExpandableType
    data class InstructionsResponse(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("delivery_state")
        var deliveryState: DeliveryStateType? = null,
        @SerializedName("category")
        var category: InstructionsCategoryType? = null,
        @SerializedName("image_url")
        var imageUrl: String? = null,
        @SerializedName("header")
        var header: String? = null,
        @SerializedName("body")
        var body: String? = null
    )
}
