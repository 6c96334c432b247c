/*
 * Checks how CommandoModeInfoViewModel builds its view state from showMessage. A null message
 * yields the default title, the call-support message and the call-support button text. A given
 * message replaces only the message and keeps the button text.
 */
package com.brarilio.driverapp.ui.actions

import android.os.Looper
import com.brarilio.driverapp.R
import com.brarilio.driverapp.util.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommandoModeInfoViewModelTest {

    @Test
    fun `the sheet says the caller's message, else the call-support text, under the fixed title and button`() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = CommandoModeInfoViewModel(ResourceProvider(app))

        viewModel.showMessage(null)
        // Idling the main looper runs any update queued there, so viewState.value is read only
        // after showMessage has taken effect.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            CommandoModeInfoViewState(
                app.getString(R.string.commando_mode_feature_unavailable_text),
                app.getString(R.string.commando_mode_call_support_text),
                app.getString(R.string.commando_mode_call_support)
            ),
            viewModel.viewState.value
        )

        // A second call on the same view model shows that the state is rebuilt per call rather
        // than kept from the null case.
        viewModel.showMessage("Call 555 0100 to check in")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Call 555 0100 to check in", viewModel.viewState.value!!.message)
        assertEquals(app.getString(R.string.commando_mode_call_support), viewModel.viewState.value!!.buttonText)
    }
}
