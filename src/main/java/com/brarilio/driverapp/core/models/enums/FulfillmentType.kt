/*
 * Maps short fulfillment codes to enum constants, with NONE as the fallback for anything
 * unmatched.
 */
package com.brarilio.driverapp.core.models.enums

enum class FulfillmentType(val value: String) {
    MARKETPLACE("mp"),
    DDFB("ddfb"),
    DRIVE("drive"),
    DRIVE_SOF("drive_sof"),
    AD_SHADOW("ad_shadow"),
    NONE("");

    companion object {

        fun deserialize(value: String?): FulfillmentType {
            // Matching is exact and case-sensitive: "mp" gives MARKETPLACE, but "MP", null or an
            // unlisted code give NONE.
            return when (value) {
                MARKETPLACE.value -> MARKETPLACE
                DDFB.value -> DDFB
                DRIVE.value -> DRIVE
                DRIVE_SOF.value -> DRIVE_SOF
                AD_SHADOW.value -> AD_SHADOW
                else -> NONE
            }
        }
    }
}
