/*
 * Drives RestRequirementViewModel through three onResume calls and checks the one-shot event in
 * screenLiveData. With no takeover screen set, the event carries null. A set screen is handed out
 * exactly once. A later screen with empty texts and a time set still comes out. After each resume
 * the main looper is idled, so work queued on the main thread has run before screenLiveData is
 * read.
 */
package com.brarilio.driverapp.ui.dashboardV2.restrequirement

import android.os.Looper
import com.brarilio.android.core.AppType
import com.brarilio.android.telemetry.Telemetry
import com.brarilio.android.telemetry.TelemetryConfig
import com.brarilio.driverapp.core.models.domain.TakeoverScreen
import com.brarilio.driverapp.core.telemetry.RestRequirementTelemetry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RestRequirementViewModelTest {

    @Test
    fun `each resume shows the rest screen once more, and a screen without a time still shows`() {
        // Any exception from initialize is swallowed, so the test goes on whether or not telemetry
        // was set up earlier in the process.
        runCatching { Telemetry.initialize(TelemetryConfig(AppType.DASHER, "device-1")) }
        val viewModel = RestRequirementViewModel(RestRequirementTelemetry())

        viewModel.onResume()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.screenLiveData.value!!.getContentIfNotHandled())

        val screen = TakeoverScreen("Time to rest", "You have dashed 12 hours", null, "Come back later")
        viewModel.setTakeoverScreen(screen)
        viewModel.onResume()
        shadowOf(Looper.getMainLooper()).idle()
        val first = viewModel.screenLiveData.value!!
        assertSame(screen, first.getContentIfNotHandled())
        // A second read of the same event gives null, because its content is handed out only once.
        assertNull(first.getContentIfNotHandled())

        // coming back to the screen renders it again
        viewModel.setTakeoverScreen(TakeoverScreen("Time to rest", "", Date(0), ""))
        viewModel.onResume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Time to rest", viewModel.screenLiveData.value!!.getContentIfNotHandled()!!.title)
        viewModel.onDismiss()
    }
}
