package com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.pager

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class ZoomPageTransformer(private val minScale: Float, private val minAlpha: Float) : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        view.apply {
            val pageWidth = width
            val pageHeight = height
            when {
                position < -1 -> { // [-Infinity,-1)
                    // This page is way off-screen to the left.
                    alpha = 0f
                }
                // Scale runs from minScale up to 1 across this range. minScale must stay below 1,
                // or the alpha division by (1 - minScale) is by zero.
                position <= 1 -> { // [-1,1]

                    // Modify the default slide transition to shrink the page as well
                    val scaleFactor = Math.max(minScale, 1 - Math.abs(position))
                    // With minScale 0.85, position 0.5 gives max(0.85, 0.5) = 0.85. Position 0.1
                    // gives 0.9, and with minAlpha 0.5 that fades to 0.5 + (0.05 / 0.15) * 0.5 ≈
                    // 0.67.
                    val vertMargin = pageHeight * (1 - scaleFactor) / 2
                    val horzMargin = pageWidth * (1 - scaleFactor) / 2
                    // Shrinking about the centre leaves horzMargin of empty space on each side.
                    // This shift pulls side pages back toward the centre page.
                    translationX = if (position < 0) {
                        horzMargin - vertMargin / 2
                    } else {
                        -horzMargin + vertMargin / 2
                    }

                    // Scale the page down (between minScale and 1)
                    scaleX = scaleFactor
                    scaleY = scaleFactor

                    // Fade the page relative to its size.
                    alpha =
                        (minAlpha +
                                (((scaleFactor - minScale) / (1 - minScale)) * (1 - minAlpha)))
                }
                else -> { // (1,+Infinity]
                    // This page is way off-screen to the right.
                    alpha = 0f
                }
            }
        }
    }
}
