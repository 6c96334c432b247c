/*
 * Two predicates that each compare a job pay's reason with one reason type, referral or dasher
 * challenge.
 */
package com.brarilio.driverapp.ui.rewards.reason

import com.brarilio.driverapp.core.models.domain.PayData
import com.brarilio.driverapp.core.models.enums.JobPayReasonType

fun isReferral(jobPay: PayData.JobPayData): Boolean {
    return jobPay.reason == JobPayReasonType.REASON_REFERRAL
}

fun isDasherChallenge(jobPay: PayData.JobPayData): Boolean {
    return jobPay.reason == JobPayReasonType.REASON_DASHER_CHALLENGE
}
