/*
 * Builds 150-millisecond animators that turn a view from 0 to 180 degrees and back, which callers
 * must start themselves.
 */
package com.brarilio.driverapp.analytics

import android.animation.ObjectAnimator
import android.view.View

object RotationAnimator {

    fun rotateForward(view: View): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "rotation", 0f, 180f).apply {
            duration = 150
        }
    }

    fun rotateBack(view: View): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "rotation", 180f, 0f).apply {
            duration = 150
        }
    }
}
