/*
 * Animator listener that ignores start, end and repeat, and on cancel snaps the view's
 * translationY to finalY. FirstTimeOverlayView attaches it to the sheet's delayed upward step.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.firsttime

import android.animation.Animator
import android.view.ViewGroup

class TranslationUpListener(
    private val bottomSheetScrollView: ViewGroup,
    private val finalY: Float
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {
        bottomSheetScrollView.translationY = finalY
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
