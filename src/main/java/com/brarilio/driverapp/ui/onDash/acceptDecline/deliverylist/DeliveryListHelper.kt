package com.brarilio.driverapp.ui.onDash.acceptDecline.deliverylist

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.core.models.enums.BagSize
import com.brarilio.driverapp.core.models.enums.CxAgeVerificationType
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclinePackageInstructionsData
import com.brarilio.driverapp.ui.onDash.acceptDecline.AcceptDeclineStoreInfo
import com.brarilio.driverapp.ui.onDash.acceptDecline.StoreInfoIcon
import java.util.Date

/**
 * Utility helper to process [Delivery] lists
 */
object DeliveryListHelper {

    /**
     * Sorts deliveries by [Delivery.dynamicPickupTime]
     */
    private val ordinalComparator: Comparator<Delivery>
        get() = Comparator { o1, o2 ->
            compareValues(o1.dynamicPickupTime, o2.dynamicPickupTime)
        }

    /**
     * Sorts deliveries by [Delivery.dynamicDeliveryTime]
     */
    private val dateComparator: Comparator<Delivery>
        get() = Comparator { o1, o2 ->
            compareValues(o1.dynamicDeliveryTime, o2.dynamicDeliveryTime)
        }

    /**
     * Sorts deliveries by [Delivery.latestDeliveryTime]
     */
    private val timeComparator: Comparator<Delivery>
        get() = Comparator { o1, o2 ->
            compareValues(o1.latestDeliveryTime, o2.latestDeliveryTime)
        }

    /**
     * Builds a paragraph from a group of deliveries with notes and additional information. Each delivery field will be
     * separated by [delim] if it is not null/empty.
     *
     * @param deliveryList            the group of deliveries to collect additional information from
     *
     * @return the complete note
     */
    fun buildDelimitedNotes(deliveryList: List<Delivery>, delim: String): String {
        // All special instructions come before all additional texts. A delimiter is only placed
        // between non-empty pieces, so there is never a leading or trailing one. For example,
        // A("x", "z") and B("y", null) with "|" give "x|y|z".
        val builder = StringBuilder("")

        for (delivery in deliveryList) {
            appendSpecialInstructions(builder, delim, delivery)
        }

        for (delivery in deliveryList) {
            appendAdditionalText(builder, delim, delivery)
        }

        return builder.toString()
    }

    /**
     * If the [Delivery] has special instructions, append them, separated from earlier text by [delim].
     *
     * @param builder                Reference to a string to append comments to.
     * @param delivery          Reference to a delivery to append comments from.
     */
    private fun appendSpecialInstructions(
        builder: StringBuilder,
        delim: String,
        delivery: Delivery
    ) {
        // Only null or empty text is skipped; whitespace-only instructions are still appended.
        delivery.dasherSpecialInstructions.isNullOrEmpty().let {
            if (!it) {
                if (builder.isNotEmpty()) {
                    builder.append(delim)
                }
                builder.append(delivery.dasherSpecialInstructions)
            }
        }
    }

    /**
     * If the [Delivery] has additional text, append it, separated from earlier text by [delim].
     *
     * @param builder                Reference to a string to append comments to.
     * @param delivery              Reference to a delivery to append comments from.
     */
    private fun appendAdditionalText(
        builder: StringBuilder,
        delim: String,
        delivery: Delivery
    ) {
        if (!delivery.additionalText.isNullOrEmpty()) {
            if (builder.isNotEmpty()) {
                builder.append(delim)
            }
            builder.append(delivery.additionalText)
        }
    }

    /**
     * Return the delivery with the smallest 'dynamicPickupTime'
     */
    fun getSortedFirst(deliveryList: List<Delivery>): Delivery? {
        // Returns null for an empty list; on ties the earlier delivery wins.
        return deliveryList.minWithOrNull(ordinalComparator)
    }

