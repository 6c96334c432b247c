/*
 * Holds the four drive-order rating rows, where only the claim rate may be absent.
 */
package com.brarilio.driverapp.ui.ratings

data class DriveOrderRatingsViewState(
    val driveConfirmedAtStoreRate: RatingRowData,
    val driveOnTimeToConsumerRate: RatingRowData,
    val lifetimeDriveDeliveries: RatingRowData,
    val driveClaimRate: RatingRowData?
)
