package com.brarilio.driverapp.ui.onDash.droppingoff

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.core.models.domain.PostDeliveryFeedbackCategory
import com.brarilio.driverapp.ui.onDash.droppingoff.views.deliveryfeedback.DeliveryFeedbackView
import com.brarilio.driverapp.ui.onDash.postDelivery.FeedbackAdapter
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The drop-off state from the program's start: on the seed's dash with orders picked up and the
 * dasher at the customer, the on-dash host shows the dropping-off screen of the current delivery,
 * and its action starts completing the drop-off (the next drop-off screen opens over it); the
 * address view's directions hand the way to the customer to the map app the dasher chose.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class DroppingOffJobTest {

    @Test
    fun `at the customer the host shows the drop-off screen and its action starts the drop-off`() {
        DropOffDash.onDash(server)
        val host = Robolectric.buildActivity(
            OnADashActivity::class.java, OnADashActivity.createIntent(RuntimeEnvironment.getApplication(), "DroppingOffJobTest")
        ).setup().get()
        val screen = DropOffDash.await({ host.supportFragmentManager.findFragmentById(R.id.fragment) as? DroppingOffFragment }, "the drop-off screen")!!

        val action = DropOffDash.await({
            listOf(R.id.complete_delivery_steps_button, R.id.complete_delivery_button)
                .mapNotNull { screen.view?.findViewById<View>(it) }.firstOrNull { it.visibility == View.VISIBLE }
        }, "the drop-off action")!!
        action.performClick()
        val next = DropOffDash.await({ screen.childFragmentManager.fragments.firstOrNull { it.javaClass.name.contains(".droppingoff.") } }, "the next drop-off screen")!!
        assertTrue(next.isAdded)
    }

    @Test
    fun `with Waze chosen the address view's directions open Waze at the customer`() {
        // The seed's deliveries carry no drop-off times, so the current one is whichever came first unless chosen.
        val taskManager = DropOffDash.onDash(server)
        DropOffDash.await({ taskManager.getDeliveryOnce("d-601").blockingGet().isSuccess.takeIf { it } }, "the delivery")
        taskManager.setCurrentTask("d-6012")
        DoorDashApp.getInstance().appComponent.getMapProviderController().setMapProvider(DoorDashApp.NavigationApp.MP_WAZE, "settings", true)
        val host = Robolectric.buildActivity(
            OnADashActivity::class.java, OnADashActivity.createIntent(RuntimeEnvironment.getApplication(), "DroppingOffJobTest")
        ).setup().get()
        DropOffDash.await({ host.supportFragmentManager.findFragmentById(R.id.fragment) as? DroppingOffFragment }, "the drop-off screen")!!
            .requireView().findViewById<View>(R.id.directions_button).performClick()
        // The floating widget is offered first; declining it goes on to the map app.
        DropOffDash.await({ ShadowDialog.getLatestDialog() as? AlertDialog }, "the widget offer")!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val maps = DropOffDash.await({ shadowOf(host).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }, "the map app")!!
        assertEquals("https://www.waze.com/ul?q=12%20Elm%20Street%2C%20Springfield", maps.dataString)
    }

    @Test
    fun `a checked feedback reason stays checked when its row is bound again`() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val feedback = DeliveryFeedbackView(host).also { host.setContentView(it) }
        val list = feedback.findViewById<RecyclerView>(R.id.feedback_list).apply { itemAnimator = null }
        (list.adapter as FeedbackAdapter).setItems(listOf(PostDeliveryFeedbackCategory(7, nameToShow = "Late"), PostDeliveryFeedbackCategory(8, nameToShow = "Other")))
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.checkbox_row).performClick()
        // the row scrolls off and back: it is bound again and shows what will be sent
        list.adapter!!.notifyItemChanged(0)
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertEquals(setOf(7), feedback.feedbackChosenItems)
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.check_box).isChecked)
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
