/*
 * Tests the Room database behind the dasher DAOs by writing rows, reading them back and checking
 * the counts that each update and delete returns. Each test gets a fresh file-backed database that
 * is opened when the test class is built and is closed and deleted after the test. The builders
 * fill every required column with fixed values. Every delivery shares the pickup address a1, which
 * the parking-prompt assertion depends on.
 */
package com.brarilio.driverapp.core.database

import androidx.room.Room
import com.brarilio.driverapp.core.database.entities.AnnouncementEntity
import com.brarilio.driverapp.core.database.entities.ChallengeEntity
import com.brarilio.driverapp.core.database.entities.ChallengeLocationEntity
import com.brarilio.driverapp.core.database.entities.ChallengeRuleEntity
import com.brarilio.driverapp.core.database.entities.ShiftEntity
import com.brarilio.driverapp.core.database.entities.DeliveryEntity
import com.brarilio.driverapp.core.database.entities.MaskedContactEntity
import com.brarilio.driverapp.core.database.entities.MonetaryFieldsEntity
import com.brarilio.driverapp.core.database.entities.PickItemEntity
import com.brarilio.driverapp.core.database.entities.PickItemWeightEntity
import com.brarilio.driverapp.core.database.entities.TaskEntity
import com.brarilio.driverapp.core.database.entities.VehicleEntity
import com.brarilio.driverapp.core.models.enums.AnnouncementUrgency
import com.brarilio.driverapp.core.models.enums.PickState
import com.brarilio.driverapp.core.models.enums.StatsMetric
import com.brarilio.driverapp.core.models.enums.SubstitutionPreference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DasherDatabaseTest {

    /**
     * The Robolectric application context, so Room writes a real SQLite file under the test
     * sandbox.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance per test, so each test opens its own handle; it is a var because
     * the first test closes and reopens it.
     */
    private var db = open()

    /**
     * allowMainThreadQueries lets the DAO calls run synchronously on the test thread; without it
     * Room rejects queries on the main thread.
     */
    private fun open() = Room.databaseBuilder(context, DasherDatabase::class.java, "dasher_test").allowMainThreadQueries().build()

    @After
    fun close() {
        // The handle is closed before the file is deleted, and the same name is reused by every
        // test, so the next test starts from an empty database.
        db.close()
        context.deleteDatabase("dasher_test")
    }

    /**
     * The unit amount doubles as a tag: money(3) gives unitAmount 3. Because each money column
     * gets a different number, a column read back into the wrong field shows up, as with actualPay
     * 3 and quotedPPAH 12 below.
     */
    private fun money(units: Int) = MonetaryFieldsEntity(units, "USD", "$$units", 2, "$")

    /**
     * Every delivery gets the same pickup address id a1 and no delivery address, so
     * deliveryAddress reads back as null.
     */
    private fun delivery(id: String, restaurantId: String) = DeliveryEntity(
        id = id, restaurantId = restaurantId, cashOnDeliveryCents = 250,
        pickupAddress = DeliveryEntity.Address(addressId = "a1", establishmentName = "Store", street = "1 Main", latitude = 1.5),
        subtotalMonetaryFields = money(1), cashOnDeliveryMonetaryFields = money(2), actualPayMonetaryFields = money(3),
        dasherConfirmAtConsumerOnTimeBonusMonetaryFields = money(4), dasherPreferredByStoreBonusMonetaryFields = money(5),
        guaranteedPayForDriveDeliveryMonetaryFields = money(6), basePayMonetaryFields = money(7),
        eligibleCateringSetupPayMonetaryFields = money(8), assignmentGuaranteedPayMonetaryFields = money(9),
        cashWithdrawalFromMxMonetaryFields = money(10), dasherOfferedPayMonetaryFields = money(11), quotedPPAH = money(12),
        packageActualPayMonetaryFields = money(13), packageOfferedPayMonetaryFields = money(14)
    )

    /**
     * The ninth argument carries the completed flag that getAllTasks and getCompletedTasks split
     * on.
     */
    private fun task(id: String, deliveryId: String, complete: Boolean) =
        TaskEntity(id, deliveryId, 1, false, null, 0, false, false, complete, null, Date(1000), false)

    /**
     * cxApprovedSubstitution is true only for a row built with a parentItemId, that is a
     * substitute. Every item shares the uuid "u", so rows are told apart only by their generated
     * ids.
     */
    private fun pickItem(deliveryId: String, parentItemId: Long? = null) = PickItemEntity(
        uuid = "u", deliveryId = deliveryId, name = "milk", quantityRequested = 2.0, category = null, imageUrl = null,
        priceInfo = PickItemEntity.PriceEntity("USD", 199, "$1.99", 2), state = PickState.NONE,
        parentItemId = parentItemId, quantityPicked = 0.0, cxSubstitutionPreference = SubstitutionPreference.CONTACT_CUSTOMER,
        cxApprovedSubstitution = parentItemId != null
    )

    @Test
    fun `deliveries and tasks are stored, read back, updated by field and deleted with cascade, on a validated schema`() {
        // user_version 0 makes the helper take the create path on a file that holds tables, which
        // validates every table against the entities.
        db.openHelper.writableDatabase.execSQL("PRAGMA user_version = 0")
        // Reopening is what makes the open helper read the zeroed user_version.
        db.close()
        db = open()

        val deliveries = db.deliveryDao
        deliveries.insert(delivery("d1", "r1"))
        deliveries.insert(delivery("d2", "r2"))
        val stored = deliveries.getById("d1")!!
        assertEquals("1 Main", stored.pickupAddress!!.street)
        assertEquals(1.5, stored.pickupAddress!!.latitude!!, 0.0)
        assertNull(stored.deliveryAddress)
        assertEquals(3, stored.actualPayMonetaryFields.unitAmount)
        assertEquals(12, stored.quotedPPAH.unitAmount)
        assertEquals(250, stored.cashOnDeliveryCents)
        assertEquals(listOf("d1"), deliveries.getByRestaurantId("r1").map { it.id })
        assertEquals(1, deliveries.countById("d1"))

        // Both deliveries start out pending receipt. Confirming d1 updates one row and leaves only
        // d2 pending.
        assertEquals(2, deliveries.getDeliveriesPendingReceipt().size)
        assertEquals(1, deliveries.markReceiptConfirmed("d1"))
        assertEquals(listOf("d2"), deliveries.getDeliveriesPendingReceipt().map { it.id })
        // both orders are picked up at address a1: the prompt is marked shown on each
        assertEquals(2, deliveries.markParkingPromptShownAtPickup("d1"))
        // d2 is flagged even though only d1 was named, because the update matches on the shared
        // pickup address.
        assertEquals(true, deliveries.getById("d2")!!.pickupAddress!!.isParkingPromptShownOnStartup)
        // An unknown id updates zero rows and throws nothing.
        assertEquals(0, deliveries.markDxWaiting("missing"))
        val escalatedAt = Date(5000)
        assertEquals(1, deliveries.updateEscalation("d1", escalatedAt, null, null))
        assertEquals(escalatedAt, deliveries.getById("d1")!!.customerUnavailableEscalationTime)
        // The wait time was passed as null and reads back as 0.
        assertEquals(0, deliveries.getById("d1")!!.customerUnavailableWaitTimeSeconds)
        assertEquals(1, deliveries.update(stored.copy(restaurantName = "Deli")))
        assertEquals("Deli", deliveries.getById("d1")!!.restaurantName)

        val tasks = db.taskDao
        // t1 is open and t2 is completed. getAllTasks returns only open tasks and
        // getCompletedTasks only completed ones.
        tasks.replaceAll(listOf(task("t1", "d1", false), task("t2", "d1", true)))
        assertEquals(listOf("t1"), tasks.getAllTasks().map { it.id })
        assertEquals(listOf("t2"), tasks.getCompletedTasks().map { it.id })
        assertEquals("t1", tasks.getTask("d1")!!.id)
        // getById finds no completed task, so t2 reads as null.
        assertNull(tasks.getById("t2"))
        // replaceAll drops rows that are missing from the new list, so t2 disappears.
        tasks.replaceAll(listOf(task("t1", "d1", false)))
        assertEquals(listOf("t1"), tasks.getTaskIds())

        // Deleting d1 also removes its task, t1, while d2 stays.
        assertEquals(1, deliveries.deleteByIds(listOf("d1")))
        assertTrue(tasks.getTaskIds().isEmpty())
        assertEquals(listOf("d2"), deliveries.getAllIds())
    }

    @Test
    fun `pick items keep their substitutes and weights, and the state updates change only the item named`() {
        db.deliveryDao.insert(delivery("d1", "r1"))
        val items = db.pickItemDao
        // insertItem returns the generated row id, which the substitute then uses as its parent.
        val parentId = items.insertItem(pickItem("d1"))
        val substituteId = items.insertItems(listOf(pickItem("d1", parentId)))[0]
        // Two rows exist, yet getItems and countItemsWithoutState each report 1, so the substitute
        // row is left out of both.
        assertEquals(1, items.getItems("d1").size)
        assertEquals(1, items.countItemsWithoutState("d1"))

        // Linking the substitute sets the parent's state to SUBSTITUTED. The substitute then reads
        // back through the parent's substitutedItem relation and through getSubstitutes.
        assertEquals(1, items.updateItemWithSubstitute(parentId, substituteId, 2.0))
        val substituted = items.getItemById(parentId)!!
        assertEquals(PickState.SUBSTITUTED, substituted.itemEntity.state)
        assertEquals(substituteId, substituted.substitutedItem!!.id)
        assertEquals(listOf(substituteId), items.getSubstitutes(parentId).map { it.id })

        // The weight row is keyed by the parent item and reads back through that item's
        // itemWeights.
        db.pickItemWeightDao.insertBatches(listOf(PickItemWeightEntity(0, parentId, 1.2, 1.0)))
        assertEquals(1.2, items.getItemById(parentId)!!.itemWeights.single().weightEntered, 0.0)
        assertEquals(1, db.pickItemWeightDao.deleteByParentId(parentId))

        // Recording a picked quantity moves the item to PICKED and clears its substitutedItemId.
        // No item is then left without a state.
        assertEquals(1, items.updateQuantityPicked(parentId, 1.5))
        val picked = items.getItemById(parentId)!!.itemEntity
        assertEquals(PickState.PICKED, picked.state)
        assertNull(picked.substitutedItemId)
        assertEquals(0, items.countItemsWithoutState("d1"))
        // The substitute goes with its parent through the foreign key.
        assertTrue(items.deleteByDeliveryId("d1") > 0)
        assertNull(items.getItemById(substituteId))
    }

    @Test
    fun `checking out refunds the items still pending a substitution`() {
        db.deliveryDao.insert(delivery("d1", "r1"))
        val items = db.pickItemDao
        val pending = items.insertItem(pickItem("d1"))
        // Only items in PENDING_SUBSTITUTION are refunded, so the count of 1 here is that single
        // item.
        assertEquals(1, items.updateItemState(pending, PickState.PENDING_SUBSTITUTION))
        assertEquals(1, items.refundItemsForPendingSubstitution("d1"))
        assertEquals(PickState.REFUNDED, items.getItemById(pending)!!.itemEntity.state)
    }

    @Test
    fun `shifts replace, preferred vehicle, masked numbers, challenges and announcements keep what the repositories store`() {
        val shifts = db.shiftDao()
        shifts.insertShift(ShiftEntity("s1", startTime = Date(1)))
        shifts.insertShift(ShiftEntity("s2", startTime = Date(2)))
        // prepareShiftReplace touches both rows. Only s1 is updated afterwards, and
        // finishShiftReplace then removes the one row that was not, s2, so only s1 remains.
        assertEquals(2, shifts.prepareShiftReplace())
        assertEquals(1, shifts.updateShift(ShiftEntity("s1", startTime = Date(1), active = false)))
        assertEquals(1, shifts.finishShiftReplace())
        assertEquals(listOf("s1"), shifts.getAllShifts().map { it.id })
        assertEquals(1, shifts.updateCheckInTime("s1", Date(9)))
        assertEquals(Date(9), shifts.getShift("s1")!!.checkInTime)

        val vehicles = db.vehicleDao
        // Vehicle 2 starts as preferred. The test clears the flag before setting it on vehicle 1,
        // so vehicle 1 ends up as the preferred vehicle.
        vehicles.insertAll(listOf(VehicleEntity(1, color = "Blue"), VehicleEntity(2, isPreferredVehicle = true)))
        assertEquals(2, vehicles.getPreferredVehicle()!!.id)
        vehicles.clearPreferredVehicle()
        vehicles.setPreferredVehicle(1)
        assertEquals(1, vehicles.getPreferredVehicle()!!.id)
        // The vehicle id is the last argument, and only vehicle 1's color changes.
        vehicles.updateVehicleInfo("Make", "Model", "Red", 1)
        assertEquals("Red", vehicles.getAll().first { it.id == 1 }.color)

        db.deliveryDao.insert(delivery("d1", "r1"))
        val masked = db.maskedContactDao
        masked.insert(MaskedContactEntity(deliveryId = "d1", phoneNumber = "555", createdDate = Date(3), maskingCode = "code", canText = true))
        val entry = masked.getEntry("d1", "code")!!
        assertEquals("555", entry.phoneNumber)
        // Passing entry.rowId makes the update replace the stored row instead of adding another
        // one.
        assertEquals(1, masked.update(MaskedContactEntity(entry.rowId, "d1", "556", Date(3), "code", true)))
        assertEquals("556", masked.getEntry("d1", "code")!!.phoneNumber)

        val challenges = db.dasherChallengeDao
        challenges.insertChallenges(listOf(ChallengeEntity(7, "c", 5, money(5), null, null, null, null)))
        challenges.insertChallengeLocations(listOf(ChallengeLocationEntity(70, 7, "sp", 2)))
        challenges.insertChallengeRules(listOf(ChallengeRuleEntity(7, StatsMetric.NUM_DELIVERIES, "10 deliveries", 3f, 10f, "3/10")))
        // getChallenge returns the challenge with its locations in challenges and its rules in
        // rewards. getChallengeIds finds challenge 7 through location 70 and the value 2 stored
        // with that location.
        val challenge = challenges.getChallenge(7)!!
        assertEquals(listOf(70), challenge.challenges.map { it.id })
        assertEquals(StatsMetric.NUM_DELIVERIES, challenge.rewards.single().type)
        assertEquals(listOf(7), challenges.getChallengeIds(70, 2))

        val announcements = db.announcementDao()
        announcements.insertAnnouncements(
            listOf(
                AnnouncementEntity("a1", "t", "b", Date(1), null, AnnouncementUrgency.HIGH, false),
                AnnouncementEntity("a2", "t", "b", Date(2), null, AnnouncementUrgency.NORMAL, false)
            )
        )
        // Both announcements are unread, but only a1 is HIGH. Once a1 is marked read, no unread
        // high-priority announcement is left, and deleting all removes both rows.
        assertEquals(listOf("a1"), announcements.getUnreadHighPriorityMessages().map { it.id })
        assertEquals(1, announcements.markAnnouncementRead("a1"))
        assertTrue(announcements.isAnnouncementRead("a1"))
        assertFalse(announcements.isAnnouncementRead("a2"))
        assertTrue(announcements.getUnreadHighPriorityMessages().isEmpty())
        assertEquals(2, announcements.deleteAllAnnouncements())
    }
}