    /**
     * Sort the list of deliveries based on the 'dynamicDeliveryTime' and return the time of the first one
     */
    fun getLatestDate(deliveryList: List<Delivery>): Date {
        // Sorting is ascending, so this is the smallest dynamicDeliveryTime; an empty list gives
        // the current time.
        return deliveryList.sortedWith(dateComparator).firstOrNull()?.dynamicDeliveryTime ?: Date()
    }

    /**
     * Sort the list of deliveries based on the 'latestDeliveryTime' and return the time of the first one
     */
    fun getEarliestTime(deliveryList: List<Delivery>): Date {
        // Sorting is ascending, so this is the smallest latestDeliveryTime; an empty list gives
        // the current time.
        return deliveryList.sortedWith(timeComparator).firstOrNull()?.latestDeliveryTime ?: Date()
    }

    /**
     * Sort the list of deliveries based on the 'postTipRemainingDays' and return the value of the first one
     */
    fun getMaxItemCount(deliveryList: List<Delivery>): Int {
        // Sorting is ascending, so this returns the smallest postTipRemainingDays; an empty list
        // gives 0.
        return deliveryList.sortedWith(ItemCountComparator()).firstOrNull()?.postTipRemainingDays ?: 0
    }

    fun hasAnyNotice(deliveryList: List<Delivery>): Boolean =
        deliveryList.any { it.isActualPayMayChange }

    /**
     * True only for exactly one delivery; an empty list gives false.
     */
    fun isSingleWithFlag(deliveryList: List<Delivery>): Boolean =
        (deliveryList.size == 1 && deliveryList[0].isAdShadow)

    /**
     * Returns true if any delivery has primary or secondary accept instructions
     */
    fun hasNoInstructions(deliveryList: List<Delivery>): Boolean =
        deliveryList.any {
            !it.acceptPrimaryInstructions.isNullOrEmpty() ||
                !it.acceptSecondaryInstructions.isNullOrEmpty()
        }

    fun hasAnyRequiringAction(deliveryList: List<Delivery>): Boolean =
        deliveryList.any { it.isShopAndDeliver }

    fun hasAnyCompletedPackage(deliveryList: List<Delivery>): Boolean =
        deliveryList.any { it.shadowInfo.shouldHideShadowPayInfo }

    fun hasAnyCashOnDelivery(deliveryList: List<Delivery>): Boolean =
        deliveryList.any { it.hasCashOnDelivery }

    fun hasAnyAlcohol(deliveryList: List<Delivery>): Boolean =
        deliveryList.any { it.isOrderCartContainsAlcohol }

    fun hasAnyBatched(deliveryList: List<Delivery>): Boolean =
        deliveryList.any { it.isBatched }

    fun hasAnyPreTippable(deliveryList: List<Delivery>): Boolean =
        deliveryList.any { it.isPreTippable }

    fun hasAnyPostTippingEverEligible(deliveryList: List<Delivery>): Boolean =
        deliveryList.any { it.isPostTippingEverEligible }

    fun hasAnyRoute(deliveryList: List<Delivery>): Boolean =
        deliveryList.any { it.isRoute }

    /**
     * Returns true if any delivery requires an age verification
     */
    fun allHaveAgeVerification(deliveryList: List<Delivery>): Boolean =
        deliveryList.any { it.cxAgeVerification != CxAgeVerificationType.NONE }

    fun hasSharedPackageInfo(deliveryList: List<Delivery>): Boolean {
        if (deliveryList.isEmpty()) {
            return false
        }

        // A lone delivery never shares package info; otherwise only the first delivery's flag is
        // read.
        if (deliveryList.size == 1) {
            return false
        }

        return deliveryList[0].packageDetails.isSharedPackageInfo
    }

    fun containsDeliveryId(deliveryId: String, deliveryList: List<Delivery>): Boolean =
        deliveryList.any { it.id == deliveryId }

