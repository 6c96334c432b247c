/*
 * Checks the language parameter LocalizedUrlBuilder appends for three locales, and that
 * ResourceProvider returns the application's resources.
 */
package com.brarilio.driverapp.util

import com.brarilio.driverapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocalizedUrlBuilderTest {

    @Test
    fun `appends language and country, leaves the url alone without a locale tag`() {
        val builder = LocalizedUrlBuilder()
        // en_US joins language and country with an underscore. An empty language leaves only the
        // country, and Locale.ROOT, which is empty in both, leaves the URL as given.
        assertEquals("https://h/p?language=en_US", builder.appendLocaleParam(Locale.US, "https://h/p"))
        assertEquals("https://h/p?language=US", builder.appendLocaleParam(Locale("", "US"), "https://h/p"))
        assertEquals("https://h/p", builder.appendLocaleParam(Locale.ROOT, "https://h/p"))
    }

    @Test
    fun `resources come from the app's linked resources`() {
        val resources = ResourceProvider(RuntimeEnvironment.getApplication()).resources
        assertEquals("Dasher", resources.getString(R.string.app_name))
    }
}
