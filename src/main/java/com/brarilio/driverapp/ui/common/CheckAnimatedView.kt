/*
 * Shows a checkmark image that can be revealed from left to right. onDraw clips the canvas to a
 * fraction of its width given by progress. animateProgress drives progress from 0 to 1 with a
 * ValueAnimator and invalidates on each frame. progress starts at 1, so the checkmark is fully
 * drawn until an animation runs.
 */
package com.brarilio.driverapp.ui.common

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.brarilio.driverapp.R

class CheckAnimatedView : AppCompatImageView {

    constructor(context: Context) : super(context) {
        setImageResource(R.drawable.checkmark)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setImageResource(R.drawable.checkmark)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        setImageResource(R.drawable.checkmark)
    }

    private var progress: Float = 1f
    private var progressAnimator: ValueAnimator? = null

    private fun clipToProgress(canvas: Canvas) {
        val rect = Rect()
        canvas.getClipBounds(rect)
        // Keeps the left part of the clip bounds. For example, a width of 200 at progress 0.25
        // keeps 50 pixels from the left edge.
        rect.right = rect.left + Math.round(rect.width() * progress)
        canvas.clipRect(rect)
    }

    fun animateProgress(
        duration: Long = 300L,
        onEnd: (() -> Unit)? = null
    ) {
        // A running animation is cancelled first, so two animators never write progress at the
        // same time.
        progressAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }

        progressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
                // The callback fires from the update listener when the value reaches exactly 1f. A
                // cancelled animation that stops short of 1 never calls it.
                if (progress == 1f) {
                    onEnd?.invoke()
                }
            }
        }.apply {
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The clip must be set before super.onDraw, so the image is drawn only inside the revealed
        // width.
        clipToProgress(canvas)
        super.onDraw(canvas)
    }
}