    fun getDisplayTotal(deliveryList: List<Delivery>, fallbackZero: MonetaryFields): MonetaryFields =
        when {
            // An empty list returns fallbackZero, and for several deliveries only the first
            // delivery's group pay is used, not a sum.
            deliveryList.isEmpty() -> fallbackZero
            deliveryList.size == 1 -> deliveryList[0].dasherOfferedPayMonetaryFields
            else -> deliveryList[0].packageDetails.groupPayMonetaryFields
        }

    /**
     * Folding starts from fallbackZero, so an empty list returns it unchanged.
     */
    fun sumSubtotal(deliveryList: List<Delivery>, fallbackZero: MonetaryFields): MonetaryFields =
        deliveryList.fold(fallbackZero) { sum, obj ->
            sum.plus(obj.assignmentGuaranteedPayMonetaryFields)
        }

    fun sumTotalPay(deliveryList: List<Delivery>, fallbackZero: MonetaryFields): MonetaryFields =
        deliveryList.fold(fallbackZero) { sum, obj ->
            sum.plus(obj.dasherConfirmAtConsumerOnTimeBonusMonetaryFields)
        }

    fun sumTipTotal(deliveryList: List<Delivery>, fallbackZero: MonetaryFields): MonetaryFields =
        deliveryList.fold(fallbackZero) { sum, obj ->
            sum.plus(obj.eligibleCateringSetupPayMonetaryFields)
        }

    /**
     * Blank values are skipped, so this returns the first non-blank badgeType, or null.
     */
    fun getFirstOrderId(deliveryList: List<Delivery>): String? =
        deliveryList.firstOrNull { it.badgeType.isNotBlank() }?.badgeType

    fun totalItemCount(deliveryList: List<Delivery>): Int =
        deliveryList.sumOf { it.itemCount }

    fun getFirstStoreName(deliveryList: List<Delivery>): String =
        deliveryList.firstOrNull()?.shadowInfo?.shadowPayInfoDescription ?: ""

    fun getFirstStoreAddress(deliveryList: List<Delivery>): String =
        deliveryList.firstOrNull()?.shadowInfo?.shadowPayInfoTitle ?: ""

    /**
     * Returns the first size other than NONE, or NONE when every delivery has NONE.
     */
    fun getFirstItemType(deliveryList: List<Delivery>): BagSize =
        deliveryList.firstOrNull { it.deliveryVolumeType != BagSize.NONE }?.deliveryVolumeType ?: BagSize.NONE

    /**
     * An empty list gives null.
     */
    fun getFirstDelivery(deliveryList: List<Delivery>): Delivery? =
        deliveryList.sortedWith(dateComparator).firstOrNull()

    /**
     * Returns the selected delivery together with the other deliveries of its package. Incomplete packages are
     * skipped and the remaining deliveries are tried instead.
     */
    fun buildConfirmedList(
        selectedDeliveryId: String?,
        unconfirmedDeliveries: List<Delivery>
    ): List<Delivery> {
        if (unconfirmedDeliveries.isEmpty()) {
            return listOf()
        }

        // A null or unknown selectedDeliveryId falls back to the first unconfirmed delivery.
        val selectedDelivery = unconfirmedDeliveries.firstOrNull { it.id == selectedDeliveryId } ?: unconfirmedDeliveries[0]
        val confirmedDeliveries = mutableListOf<Delivery>(selectedDelivery)
        val packageId = selectedDelivery.packageDetails.packageId
        val packageSize = selectedDelivery.packageDetails.packageSize

        // A blank packageId or a non-group package confirms the selected delivery on its own.
        if (packageId.isNotEmpty() && selectedDelivery.packageDetails.isPackageGroup) {
            val matchingDeliveries = unconfirmedDeliveries.filter {
                it.packageDetails.packageId == packageId && it.id != selectedDelivery.id
            }

            confirmedDeliveries.addAll(matchingDeliveries)

            // A package counts as complete only when at least packageSize deliveries were found.
            // For example, a size of 3 with 2 matches is skipped, while 3 or more are kept.
            if (confirmedDeliveries.size < packageSize) {
                Logger.warn(
                    "DeliveryListHelper",
                    "Skipping incomplete delivery list with size %d for packageID %s of size %d. selectedDelivery: %s",
                    confirmedDeliveries.size,
                    packageId,
                    packageSize,
                    selectedDelivery.id
                )

                // Retries without the selected delivery and its package mates. Because the
                // selected id is now absent, the retry falls back to the first remaining delivery.
                // Each call drops at least one delivery, so the recursion ends, at worst with an
                // empty list.
                return buildConfirmedList(selectedDeliveryId, unconfirmedDeliveries.minus(confirmedDeliveries).toList())
            }
        }

        // The result is ordered by dynamicDeliveryTime, so the selected delivery need not come
        // first.
        confirmedDeliveries.sortWith(dateComparator)
        return confirmedDeliveries
    }

