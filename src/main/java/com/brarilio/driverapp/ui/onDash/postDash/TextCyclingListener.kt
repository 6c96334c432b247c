/*
 * Cycles a TextView through strings, showing the element whose index matches the animator's
 * current integer value.
 */
package com.brarilio.driverapp.ui.onDash.postDash

import android.animation.ValueAnimator
import android.widget.TextView

internal class TextCyclingListener(private val textView: TextView, private val textList: ArrayList<String>) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val moneySpanIndex = animation.animatedValue.toString().toInt()
        textView.text = textList[moneySpanIndex]
    }
}
