package com.brarilio.driverapp.models.domain.deliverystate

import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.DeliveryContact
import com.brarilio.driverapp.core.models.enums.ContactMethod
import com.brarilio.driverapp.core.models.enums.DasherEquipmentType
import com.brarilio.driverapp.core.models.enums.DeliveryStateType
import com.brarilio.driverapp.core.models.enums.FulfillmentType
import com.brarilio.driverapp.models.domain.Delivery
import java.util.Date

/**
 * Utility class for delivery labels and flags
 */
object DeliveryLabels {

    /**
     * Display name for the recipient of the delivery
     */
    @JvmStatic
    fun getDisplayName(delivery: Delivery): String {
        // Localized names take precedence over the first and last name fields.
        val localizedName = delivery.consumerLocalizedNames
        if (localizedName != null) {
            return localizedName.formalName
        }

        val firstName = delivery.consumerFirstName
        var lastName = delivery.consumerLastName

        // An empty last name returns the first name alone, with no trailing space.
        if (lastName.isEmpty()) {
            return firstName
        }

        // Drops the "(business:" suffix and everything after it, e.g. "Smith (business: X)"
        // becomes "Smith".
        if (lastName.contains("(business:")) {
            val dayPartIndex = lastName.indexOf("(business:")
            lastName = lastName.substring(0, dayPartIndex)
            lastName = lastName.trim()
        }
        return "$firstName $lastName"
    }

    /**
     *
     * Returns a copy of the delivery with the given first name and assigned time
     */
    @JvmStatic
    fun withDate(delivery: Delivery, displayName: String, date: Date?): Delivery {
        // Other fields are kept. Because the name goes into consumerFirstName, getDisplayName
        // still appends the last name unless localized names are set.
        return delivery.copy(
            dasherAssignedTime = date,
            consumerFirstName = displayName
        )
    }

    /**
     * Get the state code of the current DeliveryStateType
     */
    @JvmStatic
    fun getStateCode(deliveryStateType: DeliveryStateType): String {
        // States other than these three map to an empty string.
        return when (deliveryStateType) {
            DeliveryStateType.GOING_TO_MX -> {
                "going_to_store"
            }
            DeliveryStateType.AT_STORE -> {
                "at_store"
            }
            DeliveryStateType.GOING_TO_CX -> {
                "drop_off"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Get the location name
     */
    @JvmStatic
    fun getLocationName(delivery: Delivery): String? {
        val storeAddressName = delivery.pickupAddress.establishmentName
        val businessName = delivery.businessName

        // Falls back from the store address name to a non-empty business name, then to the
        // restaurant name.
        return when {
            storeAddressName.isNotEmpty() -> {
                storeAddressName
            }
            businessName?.isNotEmpty() == true -> {
                businessName
            }
            else -> {
                delivery.restaurantName
            }
        }
    }

    /**
     * Get the relevant pickup time for the current order
     */
    @JvmStatic
    fun getRelevantDate(delivery: Delivery): Date? {
        // Only non-preassigned marketplace orders use the dynamic pickup time; all others use the
        // estimated one.
        return if (FulfillmentType.MARKETPLACE == delivery.source && !delivery.isPreassigned) {
            delivery.dynamicPickupTime
        } else {
            delivery.estimatedPickupTime
        }
    }

    /**
     * Return true if the delivery requires review
     *
     * @return true when delivery is flagged, false otherwise
     */
    @JvmStatic
    fun isFlagged(delivery: Delivery): Boolean {
        val signatureRequired = delivery.isSignatureRequired || delivery.isSignatureRelationshipRequired
        // Unlike isFlaggedForReview, a required barcode scan flags the delivery even after
        // scanning is complete.
        val pendingBarcodeScan = delivery.isBarcodeScanningRequired
        return delivery.isCateringSetupRequired ||
            signatureRequired ||
            delivery.orderCartMinimumAgeRequirement > 0 ||
            delivery.deliveryAddress.requiresReview ||
            delivery.isDeliveryNotesEnabled || pendingBarcodeScan
    }

    /**
     * Return true if the delivery requires review, ignoring a barcode scan that is already complete
     *
     * @return true when delivery is flagged, false otherwise
     */
    @JvmStatic
    fun isFlaggedForReview(delivery: Delivery): Boolean {
        val signatureRequired = delivery.isSignatureRequired || delivery.isSignatureRelationshipRequired
        val pendingBarcodeScan = !delivery.isBarcodeItemsScanningComplete && delivery.isBarcodeScanningRequired
        return delivery.isCateringSetupRequired ||
            signatureRequired ||
            delivery.orderCartMinimumAgeRequirement > 0 ||
            delivery.deliveryAddress.requiresReview ||
            delivery.isDeliveryNotesEnabled || pendingBarcodeScan
    }

    /**
     * Return true if the orderdetail is for a restaurant pickup
     */
    @JvmStatic
    fun isUnassignedPickup(delivery: Delivery): Boolean {
        // A phone order that has been claimed but not yet placed.
        return isPhoneOrder(delivery) && delivery.orderPlacerClaimTime != null && delivery.actualOrderPlaceTime == null
    }

    /**
     * Returns true if the dropoff has a proper date to display
     */
    @JvmStatic
    fun isDateSet(date: Date?): Boolean {
        return date != null
    }

    /**
     * Returns true if the delivery has a pizza bag
     */
    @JvmStatic
    fun hasPizzaBag(delivery: Delivery): Boolean {
        return delivery.dasherEquipments.contains(DasherEquipmentType.PIZZA_BAG)
    }

    /**
     * Returns true if the delivery was a phone order
     */
    private fun isPhoneOrder(delivery: Delivery): Boolean {
        // Enum constants are singletons, so identity comparison matches equality here.
        return delivery.orderProtocol === ContactMethod.PHONE || delivery.orderProtocol === ContactMethod.ONLINE_ORDER || delivery.orderProtocol === ContactMethod.OTHER
    }

    /**
     * Returns the list of contacts to show for the delivery
     *
     * @return list of pickup contacts prior to actual pickup, list of dropoff contacts post actual pickup
     */
    fun getBagItems(delivery: Delivery): List<DeliveryContact> {
        // After the actual pickup, show the dropoff contacts
        return if (delivery.hasActualPickupTime) {
            delivery.dropoffContacts
        } else {
            delivery.pickupContacts
        }
    }

    /**
     * Returns whether a delivery should display offline payment indicators
     */
    fun isOfflinePayment(delivery: Delivery): Boolean {
        // Unlike isUnassignedPickup, this requires the order to be neither claimed nor placed, and
        // a payment card to be required.
        return isPhoneOrder(delivery) && delivery.orderPlacerClaimTime === null && delivery.actualOrderPlaceTime === null && delivery.isRequiresPaymentCard
    }

    /**
     * Only the codes 3, 2 and 5 have their own text; any other value gets the pick-up text.
     */
    fun getPickupButtonText(canPlaceOrder: Int): Int {
        when (canPlaceOrder) {
            3 -> {
                return R.string.pickup_button_place_order
            }
            2 -> {
                return R.string.pickup_button_not_ready
            }
            5 -> {
                return R.string.pickup_button_being_placed
            }
            // default case
            else -> {
                return R.string.pickup_button_pick_up
            }
        }
    }
}
