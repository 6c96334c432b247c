package com.brarilio.driverapp.core.models.domain

/**
 * Two counts exist here: packageDeliveryCount, and remaining plus completed. The flags below read
 * different ones, so they can disagree.
 */
data class PackageDetails(
    val packageId: String,
    val packageDeliveryCount: Int,
    val packageRemainingDeliveryCount: Int,
    val packageCompletedDeliveryCount: Int,
    val packageActualPay: Int,
    val packageActualPayMonetaryFields: MonetaryFields,
    val packageOfferedPay: Int,
    val packageOfferedPayMonetaryFields: MonetaryFields
) {
    /**
     * Uses remaining plus completed, not packageDeliveryCount. For example, remaining 1 and
     * completed 1 gives 2, so this is true even when packageDeliveryCount is 1.
     */
    val hasMultipleDeliveries: Boolean
        get() = (packageRemainingDeliveryCount + packageCompletedDeliveryCount) > 1
    val hasRemainingDeliveries: Boolean
        get() = packageRemainingDeliveryCount > 0
    val hasMultiplePackageDeliveries: Boolean
        get() = packageDeliveryCount > 1
    /** A delivery belongs to a package when its package id is set (the mapper leaves it empty otherwise). */
    val isPackageDelivery: Boolean
        get() = packageId.isNotEmpty()
    val isPackageDeliveryCompleted: Boolean
        get() = isPackageDelivery && !hasRemainingDeliveries
}
