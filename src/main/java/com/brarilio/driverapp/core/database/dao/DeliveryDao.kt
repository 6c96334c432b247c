/*
 * Declares abstract storage for delivery rows, with every body left to subclasses. Reads go by id,
 * restaurant, package or receipt status. Writes are inserts, whole-row updates, deletes by id, by
 * id list or by package, and many targeted setters that change one or a few fields for a single
 * id. Methods keyed by packageId act on every delivery that shares that package.
 */
package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.DeliveryEntity
import java.util.Date

abstract class DeliveryDao {

    abstract fun getAll(): List<DeliveryEntity>

    abstract fun getByRestaurantId(restaurantId: String): List<DeliveryEntity>

    /**
     * Deliveries whose receipt is not confirmed yet (is_receipt_confirmed unset or false).
     */
    abstract fun getDeliveriesPendingReceipt(): List<DeliveryEntity>

    /**
     * getById is nullable, so callers must handle an id with no row; countById takes the same key
     * but returns an Int rather than the entity.
     */
    abstract fun getById(id: String): DeliveryEntity?

    abstract fun getAllIds(): List<String>

    abstract fun getIdsByPackageId(packageId: String): List<String>

    abstract fun countById(id: String): Int

    abstract fun insert(delivery: DeliveryEntity)

    /**
     * This replaces the whole entity, while the update methods below set named fields by id.
     */
    abstract fun update(delivery: DeliveryEntity): Int

    abstract fun deleteById(id: String): Int

    /**
     * Takes a list of ids and returns an Int like deleteById, so several deliveries can be removed
     * in one call.
     */
    abstract fun deleteByIds(ids: List<String>): Int

    abstract fun deleteByPackageId(packageId: String): Int

    abstract fun deleteAll(): Int

    /**
     * Each mark method below takes only an id, so the value it writes is set by the
     * implementation, not by the caller.
     */
    abstract fun markReceiptConfirmed(id: String): Int

    abstract fun markReturnInfoShown(id: String): Int

    abstract fun markDeliveryLocationShown(id: String): Int

    abstract fun markDxWaiting(id: String): Int

    abstract fun markGeofenceAllowed(id: String): Int

    /**
     * Set once the dasher has accepted or declined the delivery.
     */
    abstract fun markConfirmationChoiceMade(id: String): Int

    abstract fun markParkingPromptShownAtPickup(id: String): Int

    abstract fun markParkingPromptShownAtDropoff(id: String): Int

    abstract fun updateBarcodeScanStatus(id: String): Int

    /**
     * The pickup and dropoff prompts have separate setters keyed by deliveryId, and the prompt
     * text may be null.
     */
    abstract fun updatePickupParkingPrompt(deliveryId: String, dasherParkingPromptText: String?): Int

    abstract fun updateDropoffParkingPrompt(deliveryId: String, dasherParkingPromptText: String?): Int

    abstract fun updateDeliveryLocation(id: String, deliveryLocation: String?, deliveryLocationDescription: String?): Int

    /**
     * Sets the pay and counts of every delivery of the package; the amounts' symbols are kept.
     */
    abstract fun updatePackagePay(
        packageId: String,
        remainingDeliveries: Int,
        completedDeliveries: Int,
        totalPay: Int,
        basePay: Int,
        currencyCode: String,
        displayString: String,
        decimalPlaces: Int,
        originalTotalBasePay: Int,
        originalTotalPay: Int,
        originalCurrencyCode: String,
        originalDisplayString: String,
        originalDecimalPlaces: Int
    ): Int

    abstract fun updateActualDeliveryTime(id: String, actualDeliveryTime: Date?): Int

    abstract fun updateActualPickUpTime(id: String, actualPickUpTime: Date?): Int

    abstract fun updateDasherConfirmedAtConsumerTime(id: String, dasherConfirmedAtConsumerTime: Date?): Int

    /**
     * Unlike the neighbouring time setters, dasherAcceptedTime is non-null, so this setter never
     * receives a null time.
     */
    abstract fun updateDasherAcceptedTime(id: String, dasherAcceptedTime: Date): Int

    abstract fun updateConfirmation(id: String, dasherConfirmedTime: Date?, dasherConfirmedAtStoreTime: Date?): Int

    abstract fun updateArrivedAtStore(id: String, dasherConfirmedAtStoreTime: Date?, orderPlacerClaimedTime: Date?): Int

    /**
     * claimedTime and claimedProtocol are both non-null parameters, so every call supplies a
     * protocol along with the time.
     */
    abstract fun updateClaim(id: String, claimedTime: Date, claimedProtocol: String): Int

    abstract fun updateOrderPlaced(id: String, actualOrderPlaceTime: Date, estimatedPickUpTime: Date?): Int

    /**
     * A null dasherWaitRemainingSeconds is stored as 0.
     */
    abstract fun updateEscalation(id: String, customerUnavailableEscalatedAt: Date, dasherWaitRemainingSeconds: Int?, estimatedPaymentTime: Date?): Int
}
