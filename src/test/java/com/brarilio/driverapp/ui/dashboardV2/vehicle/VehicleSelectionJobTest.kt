/*
 * Runs the vehicle edit end to end from a signed-in home screen. The edit activity's lists are
 * searched for rows by their visible text, and the make, model and colour rows are clicked in
 * turn. Then the confirm button is pressed and the record the local server stores is checked. The
 * helpers find the newest fragment's RecyclerView, lay it out so its rows exist, and wait until a
 * row carrying the wanted text appears.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.MainActivity
import localserver.DashRoutes
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** From the program's start (the home screen), the dasher edits the vehicle: make, model and colour, then confirms. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class,
    shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class VehicleSelectionJobTest {

    /**
     * A probe that returns null means not yet; the !! turns StartTest.await's nullable result into
     * T.
     */
    private fun <T : Any> await(probe: () -> T?, what: String): T = StartTest.await({ probe() }, what)!!

    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    private fun VehicleSelectionActivity.rowNamed(name: String): View = await({
        // Only the most recently added fragment is searched, so each click must have brought up
        // the next list before the next name is looked for. No fragment or no list yet makes the
        // probe return null and try again.
        val list = supportFragmentManager.fragments.lastOrNull()?.view?.let { findList(it) } ?: return@await null
        list.measure(0, 0)
        // Without a measure and a layout pass the RecyclerView has no child rows to search; the
        // layout box gives it room for the rows to bind.
        list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> texts(row).contains(name) }
    }, name)

    /**
     * Depth-first search that returns the first RecyclerView met; a RecyclerView is returned
     * without looking inside it, and a plain view gives null.
     */
    private fun findList(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findList(group.getChildAt(it)) } }

    /**
     * Collects the text of every TextView under the view in tree order; a view that is neither a
     * TextView nor a ViewGroup adds nothing.
     */
    private fun texts(view: View): List<String> = (view as? TextView)?.let { listOf(it.text.toString()) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList()

    @Test
    fun theChosenMakeModelAndColourBecomeTheDashersVehicle() {
        // The home screen loads the dasher's vehicles; the edit changes the preferred one.
        Robolectric.buildActivity(MainActivity::class.java, StartTest.signInToHome(null)).setup()
        val screen = Robolectric.buildActivity(VehicleSelectionActivity::class.java,
            VehicleSelectionActivity.createEditIntent(RuntimeEnvironment.getApplication(), true)).setup().get()
        screen.rowNamed("Honda").performClick()
        screen.rowNamed("Civic").performClick()
        screen.rowNamed("Silver").performClick()
        await({ screen.findViewById<View>(R.id.confirmVehicleSelection) }, "the preview").performClick()
        // The edit activity finishing is taken as the sign that the save has completed.
        await({ if (screen.isFinishing) true else null }, "the vehicle saved")
        val vehicle = StartTest.server().store().find(DashRoutes.VEHICLES, "7")
        assertEquals(listOf("Honda", "Civic", "Silver"), listOf("make", "model", "color").map { vehicle.get(it).asString })
    }
}
