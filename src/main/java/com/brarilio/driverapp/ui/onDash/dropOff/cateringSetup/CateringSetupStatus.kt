/*
 * Enumerates the four states a catering setup step can take.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup

enum class CateringSetupStatus {
    NOT_STARTED, COMPLETE, WAIVED, NEED_SUPPORT
}
