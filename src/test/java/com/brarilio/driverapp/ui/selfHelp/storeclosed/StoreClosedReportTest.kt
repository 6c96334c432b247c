package com.brarilio.driverapp.ui.selfHelp.storeclosed

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.chat.ProgramStart
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.ui.selfHelp.SelfHelpViewModel
import com.google.gson.JsonObject
import localserver.DashRoutes
import localserver.LocalServer
import localserver.SelfHelpRoutes
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import javax.inject.Provider

/**
 * A closed store reported from the program's start: with the photo the dasher is paid the
 * store-closed pay and sees its summary; confirmed without a photo the report still closes the
 * store and takes the delivery off the dasher, and the screens reset.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    // a sandbox of its own: the work library and the experiments take one set-up per process
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier", "com.brarilio.driverapp.ui.selfHelp.storeclosed"])
class StoreClosedReportTest {

    /** The dasher took the delivery on a dash; the app keeps it as its active delivery. */
    private fun assigned(deliveryId: String, storeId: String) {
        server.store().find(DashRoutes.DELIVERIES, deliveryId).apply {
            addProperty("dasher", "1001")
            addProperty("shift_id", "dash-1")
            addProperty("shift", "dash-1")
            add("store", JsonObject().apply { addProperty("id", storeId) })
        }
        val component = DoorDashApp.getInstance().appComponent
        @Suppress("UNCHECKED_CAST")
        val tasks = (component.javaClass.getDeclaredField("authProvider2").apply { isAccessible = true }.get(component)
            as Provider<TaskManager>).get()
        check(tasks.handleNewAssignment("1001", "dash-1", deliveryId).blockingGet().isSuccess)
    }

    @Test
    fun `a closed store is reported with or without the photo`() {
        ProgramStart.signInAndLaunch(server)
        assigned("d-501", "601")
        assigned("d-502", "602")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // with the photo: paid, and the pay summary shows the amount
        val photo = File.createTempFile("store_closed_image_", ".jpeg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, StoreClosedUploadFragment.newInstance("d-501", photo)).commitNow()
        host.findViewById<android.view.View>(R.id.btn_action).performClick()
        ProgramStart.await("the report") { server.store().table(SelfHelpRoutes.STORE_CLOSED_REPORTS).values.firstOrNull() }
        val total = ProgramStart.await("the pay summary") { host.supportFragmentManager.fragments
            .filterIsInstance<StorePaySummaryDialog>().firstOrNull()?.view?.findViewById<TextView>(R.id.total_pay_amount) }
        assertTrue(total.text.contains("3.50"))
        val paid = server.store().table(SelfHelpRoutes.STORE_CLOSED_REPORTS).values.first()
        assertEquals("d-501", paid.get("delivery").asString)
        assertTrue(paid.get("has_photo").asBoolean)

        // confirmed without a photo: the store closes, the delivery leaves the dasher, the self-help screens reset
        ConfirmStoreClosedDialog.newInstance(host.supportFragmentManager, "d-502")
        ProgramStart.await("the confirm dialog") { host.supportFragmentManager.findFragmentByTag("ConfirmStoreClosedDialog")?.view }
            .findViewById<android.view.View>(R.id.btn_confirm_store_closed).performClick()
        // the dialog shares the host's self-help view model
        val selfHelp = ViewModelProvider(host, object : ViewModelProvider.Factory {
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = error("made by the dialog")
        }).get(SelfHelpViewModel::class.java)
        ProgramStart.await("the reset") { selfHelp.resetEvent.value }
        assertTrue(server.store().find(SelfHelpRoutes.STORES, "602").get("closed").asBoolean)
        assertFalse(server.store().find(DashRoutes.DELIVERIES, "d-502").has("dasher"))
    }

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
