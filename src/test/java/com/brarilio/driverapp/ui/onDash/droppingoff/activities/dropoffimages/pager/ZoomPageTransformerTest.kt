package com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.pager

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drop-off photo pager: the page in view is whole, side pages shrink, fade and lean toward it. */
@RunWith(RobolectricTestRunner::class)
class ZoomPageTransformerTest {

    private val transformer = ZoomPageTransformer(0.85f, 0.5f)

    private fun page(position: Float) = View(RuntimeEnvironment.getApplication()).apply {
        layout(0, 0, 800, 400)
        transformer.transformPage(this, position)
    }

    @Test
    fun pagesShrinkFadeAndLeanTowardTheCentre() {
        val centre = page(0f)
        assertEquals(1f, centre.scaleX, 0f)
        assertEquals(1f, centre.alpha, 0f)

        val right = page(0.5f)
        val left = page(-0.5f)
        assertEquals(0.85f, right.scaleX, 1e-6f)
        assertEquals(0.5f, right.alpha, 1e-6f)
        // A page on the right moves left, one on the left moves right, both by the same amount.
        assertTrue(right.translationX < 0)
        assertEquals(-right.translationX, left.translationX, 1e-3f)

        assertEquals(0f, page(1.5f).alpha, 0f)
        assertEquals(0f, page(-1.5f).alpha, 0f)
    }
}
