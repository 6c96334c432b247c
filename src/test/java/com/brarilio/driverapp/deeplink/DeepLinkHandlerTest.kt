/*
 * Checks that DeepLinkHandler keeps one pending bundle. A recognized link sets that bundle, with
 * its query parameters, whether the section is in the path of an https link or in the host of a
 * custom-scheme link. An unrecognized or null link returns false and leaves the bundle as it is.
 * clear() empties it.
 */
package com.brarilio.driverapp.deeplink

import android.net.Uri
import com.brarilio.driverapp.engagement.NotificationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkHandlerTest {

    @Test
    fun `a link names its section by path or host and keeps its parameters until cleared`() {
        val handler = DeepLinkHandler()

        assertTrue(handler.handle(Uri.parse("https://links.example/open/referral?utm_medium=sms")))
        assertEquals(NotificationType.REFERRAL, handler.bundle!!.type)
        assertEquals("sms", handler.bundle!!.getParam("utm_medium"))

        // an unknown or empty link leaves the pending one alone
        assertFalse(handler.handle(Uri.parse("https://links.example/open/unknown-place")))
        assertFalse(handler.handle(null))
        assertEquals(NotificationType.REFERRAL, handler.bundle!!.type)

        assertTrue(handler.handle(Uri.parse("driverapp://earnings-weekly-adjustment")))
        assertEquals(NotificationType.EARNINGS_WEEKLY_ADJUSTMENT, handler.bundle!!.type)
        // The new bundle replaces the old one whole, so the utm_medium parameter from the earlier
        // referral link is gone.
        assertNull(handler.bundle!!.getParam("utm_medium"))

        handler.clear()
        assertNull(handler.bundle)
    }
}
