package com.brarilio.android.dls.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/**
 * Animators for an expand indicator (a chevron): expanding turns it upside down, collapsing turns
 * it back.
 */
object ExpandAnimatorFactory {

    fun createExpandAnimator(view: View): Animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 180f)

    fun createCollapseAnimator(view: View): Animator = ObjectAnimator.ofFloat(view, View.ROTATION, 180f, 0f)
}
