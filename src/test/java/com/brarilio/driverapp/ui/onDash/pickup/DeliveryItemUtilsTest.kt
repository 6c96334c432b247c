/*
 * Checks the bundle-key helpers on a small group order: whether a list spans more than one key,
 * how items split into per-key lists, and the quantity sum of one list.
 */
package com.brarilio.driverapp.ui.onDash.pickup

import com.brarilio.driverapp.core.models.domain.DeliveryItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DeliveryItemUtilsTest {

    @Test
    fun `a group order's items are listed per consumer, items without a consumer under the default`() {
        val ann1 = DeliveryItem(name = "soup", quantity = 2, bundleKey = "Ann")
        val bob = DeliveryItem(name = "salad", quantity = 1, bundleKey = "Bob")
        val ann2 = DeliveryItem(name = "bread", quantity = 3, bundleKey = "Ann")
        val loose = DeliveryItem(name = "napkins", quantity = 1, bundleKey = " ")

        assertTrue(hasMultipleBundleKeys(listOf(ann1, bob)))
        assertFalse(hasMultipleBundleKeys(listOf(ann1, ann2)))

        // The napkins, keyed by a blank string, land under the default name passed here; Ann's
        // list keeps input order (soup, then bread), so her total is 2 + 3 = 5.
        val groups = groupByBundleKey(listOf(ann1, bob, ann2, loose), "Other items")
        assertEquals(mapOf("Ann" to listOf(ann1, ann2), "Bob" to listOf(bob), "Other items" to listOf(loose)), groups)
        assertEquals(5, totalQuantity(groups.getValue("Ann")))
    }
}
