/*
 * Maps a job pay adjustment's reason to display text and an icon. getTitle and getDescription each
 * pick a string resource through the injected resourceProvider. getIconRes returns a drawable id
 * from the reason alone. The class keeps no state, so the three methods can be called in any order
 * and as often as needed.
 */
package com.brarilio.driverapp.ui.rewards.reason

import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.PayData
import com.brarilio.driverapp.core.models.enums.JobPayReasonType
import com.brarilio.driverapp.util.ResourceProvider

/**
 * Returns the text to display for [PayData.JobPayData] adjustments
 */
class JobPayTextProvider(
    private val resourceProvider: ResourceProvider
) {

    fun getTitle(payData: PayData.JobPayData): String {
        // This when has no else branch, so it compiles only while it covers every reason value.
        // Adding a reason type forces a new branch here and in getDescription.
        return when (payData.reason) {
            JobPayReasonType.REASON_MILESTONE -> resourceProvider.getString(R.string.payments_job_title_milestone)
            JobPayReasonType.REASON_REFERRAL -> resourceProvider.getString(R.string.payments_job_title_referral)
            JobPayReasonType.REASON_PARKING -> resourceProvider.getString(R.string.payments_job_title_parking)
            JobPayReasonType.REASON_ORDER -> resourceProvider.getString(R.string.payments_job_title_order)
            JobPayReasonType.REASON_RENTAL_CREDIT -> resourceProvider.getString(R.string.payments_job_title_rental_credit)
            JobPayReasonType.REASON_RENTAL_FEE -> resourceProvider.getString(R.string.payments_job_title_rental_fee)
            JobPayReasonType.REASON_DELIVERY_PAY -> resourceProvider.getString(R.string.payments_job_title_delivery_pay)
            JobPayReasonType.REASON_GUARANTEED_EARNINGS -> resourceProvider.getString(R.string.payments_job_title_guaranteed_earnings)
            JobPayReasonType.REASON_DASHER_CHALLENGE -> resourceProvider.getString(R.string.payments_job_title_challenge)
            // UNDEFINED gets the generic "other" title instead of failing.
            JobPayReasonType.UNDEFINED -> resourceProvider.getString(R.string.payments_job_title_other)
        }
    }

    fun getDescription(payData: PayData.JobPayData): String {
        return when (payData.reason) {
            JobPayReasonType.REASON_MILESTONE -> resourceProvider.getString(R.string.payments_job_description_milestone)
            JobPayReasonType.REASON_REFERRAL -> resourceProvider.getString(R.string.payments_job_description_referral)
            JobPayReasonType.REASON_PARKING -> resourceProvider.getString(R.string.payments_job_description_parking)
            JobPayReasonType.REASON_ORDER -> resourceProvider.getString(R.string.payments_job_description_order)
            // The rental credit and rental fee descriptions come from the payload's own
            // description text rather than from a fixed resource, so they can differ from one
            // adjustment to the next.
            JobPayReasonType.REASON_RENTAL_CREDIT -> payData.description
            JobPayReasonType.REASON_RENTAL_FEE -> payData.description
            JobPayReasonType.REASON_DELIVERY_PAY -> resourceProvider.getString(R.string.payments_job_description_delivery_pay)
            JobPayReasonType.REASON_GUARANTEED_EARNINGS -> resourceProvider.getString(R.string.payments_job_description_guaranteed_earnings)
            // The dasher challenge gets its own title above, but here it shares the generic
            // "other" description with UNDEFINED.
            JobPayReasonType.REASON_DASHER_CHALLENGE -> resourceProvider.getString(R.string.payments_job_description_other)
            JobPayReasonType.UNDEFINED -> resourceProvider.getString(R.string.payments_job_description_other)
        }
    }

    /**
     * This takes the reason itself rather than the whole payload, so callers need only the type to
     * pick an icon.
     */
    fun getIconRes(reason: JobPayReasonType): Int {
        return when (reason) {
            // Milestone and referral share the bonus drawable. Every other reason, UNDEFINED
            // included, falls through to the money drawable.
            JobPayReasonType.REASON_MILESTONE, JobPayReasonType.REASON_REFERRAL -> R.drawable.modal_bonus
            else -> R.drawable.modal_money
        }
    }
}
