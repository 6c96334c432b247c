/*
 * Applies each frame of a growing integer height animation to a view's layout height. When the
 * value equals targetHeight, it sets the height to WRAP_CONTENT so the view can follow later
 * changes in its content.
 */
package com.brarilio.android.dls.controls.expandableView

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

internal class ExpandHeightListener(
    private val view: View,
    private val targetHeight: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val layout = view.layoutParams
        layout.height =
            if (valueAnimator.animatedValue == targetHeight) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                valueAnimator.animatedValue as Int
            }
        view.requestLayout()
    }
}
