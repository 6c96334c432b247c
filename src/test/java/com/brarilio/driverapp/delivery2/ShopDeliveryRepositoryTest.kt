package com.brarilio.driverapp.delivery2

import com.brarilio.driverapp.DasherSession
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.api.ShopDeliveryApi
import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.checkout.error.ChainedRuntimeFailure
import com.brarilio.driverapp.core.database.DasherDatabase
import com.brarilio.driverapp.core.models.enums.PickState
import com.brarilio.driverapp.core.models.enums.ShopState
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry
import com.brarilio.driverapp.selfhelp.v1.ItemNotFoundException
import com.brarilio.driverapp.selfhelp.v1.OrderAlreadyCompletedException
import com.google.gson.Gson
import localserver.LocalServer
import localserver.ShopDeliverRoutes
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.StartTest
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner

/**
 * A shop-and-deliver order through the repository the pick screens use: the pick list is fetched
 * into the database, items are picked, substituted or marked out of stock, barcodes are looked up,
 * and finishing sends each item's result; an unfinished list is never sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"])
class ShopDeliveryRepositoryTest {
    @Test
    fun `items are picked, substituted and refunded, and the finished pick reaches the server`() {
        // The dasher is on the dash whose deliveries (d-601, the shop order, among them) the app has stored.
        DropOffDash.onDash(server)
        val app = DasherSession.app
        val repository = ShopDeliveryRepository(
            ShopDeliveryApi(DasherSession.retrofit, ApiResultMapper(ServiceHealthTelemetry())), DasherDatabase.getInstance(app),
            DoorDashApp.getInstance().appComponent.dasherExperimentHelper, Gson()
        )
        val items = repository.getItemsOrFetch("d-601", "shift-1").blockingGet().let { it.value ?: throw AssertionError(it.error) }
        assertEquals(listOf("Oat milk", "Sourdough bread"), items.map { it.name })
        val (milk, bread) = items
        val substitute = repository.getBarcodeItems(milk.id).blockingGet().value!!.single()
        assertEquals("Almond milk", substitute.name)

        // nothing is sent while an item has no state
        val unfinished = repository.prepareFinishPicking("d-601", "shift-1").blockingGet()
        assertTrue(unfinished.error is ChainedRuntimeFailure)
        assertFalse(order().has("results"))

        // a barcode in no catalog item, then one that is
        assertTrue(repository.verifyItemBarcode("d-601", milk.id, "000", "shift-1").blockingGet().error is ItemNotFoundException)
        assertEquals("Oat milk, barista", repository.verifyItemBarcode("d-601", milk.id, "012345678905", "shift-1").blockingGet().value!!.name)

        assertTrue(repository.updateItemSubstitute(milk.id, substitute.id, 1.0).blockingGet().isSuccess)
        assertTrue(repository.updateItemPickState(bread.id, PickState.REFUNDED).blockingGet().isSuccess)
        assertFalse(repository.updateItemPickState(999_999, PickState.PICKED).blockingGet().isSuccess)
        repository.storeShopStateOutcome("d-601", ShopState.CHECKOUT).blockingGet()
        assertEquals(ShopState.CHECKOUT, repository.getShopStateOutcome("d-601").blockingGet().value!!.currentState)

        assertTrue(repository.prepareFinishPicking("d-601", "shift-1").blockingGet().isSuccess)
        val results = order().getAsJsonArray("results").map { it.asJsonObject }
        assertEquals(listOf("i-1" to "SUBSTITUTED", "i-2" to "REFUNDED"), results.map { it["item_uuid"].asString to it["state"].asString })
        assertEquals("i-1-s1", results[0]["substituted_order_item_uuid"].asString)
        // a finished order takes no more barcodes
        assertTrue(repository.verifyItemBarcode("d-601", milk.id, "012345678905", "shift-1").blockingGet().error is OrderAlreadyCompletedException)
    }

    private fun order() = server.store().find(ShopDeliverRoutes.SHOP_ORDERS, "d-601")

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start().pointAppHere()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
