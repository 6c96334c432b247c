package com.brarilio.driverapp.ui.onDash.dropOff.checkId

/**
 * The two flags are independent: an ID can be both expired and under age.
 */
data class CxIdValidationResult(
        /**
         * True if the customer is under age.
         */
        val isUnderAge: Boolean,
        /**
         * True if the ID is expired.
         */
        val isExpired: Boolean
)
