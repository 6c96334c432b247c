/*
 * Feeds hand-written JSON through Gson into response classes and checks the view states and names
 * that the account mappers derive from them, including what each mapper does with zeros and with
 * absent objects.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.network.response.RatingDetailResponse
import com.brarilio.driverapp.core.models.network.response.ReferralResponse
import com.brarilio.driverapp.core.models.network.response.RestRequirementResponse
import com.brarilio.driverapp.mapper.ReferralMapper.getName
import com.brarilio.driverapp.util.ResourceProvider
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountMappersTest {

    /**
     * The reified T lets each call name its response class, as in
     * parse<RatingDetailResponse>(...).
     */
    private inline fun <reified T> parse(json: String): T = Gson().fromJson(json, T::class.java)

    @Test
    fun ratingsSplitIntoTruncatedPercentagesAndShowDashesForNoRatings() {
        val resources = ResourceProvider(RuntimeEnvironment.getApplication())
        val rated = RatingsMapper.toRatingsViewState(parse<RatingDetailResponse>("""{"num_waived":2,"updated_at":"2021-03-01T10:00:00Z",
            "dasher_rating":{"star":4.876,"one_star":1,"two_star":1,"three_star":1,"four_star":0,"five_star":0}}"""), resources)
        // Three single ratings out of three each come to 33.3%, expected as 33, so the percentages
        // are truncated and here sum to 99, not 100.
        assertEquals(listOf(33, 33, 33, 0, 0), listOf(rated.ratingOneProgress, rated.ratingTwoProgress, rated.ratingThreeProgress, rated.ratingFourProgress, rated.ratingFiveProgress))
        // A star value of 4.876 is expected as "4.88", two decimals; num_waived 2 shows up as the
        // unfair-ratings count.
        assertEquals(listOf("4.88", "1", "2"), listOf(rated.avgStarRating, rated.ratingOneCount, rated.unfairRatingsCount))

        val unrated = RatingsMapper.toRatingsViewState(parse<RatingDetailResponse>("""{"updated_at":"2021-03-01T10:00:00Z",
            "dasher_rating":{"star":0,"one_star":0,"two_star":0,"three_star":0,"four_star":0,"five_star":0}}"""), resources)
        // With every count zero, the state is flagged as zero-rated and the counts show "--".
        assertEquals(listOf(true, "--", "--"), listOf(unrated.isZeroRating, unrated.ratingOneCount, unrated.aboveAndBeyondCount))
        // Without any dasher_rating object, the counts are expected to be empty instead of "--".
        assertEquals("", RatingsMapper.toRatingsViewState(parse("""{"updated_at":"2021-03-01T10:00:00Z"}"""), resources).ratingFiveCount)
    }

    @Test
    fun restRequirementsAndReferralNames() {
        assertNull(DasherMapper.toRestState(parse<RestRequirementResponse>("{}")).takeover)
        val rest = DasherMapper.toRestState(parse<RestRequirementResponse>("""{"takeover":{},"preventative_rest_requirement":{}}"""))
        // Takeover and rest objects that are present but empty map to empty strings, not to null
        // fields.
        assertEquals(listOf("", "", ""), listOf(rest.takeover!!.takeoverScreen.title, rest.takeover!!.takeoverBanner.title, rest.preventiveRestRequirement!!.bodyHtml))

        // The last name is cut to its first letter and capitalised, so "smith" gives "Ana S";
        // without a last name, only the first name remains.
        assertEquals("Ana S", parse<ReferralResponse>("""{"first_name":"Ana","last_name":"smith"}""").getName())
        assertEquals("Ana", parse<ReferralResponse>("""{"first_name":"Ana"}""").getName())
    }
}
