package com.brarilio.android.dls.util.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/** Turns the view (an expand arrow) a quarter turn clockwise, from 0 to 90 degrees. */
fun View.rotate90(): Animator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 90f)

/** Turns the view back from 90 to 0 degrees. */
fun View.counterRotate90(): Animator = ObjectAnimator.ofFloat(this, View.ROTATION, 90f, 0f)