    fun buildPackageInstructions(
        deliveryList: List<Delivery>,
        delim: String,
    ): List<AcceptDeclinePackageInstructionsData> {
        val instructions = mutableListOf<AcceptDeclinePackageInstructionsData>()

        // One entry is produced per delivery; the delimiter only separates the two texts within an
        // entry.
        for (delivery in deliveryList) {
            val builder = StringBuilder("")
            val storeName = DeliveryLabels.getLocationName(delivery)

            appendSpecialInstructions(builder, delim, delivery)
            appendAdditionalText(builder, delim, delivery)

            instructions.add(AcceptDeclinePackageInstructionsData(storeName, builder.toString()))
        }

        return instructions
    }

    fun buildGroups(
        deliveryList: List<Delivery>,
        isPackagingAdvisory: Boolean,
    ): List<AcceptDeclineStoreInfo> {
        if (deliveryList.isEmpty()) {
            return listOf()
        }

        // A single delivery always gets a count of 1 and is never marked as a package; its icon
        // depends only on isPackagingAdvisory.
        if (deliveryList.size == 1) {
            val storeName = DeliveryLabels.getLocationName(deliveryList[0])
            val icon = if (isPackagingAdvisory) StoreInfoIcon.STORE else StoreInfoIcon.NONE
            return listOf(AcceptDeclineStoreInfo(storeName, 1, icon, false))
        }

        val stores = mutableListOf<AcceptDeclineStoreInfo>()
        val countMap = mutableMapOf<String, Int>()

        // Stores are grouped by restaurantId in order of first appearance. countMap only marks ids
        // already emitted, and each count scans the whole list.
        for (delivery in deliveryList) {
            val key = delivery.restaurantId

            if (!countMap.containsKey(key)) {
                val count = countSamePackage(key, deliveryList)
                val orderNumber = count
                val storeName = DeliveryLabels.getLocationName(delivery)
                // The ORDER icon and a false package flag are used only when a restaurant has
                // exactly one delivery.
                val icon = if (orderNumber > 1) StoreInfoIcon.NONE else StoreInfoIcon.ORDER
                val isPackage: Boolean = orderNumber > 1
                countMap[key] = count
                stores.add(AcceptDeclineStoreInfo(storeName, count, icon, isPackage))
            }
        }

        return stores
    }

    /**
     * Returns the number of deliveries with the given restaurant id
     */
    private fun countSamePackage(packageId: String, deliveries: List<Delivery>): Int {
        return deliveries.count { packageId == it.restaurantId }
    }

    /**
     * Compares deliveries by [Delivery.postTipRemainingDays].
     */
    class ItemCountComparator<T> : Comparator<T> {

        /**
         * Both arguments are cast to Delivery, so comparing any other type throws
         * ClassCastException.
         */
        override fun compare(o1: T, o2: T): Int {
            return compareValues(
                (o1 as Delivery).postTipRemainingDays,
                (o2 as Delivery).postTipRemainingDays,
            )
        }
    }
}
