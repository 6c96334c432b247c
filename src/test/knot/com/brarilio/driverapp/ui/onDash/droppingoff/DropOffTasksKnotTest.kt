package com.brarilio.driverapp.ui.onDash.droppingoff

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DropOffDash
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
 * (UI knot: moves to src/test/java with AbstractToolbarActivity.) The drop-off tasks of a delivery
 * that needs a signature and has notes: the list shows both tasks with the customer's note, the
 * signature task opens the signature flow and the notes task the notes screen; a note saved there
 * shows in the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class DropOffTasksKnotTest {

    @Test
    fun `the tasks list shows the delivery's tasks and opens each task's screen`() {
        DropOffDash.onDash(server)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tasks = DropOffTasksFragment.newInstance("d-604", host.supportFragmentManager)
        val list = DropOffDash.await({ tasks.view?.findViewById<RecyclerView>(R.id.drop_off_tasks_recycler_view)?.takeIf { it.childCount >= 2 } }, "the tasks")
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertTrue(rows.any { it.findViewById<TextView>(R.id.step_description).text.contains("Ring twice.") })

        rows.forEach { it.findViewById<View>(R.id.step_action).performClick() }
        val opened = generateSequence { shadowOf(host).nextStartedActivityForResult }.map { it.intent.component!!.className }.toList()
        assertEquals(setOf(SignatureFlowActivity::class.java.name, DeliveryNotesActivity::class.java.name), opened.toSet())

        tasks.onActivityResult(1005, Activity.RESULT_OK, android.content.Intent().putExtra("ARG_UPDATED_NOTE", "Gate code 1234"))
        DropOffDash.await({ (0 until list.childCount).firstOrNull { list.getChildAt(it).findViewById<TextView>(R.id.step_description).text.contains("Gate code 1234") } }, "the new note")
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
