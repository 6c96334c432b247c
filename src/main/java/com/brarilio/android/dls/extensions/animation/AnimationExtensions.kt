package com.brarilio.android.dls.extensions.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/**
 * Fades the view in, from transparent to opaque.
 */
fun doShow(view: View): Animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)

/**
 * Fades the view out, from opaque to transparent.
 */
fun doHide(view: View): Animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
