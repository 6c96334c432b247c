package com.brarilio.driverapp.ui.onDash.pickItem.container

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.barcode.BarcodeScannerFragment
import com.brarilio.android.barcode.BarcodeViewModel
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.chat.ProgramStart
import com.brarilio.driverapp.delivery.DeliveryChatManager
import com.brarilio.driverapp.ui.common.WordDrawable
import com.brarilio.driverapp.ui.common.textinput.TextInputView
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.brarilio.driverapp.ui.onDash.dispatch.EnterItemWeightBottomSheet
import com.brarilio.driverapp.ui.onDash.pickupv2.atStore
import com.brarilio.driverapp.ui.onDash.shopdeliver.common.adapter.CategoryHeaderView
import com.brarilio.driverapp.ui.onDash.shopdeliver.common.adapter.ItemDetailsView
import com.google.gson.JsonParser
import javax.inject.Provider
import localserver.DashRoutes
import localserver.LocalServer
import localserver.ShopDeliverRoutes
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Shop and deliver from the program's start: the dasher (1002) on the seed's dash, at the store of
 * the shop order d-601 (oat milk, sourdough bread); the on-dash host shows the pick-item screens:
 * instructions, the item list, an item's details, rewards and taxes, checkout. The order d-621 (three
 * bananas) has a store barcode; the customer of d-631 (Greek yogurt) asks to be contacted about an item out of stock;
 * d-641 (six bananas, sold by the lb) is a pick list v2 order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class ShopAndDeliverJobTest {

    @Test
    fun `the dasher picks one item, marks the other out of stock, checks out and picks the order up`() {
        container = startShopping("d-601")
        // Back, and the toolbar's word, from an item's details return to the item list; the dash stays open.
        row("Oat milk").performClick()
        itemDetails("Oat milk")
        dash.get().onBackPressed()
        row("Oat milk").performClick()
        assertFalse(dash.get().isFinishing)
        itemDetails("Oat milk")
        val toolbar = dash.get().findViewById<Toolbar>(R.id.toolbar)
        DropOffDash.await({ (toolbar.navigationIcon as? WordDrawable)?.text?.takeIf { it == "Close" } }, "the toolbar's word")
        toolbar.children.first { it is ImageButton && it.drawable === toolbar.navigationIcon }.performClick()
        row("Oat milk").performClick()
        itemDetails("Oat milk").findViewById<View>(R.id.add_item_button).performClick()
        done("Dairy")

        // The bread's customer asked for a refund: the out-of-stock branch confirms it.
        row("Sourdough bread").performClick()
        itemDetails("Sourdough bread").findViewById<View>(R.id.item_unavailable_button).performClick()
        val details = container.childFragmentManager.findFragmentByTag("PickItemDetailsFragment")!!
        DropOffDash.await({
            (details.childFragmentManager.findFragmentByTag("ItemUnavailableConfirmationFragment") as? DialogFragment)?.dialog
        }, "the out-of-stock confirmation")!!.findViewById<View>(R.id.confirm_button).performClick()
        done("Bakery")

        screen("PickItemListFragment").findViewById<View>(R.id.proceed_to_checkout).performClick()
        val rewards = screen("RewardsAndTaxesCheckoutFragment")
        val results = server.store().find(ShopDeliverRoutes.SHOP_ORDERS, "d-601")["results"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("i-1" to "PICKED", "i-2" to "REFUNDED"), results.map { it["item_uuid"].asString to it["state"].asString })
        // The store's loyalty number and tax exemption are both confirmed before paying.
        val pay = rewards.findViewById<View>(R.id.pay_with_redcard_button)
        DropOffDash.await({ rewards.findViewById<View>(R.id.provide_rewards_checkbox) }, "the rewards number")!!.performClick()
        assertFalse(DropOffDash.await({ pay.isEnabled }, "pay"))
        rewards.findViewById<View>(R.id.remove_taxes_checkbox).performClick()
        DropOffDash.await({ pay.takeIf { it.isEnabled } }, "pay")!!.performClick()
        screen("PickItemCheckoutFragment").findViewById<View>(R.id.proceed_to_delivery).performClick()
        DropOffDash.await({ server.store().find(DashRoutes.DELIVERIES, "d-601")["actual_pickup_time"] }, "the order picked up")
    }

    @Test
    fun `the dasher picks fewer than asked and the cashier scans the store's barcode before checkout`() {
        // The store's barcode image is fetched with the dasher's identity token.
        ProgramStart.signIn(server, "second.dasher@example.com", "dash-pass-2")
        container = startShopping("d-621")
        row("Bananas").performClick()
        itemDetails("Bananas").findViewById<View>(R.id.different_quantity_button).performClick()
        val details = container.childFragmentManager.findFragmentByTag("PickItemDetailsFragment")!!
        // The picker starts at the 3 asked for; one less is found.
        val quantity = DropOffDash.await({
            (details.childFragmentManager.findFragmentByTag("ItemUnavailableConfirmationFragment") as? DialogFragment)?.dialog
        }, "the quantity picker")!!
        quantity.findViewById<View>(R.id.minus_button).performClick()
        quantity.findViewById<View>(R.id.submit_button).performClick()
        done("Produce")

        screen("PickItemListFragment").findViewById<View>(R.id.proceed_to_checkout).performClick()
        val rewards = screen("RewardsAndTaxesCheckoutFragment")
        val result = server.store().find(ShopDeliverRoutes.SHOP_ORDERS, "d-621")["results"].asJsonArray[0].asJsonObject
        assertEquals(listOf("i-3", "PICKED", 2.0), listOf(result["item_uuid"].asString, result["state"].asString, result["quantity_picked"].asDouble))
        val pay = rewards.findViewById<View>(R.id.pay_with_redcard_button)
        DropOffDash.await({ rewards.findViewById<View>(R.id.provide_rewards_checkbox) }, "the rewards number")!!.performClick()
        assertFalse(DropOffDash.await({ pay.isEnabled }, "pay"))
        rewards.findViewById<View>(R.id.remove_taxes_checkbox).performClick()
        DropOffDash.await({ pay.takeIf { it.isEnabled } }, "pay")!!.performClick()
        // A store with a barcode has the cashier scan it; the dasher confirms the scan.
        val shop = screen("ShopBarcodeFragment")
        DropOffDash.await({ shop.findViewById<ImageView>(R.id.barcode_image).drawable as? BitmapDrawable }, "the store's barcode image")
        shop.findViewById<View>(R.id.proceed_to_checkout).performClick()
        val barcode = container.childFragmentManager.findFragmentByTag("ShopBarcodeFragment")!!
        DropOffDash.await({
            (barcode.childFragmentManager.findFragmentByTag("ConfirmBarcodeScannedDialogFragment") as? DialogFragment)?.dialog
        }, "the scan confirmation")!!.findViewById<View>(R.id.confirmButton).performClick()
        screen("PickItemCheckoutFragment").findViewById<View>(R.id.proceed_to_delivery).performClick()
        DropOffDash.await({ server.store().find(DashRoutes.DELIVERIES, "d-621")["actual_pickup_time"] }, "the order picked up")
    }

    @Test
    fun `the customer is texted about an out-of-stock item and the dasher scans a substitute that the pick results carry`() {
        // Chat is on: each screen's text button counts the customer's unread messages, also after the host was paused.
        val chat = DoorDashApp.getInstance().appComponent.let { c ->
            @Suppress("UNCHECKED_CAST")
            (c.javaClass.getDeclaredField("deliveryChatManagerProvider").apply { isAccessible = true }.get(c) as Provider<DeliveryChatManager>).get()
        }
        assertTrue(chat.initialize().blockingGet().isSuccess)
        var sent = 0
        val unread = { screen: View ->
            chat.getPushNotification(screen.context, mapOf("sendbird" to """{"message":"Any oat milk?","channel_unread_count":1,"type":"MESG","message_id":${900 + ++sent},
                "channel":{"channel_url":"cx-dx-d-631","name":"Delivery","custom_type":"ddchat"},"sender":{"id":"cx-77","name":"Casey","profile_url":""}}"""))
            DropOffDash.await({ screen.findViewById<View>(R.id.text_button).findViewById<TextView>(R.id.unread_messages_numeric_badge).takeIf { it.text.toString() == "$sent" } }, "$sent unread")
        }
        container = startShopping("d-631")
        unread(screen("PickItemListFragment"))
        dash.pause().resume()
        unread(screen("PickItemListFragment"))
        row("Greek yogurt").performClick()
        itemDetails("Greek yogurt").findViewById<View>(R.id.item_unavailable_button).performClick()
        val details = container.childFragmentManager.findFragmentByTag("PickItemDetailsFragment")!!
        DropOffDash.await({
            (details.childFragmentManager.findFragmentByTag("ContactCustomerDialogFragment") as? DialogFragment)?.dialog
        }, "the contact prompt")!!.findViewById<View>(R.id.text_customer_button).performClick()
        // Back from the text app, the substitution screen offers to add a substitute.
        val subs = DropOffDash.await({
            dash.pause().resume()
            container.childFragmentManager.findFragmentByTag("PickItemSubsContactCxFragment")?.takeIf { it.isResumed }
        }, "the substitution screen")!!
        unread(subs.requireView())
        dash.pause().resume()
        unread(subs.requireView())
        DropOffDash.await({ subs.view?.findViewById<View>(R.id.add_substitute_button) }, "add substitute")!!.performClick()
        DropOffDash.await({
            (subs.childFragmentManager.findFragmentByTag("ScanBarcodeBottomSheet") as? DialogFragment)?.dialog
        }, "the scan sheet")!!.findViewById<View>(R.id.continue_to_scan_button).performClick()
        // The camera's read goes through the scanner's view model like a typed code.
        val scanner = DropOffDash.await({
            container.childFragmentManager.findFragmentByTag("ScanBarcodeFragment")?.childFragmentManager?.fragments?.firstOrNull() as? BarcodeScannerFragment
        }, "the scanner")!!
        ViewModelProvider(scanner)[BarcodeViewModel::class.java].onTextInput("012345678905")
        val substitute = DropOffDash.await({
            screen("PickItemDetailsFragment").takeIf { it.findViewById<TextView>(R.id.item_name_quantity).text.contains("Oat milk, barista") }
        }, "the substitute's details")!!
        substitute.findViewById<View>(R.id.add_item_button).performClick()
        done("Dairy")
        screen("PickItemListFragment").findViewById<View>(R.id.proceed_to_checkout).performClick()
        val result = DropOffDash.await({ server.store().find(ShopDeliverRoutes.SHOP_ORDERS, "d-631")["results"] }, "the pick results")!!
            .asJsonArray[0].asJsonObject
        assertEquals(listOf("i-4", "SUBSTITUTED", "i-1-scan"),
            listOf(result["item_uuid"].asString, result["state"].asString, result["substituted_order_item_uuid"]?.asString))
        // A store without a barcode goes straight to checkout.
        screen("PickItemCheckoutFragment")
        // The order leaves the dash, so that the next test's host takes up its own order.
        server.store().find(DashRoutes.DELIVERIES, "d-631").addProperty("actual_delivery_time", "2026-12-14T19:00:00Z")
    }

    @Test
    fun `with the pick list v2 the dasher weighs bananas sold by the lb, later from the list, and the weight reaches the server`() {
        server.store().put("experiments", JsonParser.parseString(
            """{"id": "android_dx_dsd_core_flow_v2", "analytics_key": "dsd_v2_on", "value": true}""").asJsonObject)
        DoorDashApp.getInstance().appComponent.dasherExperimentHelper.getBooleanExperiment("android_dx_dsd_core_flow_v2").blockingGet()
        container = startShopping("d-641")
        row("Bananas").performClick()
        itemDetails("6x Bananas").findViewById<View>(R.id.add_item_button).performClick()
        // The sheet asks for the bunch's weight in the item's unit; saved empty, it says what to enter.
        var sheet = weightSheet("PickItemDetailsFragment")
        assertEquals("lb", sheet.findViewById<TextView>(R.id.unit_of_weight).text.toString())
        // A phone's keyboard types into the field, digits with a decimal point.
        sheet.findViewById<TextView>(R.id.editText_textInput).let {
            assertEquals(listOf(true, android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL),
                listOf(it.onCheckIsTextEditor(), it.inputType))
        }
        action(sheet, "Save").performClick()
        DropOffDash.await({ sheet.findViewById<TextInputView>(R.id.edit_text).errorText.takeIf { it == "Enter the total weight of the items." } }, "the weight asked for")
        action(sheet, "Weigh later").performClick()
        DropOffDash.await({ row("Bananas").takeIf { it.findViewById<View>(R.id.item_weight_missing).isVisible } }, "the bananas waiting for their weight")
        // Checkout stops at the sheet listing the bananas; its "Weigh items" closes it back to the list.
        screen("PickItemListFragment").findViewById<View>(R.id.proceed_to_checkout).performClick()
        val list = container.childFragmentManager.findFragmentByTag("PickItemListFragment")!!.childFragmentManager
        val needed = DropOffDash.await({ (list.findFragmentByTag(EnterItemWeightBottomSheet.ENTER_ITEM_WEIGHT_DIALOG_TAG) as? DialogFragment)?.dialog?.takeIf { d ->
            d.isShowing && d.findViewById<RecyclerView>(R.id.epoxy_recycler_view)?.children?.any { it.findViewById<TextView>(R.id.item_name).text == "Bananas" } == true
        } }, "the bananas needing a weight")!!
        action(needed, "Weigh items").performClick()
        DropOffDash.await({ true.takeIf { !needed.isShowing } }, "the sheet closed")
        row("Bananas").performClick()
        // From the list: a weight out of the expected range is refused, one within it is saved.
        sheet = weightSheet("PickItemListFragment")
        val field = sheet.findViewById<TextInputView>(R.id.edit_text)
        field.text = "9"
        action(sheet, "Save").performClick()
        DropOffDash.await({ field.findViewById<TextView>(R.id.textView_textInput_error).takeIf { it.height > 0 }?.text?.takeIf { it.isNotEmpty() } }, "the weight refused, in words")
        field.text = "2.1"
        action(sheet, "Save").performClick()
        done("Produce")
        screen("PickItemListFragment").findViewById<View>(R.id.proceed_to_checkout).performClick()
        val result = DropOffDash.await({ server.store().find(ShopDeliverRoutes.SHOP_ORDERS, "d-641")["results"] }, "the pick results")!!
            .asJsonArray[0].asJsonObject
        assertEquals(listOf("i-5", "STATE_PICKED", 2.1), listOf(result["uuid"].asString, result["state"].asString,
            result["quantity_fulfilled"].asJsonArray[0].asJsonObject["continuous_quantity"].asJsonObject["quantity"].asDouble))
        screen("PickItemCheckoutFragment")
        server.store().find(DashRoutes.DELIVERIES, "d-641").addProperty("actual_delivery_time", "2026-12-14T19:00:00Z")
    }

    /** The pick list v2 is on for one test only. */
    @After
    fun pickListV1() {
        server.store().remove("experiments", "android_dx_dsd_core_flow_v2")
    }

    /** atStore marks the dash's picked-up orders dropped off, the seed's d-602 too, which the next test's dash waits for. */
    @After
    fun keepTheSeedOrderOnTheDash() {
        server.store().find(DashRoutes.DELIVERIES, "d-602").remove("actual_delivery_time")
    }

    /** The host is closed: the drop-off screen it still moves to after a pickup is not built in the next test's start. */
    @After
    fun closeTheHost() {
        dash.pause().stop().destroy()
    }

    private lateinit var container: PickItemContainerFragment
    private lateinit var dash: ActivityController<OnADashActivity>

    /** At the store of the shop order [id], the on-dash host's pick-item screens past the instructions. */
    private fun startShopping(id: String): PickItemContainerFragment {
        atStore(server, id, """"dasher_confirmed_time": "2026-12-14T19:10:30Z", "is_shop_and_deliver": true""")
        dash = Robolectric.buildActivity(OnADashActivity::class.java,
            OnADashActivity.createIntent(RuntimeEnvironment.getApplication(), "test")).setup()
        val container = DropOffDash.await({
            dash.get().supportFragmentManager.findFragmentByTag(PickItemContainerFragment::class.java.simpleName) as? PickItemContainerFragment
        }, "the pick-item screens")!!
        DropOffDash.await({ container.view?.findViewById<View>(R.id.startShoppingButton) }, "the instructions")!!.performClick()
        return container
    }

    private fun screen(tag: String): View = DropOffDash.await({
        container.childFragmentManager.findFragmentByTag(tag)?.view?.takeIf { it.isShown }
    }, tag)!!

    /** An item's details once they show the item: their actions act on the item the screen has loaded. */
    private fun itemDetails(name: String) = DropOffDash.await({
        screen("PickItemDetailsFragment").takeIf { it.findViewById<TextView>(R.id.item_name_quantity).text.contains(name) }
    }, "the details of $name")!!

    private fun rows() = screen("PickItemListFragment").findViewById<RecyclerView>(R.id.items_recycler_view).children

    private fun row(name: String) = DropOffDash.await({
        rows().filterIsInstance<ItemDetailsView>().firstOrNull { it.findViewById<TextView>(R.id.item_name).text == name }
    }, "the row of $name")!!

    private fun weightSheet(host: String) = DropOffDash.await({
        (container.childFragmentManager.findFragmentByTag(host)?.childFragmentManager?.findFragmentByTag("EnterItemWeightFragment") as? DialogFragment)
            ?.dialog?.takeIf { it.isShowing && it.findViewById<View>(R.id.edit_text) != null }
    }, "the weight sheet")!!

    private fun action(sheet: android.app.Dialog, word: String) = sheet.findViewById<ViewGroup>(R.id.prism_sheet_actions_container).children
        .first { (it as Button).titleText.toString() == word }

    /** A category whose items are all done folds up under its header, marked done. */
    private fun done(category: String) = DropOffDash.await({
        rows().filterIsInstance<CategoryHeaderView>().firstOrNull {
            it.findViewById<TextView>(R.id.category_name).text == category && it.findViewById<View>(R.id.status_icon).isVisible
        }
    }, "$category done")

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            StartTest.startServer()
            server = StartTest.server()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StartTest.stopServer()
    }
}
