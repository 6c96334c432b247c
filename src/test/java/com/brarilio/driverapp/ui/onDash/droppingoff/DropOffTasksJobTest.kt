/*
 * Runs two Robolectric tests of the drop-off tasks against one local server, which the companion
 * object starts before the first test and stops after the last. Each test puts the app on the seed
 * dash with DropOffDash.onDash and hosts a fragment in a bare AppCompatActivity. It then polls
 * with DropOffDash.await until the asynchronous screen or server state appears. The first test
 * clicks every task row's action and collects the activities started for a result. The second
 * drives CheckIdViewModel through the ID form, then reads the server's stored delivery to see
 * whether the drop-off was recorded.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdViewModel
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.DatePickerType
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.EnterIdDetailsFragment
import localserver.DashRoutes
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.onDash.dropOff.notes.DeliveryNotesActivity
import com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation.SignatureFlowActivity
import com.brarilio.driverapp.ui.onDash.droppingoff.tasks.DropOffTasksFragment
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The drop-off tasks of a delivery that needs a signature and has notes: the list shows both tasks,
 * the notes one as done, the signature task opens the signature flow and the notes task the notes
 * screen. An ID entered by hand (the check's form, which CheckIDActivity shows) is refused under age
 * and completes the drop-off when of age.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class DropOffTasksJobTest {

    @Test
    fun `the tasks list shows the delivery's tasks and opens each task's screen`() {
        DropOffDash.onDash(server)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tasks = DropOffTasksFragment.newInstance("d-604", host.supportFragmentManager)
        // The childCount check keeps await polling until both task rows are bound, so the rows
        // read below include the signature and notes tasks.
        val list = DropOffDash.await({ tasks.view?.findViewById<RecyclerView>(R.id.drop_off_tasks_recycler_view)?.takeIf { it.childCount >= 2 } }, "the tasks")!!
        // Only the children currently attached to the list are read, not adapter positions; this
        // relies on both rows fitting on screen.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // The delivery has notes: the notes task counts as done and offers to edit them.
        assertTrue(rows.any { it.findViewById<com.brarilio.android.dls.button.Button>(R.id.step_action).titleText.toString() == host.getString(R.string.dropoff_note_edit) })

        // Every row is clicked in turn; the order does not matter because the result is compared
        // as a set.
        rows.forEach { it.findViewById<View>(R.id.step_action).performClick() }
        // Idling the main looper runs any work the clicks posted, so the launches are queued
        // before they are read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The sequence pulls from Robolectric's queue of activities started for a result and ends
        // at the first null, so it collects every launch the clicks made.
        val opened = generateSequence { shadowOf(host).nextStartedActivityForResult }.map { it.intent.component!!.className }.toList()
        // Comparing sets ignores order and duplicates, so each of the two screens must be opened
        // at least once and nothing else.
        assertEquals(setOf(SignatureFlowActivity::class.java.name, DeliveryNotesActivity::class.java.name), opened.toSet())
    }

    @Test
    fun `an ID entered by hand is refused under age and completes the drop-off when of age`() {
        DropOffDash.onDash(server)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The ID check screen loads the delivery, then shows the form on the same model.
        val details = EnterIdDetailsFragment.newInstance()
        // Injecting first sets details.viewModelFactory, which the next line reads.
        DoorDashApp.getInstance().appComponent.inject(details)
        // The model is scoped to the host activity, so the fragment added to that activity below
        // can get this same, already loaded, instance.
        val checkId = ViewModelProvider(host, details.viewModelFactory)[CheckIdViewModel::class.java]
        checkId.loadDelivery("d-603", false)
        // A value on navigateEvent is taken as the sign that the delivery has loaded.
        DropOffDash.await({ checkId.navigateEvent.value }, "the delivery")
        // commitNow adds the fragment at once, so requireView below has a view to return.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, details).commitNow()
        val submit = details.requireView().findViewById<View>(R.id.submit_button)
        // This is the server's live record of d-603; the checks below read it again after each
        // submission.
        val delivery = server.store().find(DashRoutes.DELIVERIES, "d-603")

        details.onDatePicked(DatePickerType.EXPIRY_DATE.value, 2031, 5, 30)
        // With this birth date the ID holder is under age, so the first submission must be
        // refused.
        details.onDatePicked(DatePickerType.BIRTH_DATE.value, 2010, 2, 14)
        submit.performClick()
        // The elvis lets either event count as the refusal.
        DropOffDash.await({ checkId.alcoholNotRequiredEvent.value ?: checkId.invalidIdEvent.value }, "the refusal")
        DropOffDash.await({ delivery.getAsJsonArray("dasher_events") }, "the under-age event")
        // A refused ID must not complete the delivery, so no delivery time may be recorded yet.
        assertTrue(!delivery.has("actual_delivery_time"))

        // Only the birth date changes; the expiry date picked earlier still applies.
        details.onDatePicked(DatePickerType.BIRTH_DATE.value, 1990, 2, 14)
        submit.performClick()
        DropOffDash.await({ checkId.submitEvent.value }, "the accepted ID")
        // The drop-off counts as done once the server has stored actual_delivery_time.
        DropOffDash.await({ delivery["actual_delivery_time"] }, "the drop-off")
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
