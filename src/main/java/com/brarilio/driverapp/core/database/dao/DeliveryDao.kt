package com.brarilio.driverapp.core.database.dao

import com.brarilio.driverapp.core.database.entities.DeliveryEntity2
import java.util.Date

abstract class DeliveryDao {

    /**
     * Get all deliveries
     */
    abstract fun getDeliveries(): List<DeliveryEntity2>

    /**
     * Get deliveries for specific shift
     */
    abstract fun getDeliveriesForShift(shiftId: String): List<DeliveryEntity2>

    /**
     * Get active/in-progress deliveries
     */
    abstract fun getActiveDeliveries(): List<DeliveryEntity2>

    /**
     * Get completed deliveries
     */
    abstract fun getCompletedDeliveries(): List<DeliveryEntity2>

    /**
     * Find delivery by ID
     */
    abstract fun getDelivery(id: String): DeliveryEntity2?

    /**
     * Get all delivery IDs
     */
    abstract fun getAllDeliveryIds(): List<String>

    /**
     * Unlike getAllDeliveryIds, this narrows the ids by the given id.
     */
    abstract fun getDeliveryIds(id: String): List<String>

    abstract fun insertDelivery(delivery: DeliveryEntity2)

    /**
     * This replaces the whole entity, while the update methods below set named fields by
     * deliveryId.
     */
    abstract fun updateDelivery(delivery: DeliveryEntity2): Int

    /**
     * Update status of a delivery
     */
    abstract fun updateDeliveryStatus(id: String, updatedAt: Date, status: String): Int

    /**
     * Update delivery time window by delivery ID
     */
    abstract fun updateDeliveryWindow(deliveryId: String, timeWindowStart: Date, timeWindowEnd: Date): Int

    /**
     * Update assigned time by delivery ID
     */
    abstract fun updateDeliveryDate(deliveryId: String, assignedTime: Date): Int

    /**
     * Update delivery address by delivery ID
     */
    abstract fun updateDeliveryAddress(deliveryId: String, customerAddress: String): Int

    /**
     * Update delivery notes and special instructions
     */
    abstract fun updateDeliveryNotes(deliveryId: String, notes: String, specialInstructions: String)

    /**
     * confirmTime, paymentType, estimatedTime and custId accept null. Every other field must be
     * supplied on each call, even when it is unchanged.
     */
    abstract fun updateDeliveryDetails(
        deliveryId: String,
        dropoffIndex: Int,
        dropoffTime: Int,
        reassignReason: Int,
        confirmTime: Int?,
        packageId: String,
        customerPhone: String,
        paymentType: Int?,
        dropoffCount: Int,
        estimatedTime: Int?,
        deliveryNo: String,
        contactPhone: String,
        custId: Int?
    ): Int

    abstract fun updateDeliveryStore(deliveryId: String, store: String): Int

    /**
     * endTime defaults to null, so a call with only startTime passes null for it.
     */
    abstract fun updateDeliveryOnDxConfirmation(deliveryId: String, startTime: Date, endTime: Date? = null): Int

    abstract fun countDeliveries(shiftId: String): Int

    /**
     * This takes a list of ids, unlike countAllDeliveries, which takes none, and countDeliveries,
     * which takes a shift id.
     */
    abstract fun countDeliveriesByIds(ids: List<String>): Int

    abstract fun countAllDeliveries(): Int

    abstract fun countPendingDeliveries(id: String): Int

    abstract fun countCompletedDeliveries(id: String): Int

    abstract fun countCancelledDeliveries(id: String): Int

    abstract fun countReturnedDeliveries(id: String): Int

    /**
     * The per-delivery counts below each take a single deliveryId.
     */
    abstract fun countDeliveryItems(deliveryId: String): Int

    abstract fun countDeliveryNotes(deliveryId: String): Int

    abstract fun countDeliveryPhotos(deliveryId: String): Int

    abstract fun countDeliverySignatures(deliveryId: String): Int

    abstract fun countDeliveryReceipts(deliveryId: String): Int

    abstract fun countDeliveryStops(deliveryId: String): Int

    /**
     * Update delivery start time
     */
    abstract fun updateDeliveryStartTime(deliveryId: String, startTime: Date): Int

    /**
     * Update delivery end time
     */
    abstract fun updateDeliveryEndTime(deliveryId: String, endTime: Date): Int

    /**
     * Update delivery ETA (estimated time of arrival)
     */
    abstract fun updateDeliveryEta(deliveryId: String, etaTime: Date, etaMinutes: Int?, updatedAt: Date): Int

    /**
     * This has no etaMinutes, unlike updateDeliveryEta, which takes it as a nullable Int.
     */
    abstract fun updateDeliveryArrival(deliveryId: String, eta: Date, updatedAt: Date): Int
}
