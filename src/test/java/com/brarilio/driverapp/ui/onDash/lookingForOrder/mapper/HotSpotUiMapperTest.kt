/*
 * Checks that the mapper keeps each hot spot's title and description and formats its distance from
 * a given dasher position in miles. It also checks that a null position leaves every distance
 * empty. The mapper is built over a ResourceProvider of the Robolectric application.
 */
package com.brarilio.driverapp.ui.onDash.lookingForOrder.mapper

import android.app.Application
import android.location.Location
import com.brarilio.driverapp.core.models.domain.HotSpot
import com.brarilio.driverapp.util.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The hot spot cards: in the server's order, each with its distance from the dasher, none without a location. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HotSpotUiMapperTest {

    @Test
    fun cardsKeepTheOrderAndShowTheDistanceFromTheDasher() {
        val mapper = HotSpotUiMapper(ResourceProvider(RuntimeEnvironment.getApplication()))
        val spots = listOf(
            HotSpot(startingPointId = 21, lat = 37.7890, lng = -122.4010, title = "Market Street", description = "Busy lunch spot"),
            HotSpot(startingPointId = 21, lat = 37.8010, lng = -122.2710, title = "Harbor Front")
        )
        // About 1.3 km from the first spot (0.8 mi) and about 12 km from the second, mostly
        // eastward (7.7 mi).
        val dasher = Location("gps").apply { latitude = 37.78; longitude = -122.41 }

        val cards = mapper.mapToUiModels(spots, dasher)
        assertEquals(listOf("Market Street", "Harbor Front"), cards.map { it.title })
        assertEquals(listOf("0.8 mi", "7.7 mi"), cards.map { it.distance })
        assertEquals("Busy lunch spot", cards[0].description)
        // The same two spots still map to two cards with no position.
        assertEquals(listOf("", ""), mapper.mapToUiModels(spots, null).map { it.distance })
    }
}
