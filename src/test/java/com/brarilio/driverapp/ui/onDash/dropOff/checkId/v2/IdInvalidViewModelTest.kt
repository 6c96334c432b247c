/*
 * Checks the alcohol check's invalid-ID view model for two event types. shown sets up the
 * analytics logger and builds the model over the application's resources. It then initializes the
 * model with a delivery id, the event type and an amount of 1500 in USD displayed as $15.00.
 * Finally it presses complete delivery and idles the main looper so the posted events are
 * delivered. The tests read the UI model and the two one-shot events.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2

import android.os.Looper
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholEventType
import com.brarilio.driverapp.util.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The invalid-ID screen of the alcohol check: what it says and what its buttons lead to. */
@RunWith(RobolectricTestRunner::class)
class IdInvalidViewModelTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun shown(type: AlcoholEventType): IdInvalidViewModel {
        AnalyticsEvents.initBiLogger(app, false)
        return IdInvalidViewModel(ResourceProvider(app)).apply {
            initialize(IdInvalidFragmentParams("delivery-1", type, MonetaryFields(1500, "USD", "$15.00", 2, "$")))
            onCompleteDeliveryClicked()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun anExpiredIdMayBeScannedAgainAndCompletesTheDelivery() {
        val model = shown(AlcoholEventType.EXPIRED_ID_ATTEMPTED)
        val ui = model.uiModel.value!!
        assertEquals("The ID has expired", ui.title)
        assertTrue(ui.showScanAgainButton)
        // The amount's display string is placed in the instructions text.
        assertTrue(ui.instructionDescription.contains("$15.00"))
        // getContentIfNotHandled returns the content only on its first read. An expired ID emits
        // the completion event and no ID-type event; the underage case is the reverse.
        assertEquals(Unit, model.completeDeliveryEvent.value?.getContentIfNotHandled())
        assertNull(model.idTypeEvent.value)
    }

    @Test
    fun anUnderageCustomerIsNotScannedAgainAndTheDeliveryIsNotCompleted() {
        val model = shown(AlcoholEventType.UNDER_AGE_ID_ATTEMPTED)
        val ui = model.uiModel.value!!
        assertEquals("The customer is underage", ui.title)
        assertFalse(ui.showScanAgainButton)
        assertEquals(AlcoholEventType.UNDER_AGE_ID_ATTEMPTED, model.idTypeEvent.value?.getContentIfNotHandled())
        assertNull(model.completeDeliveryEvent.value)
    }
}
