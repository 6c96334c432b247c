/*
 * Applies each frame of a shrinking integer height animation to a view's layout height, and hides
 * the view with GONE once the value reaches 0.
 */
package com.brarilio.android.dls.controls.expandableView

import android.animation.ValueAnimator
import android.view.View

internal class CollapseHeightListener(
    private val view: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        if (valueAnimator.animatedValue == 0) {
            view.visibility = View.GONE
        } else {
            val layout = view.layoutParams
            layout.height = valueAnimator.animatedValue as Int
            view.requestLayout()
        }
    }
}
