package com.brarilio.driverapp.analytics

import com.brarilio.android.logging.Logger

/**
 * Analytics events about the dasher's own account, sent through the app's event logger.
 */
object DasherAnalytics {

    /**
     * Which of the saved name and phone fields still match after a dasher refresh, and whether an
     * account update was needed at all.
     */
    fun accountUpdate(
        wasAccountUpdateRequired: Boolean,
        isSavedFirstName: Boolean,
        isSavedLastName: Boolean,
        isSavedPhone: Boolean
    ) {
        Logger.logEvent("m_dasher_account_update") {
            mapOf(
                "was_account_update_required" to wasAccountUpdateRequired.toString(),
                "is_saved_first_name" to isSavedFirstName.toString(),
                "is_saved_last_name" to isSavedLastName.toString(),
                "is_saved_phone" to isSavedPhone.toString()
            )
        }
    }

    /**
     * Names the dasher that later events belong to.
     */
    fun setDasherDetails(dasherId: String, firstName: String, lastName: String, email: String) {
        Logger.logEvent("m_dasher_details") {
            mapOf("dasher_id" to dasherId, "first_name" to firstName, "last_name" to lastName, "email" to email)
        }
    }
}
