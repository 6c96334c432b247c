package com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.viewmodel

import android.os.Looper
import com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.ImageData
import com.brarilio.driverapp.util.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The drop-off photos screen: the page label and caption follow the photo in view. */
@RunWith(RobolectricTestRunner::class)
class DropOffImagesViewModelTest {

    @Test
    fun thePageShowsItsPositionAndPhoto() {
        val model = DropOffImagesViewModel(ResourceProvider(RuntimeEnvironment.getApplication()))
        // No photo at the position (an empty list) posts no page.
        model.updatePage(1, 0, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(model.page.value)

        val door = ImageData("i2", "https://example.test/door.jpg", "Front door")
        model.updatePage(2, 3, door)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2 of 3", model.page.value!!.pageMofN)
        assertEquals(door, model.page.value!!.imageData)
    }
}
