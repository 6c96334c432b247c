/*
 * Full-screen overlay that inflates a layout with a gradient background, a text, an arrow and a
 * placeholder, and tells one registered callback when a touch goes down on it. buildAnimatorSet
 * takes an external bottom-sheet scroll view and combines three groups: the sheet nudges up, down
 * and back to zero translation, then the gradient and text fade in, then the arrow slides up while
 * fading in and out. The caller starts the returned set. resetAlphas restores full opacity outside
 * the animation. An optional placeholder height comes from XML attributes.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.firsttime

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.util.DisplayUtils

class FirstTimeOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Only one callback is held; while it is null, touches are still consumed but nobody is
     * notified.
     */
    private var callbacks: FirstTimeOverlayCallbacks? = null

    private val backgroundGradient: View
    private val firstTimeText: TextView
    private val firstTimeArrow: View
    private val bottomSheetPlaceHolder: View

    init {

        val rootView: View = LayoutInflater.from(context)
            .inflate(R.layout.view_dropping_off_first_time_overlay, this, true)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        backgroundGradient = rootView.findViewById(R.id.background_gradient)
        firstTimeText = rootView.findViewById(R.id.first_time_text)
        firstTimeArrow = rootView.findViewById(R.id.first_time_arrow)
        bottomSheetPlaceHolder = rootView.findViewById(R.id.bottom_sheet_place_holder)

        // Must run after the findViewById calls, because it writes to bottomSheetPlaceHolder.
        applyStyledAttributes(attrs)

        // Returns true for down and pointer-down, so the gesture stays with this overlay; every
        // other action falls through to onTouchEvent.
        setOnTouchListener { _, event ->

            when (event.actionMasked) {

                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_POINTER_DOWN -> {
                    callbacks?.onTouched()
                    true
                }

                else -> false
            }
        }

        // Being clickable makes onTouchEvent claim the events the listener returns false for, so
        // touches don't reach views under the overlay.
        isClickable = true
    }

    /**
     * Arrow timeline from the set's start: slide 2300–2950 ms; alpha 0→1 over 2300–2450, 1→0.8
     * over 2450–2800, 0.8→0 over 2800–2950.
     */
    private fun createArrowAnimators(): List<Animator> {
        // Logs the current translation only; the slide below starts from 0 regardless of this
        // value.
        Logger.warn("FirstTimeOverlayView", "firstTimeArrow translationY %s", firstTimeArrow.translationY)

        // The -40 goes through DisplayUtils.dpToPx; a negative translationY lifts the arrow above
        // its laid-out spot.
        val arrowYOffset: Float = 0f + DisplayUtils.dpToPx(-40)

        val arrowTranslationAnimator = ObjectAnimator.ofFloat(firstTimeArrow, "translationY", 0f, arrowYOffset).apply {
            startDelay = 2_300
            duration = 650
            interpolator = linearInterpolator
        }

        val arrowDimAnimator1 = ObjectAnimator.ofFloat(firstTimeArrow, "alpha", 0f, 1f).apply {
            startDelay = 2_300
            duration = 150
            interpolator = linearInterpolator
        }

        val arrowDimAnimatorInitiate = ObjectAnimator.ofFloat(firstTimeArrow, "alpha", 1f, .8f).apply {
            startDelay = 2_450
            duration = 350
            interpolator = linearInterpolator
        }

        val arrowDimAnimator2 = ObjectAnimator.ofFloat(firstTimeArrow, "alpha", .8f, 0f).apply {
            startDelay = 2_800
            duration = 150
            interpolator = linearInterpolator
        }

        // Played together by buildAnimatorSet, so the startDelays alone stagger the three alpha
        // steps.
        return listOf(
            arrowTranslationAnimator,
            arrowDimAnimator1,
            arrowDimAnimatorInitiate,
            arrowDimAnimator2
        )
    }

    /**
     * Sheet timeline: up 500–800 ms, down 800–1150, back to rest 1150–1500, because these run in
     * sequence.
     */
    private fun createBottomSheetAnimators(bottomSheetScrollView: ViewGroup): List<Animator> {
        Logger.warn("FirstTimeOverlayView", "bottomsheet translationY %s", bottomSheetScrollView.translationY)

        val bottomSheetUpDistance = DisplayUtils.dpToPx(-56)
        val bottomSheetDownDistance = DisplayUtils.dpToPx(35)

        // Zero is the resting translation; upY and downY are offsets from it, so the sheet
        // overshoots above, then below, before settling.
        val finalY: Float = 0f
        val upY: Float = finalY + bottomSheetUpDistance
        val downY: Float = finalY + bottomSheetDownDistance

        val bottomSheetAnimatorTranslateUp = translateUp(bottomSheetScrollView, finalY, upY)

        val bottomSheetAnimatorTranslateDown = translateDown(bottomSheetScrollView, upY, downY)

        val bottomSheetAnimatorTranslateFinal = translateFinal(bottomSheetScrollView, downY, finalY)

        // Each listener snaps the sheet to finalY if its animator is cancelled, so a cancel
        // doesn't leave the sheet displaced.
        bottomSheetAnimatorTranslateUp.addListener(TranslationUpListener(bottomSheetScrollView, finalY))

        bottomSheetAnimatorTranslateDown.addListener(TranslationDownListener(bottomSheetScrollView, finalY))

        bottomSheetAnimatorTranslateFinal.addListener(TranslationOriginalListener(bottomSheetScrollView, finalY))

        return listOf(
            bottomSheetAnimatorTranslateUp,
            bottomSheetAnimatorTranslateDown,
            bottomSheetAnimatorTranslateFinal
        )
    }

    private fun translateFinal(
        bottomSheetScrollView: ViewGroup,
        downY: Float,
        finalY: Float
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(bottomSheetScrollView, "translationY", downY, finalY)
            .apply {
                duration = 350
                interpolator = linearInterpolator
            }
    }

    private fun translateDown(
        bottomSheetScrollView: ViewGroup,
        upY: Float,
        downY: Float
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(bottomSheetScrollView, "translationY", upY, downY)
            .apply {
                duration = 350
                interpolator = linearInterpolator
            }
    }

    private fun translateUp(
        bottomSheetScrollView: ViewGroup,
        finalY: Float,
        upY: Float
    ): ObjectAnimator {

        return ObjectAnimator.ofFloat(bottomSheetScrollView, "translationY", finalY, upY)
            .apply {
                // Only the first step is delayed; in the sequence, the later steps start when the
                // previous one ends.
                startDelay = 500
                duration = 300
                interpolator = linearInterpolator
            }
    }

    /**
     * A single animator drives both views from its fraction, so the gradient and text always share
     * the same alpha, fading in over 1850–2300 ms.
     */
    private fun createBackgroundFadeAnimator(): Animator {

        val backgroundGradientFadeInAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animation: ValueAnimator ->
                val progress = animation.animatedFraction

                backgroundGradient.alpha = progress
                firstTimeText.alpha = progress
            }

            startDelay = 1850
            duration = 450
            interpolator = linearInterpolator
        }

        return backgroundGradientFadeInAnimator
    }

    private fun applyStyledAttributes(attrs: AttributeSet?) {

        // With null attrs this yields default values, so the placeholder keeps its layout height.
        val a: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.FirstTimeOverlayView, 0, 0)

        try {
            // -1 is the sentinel for "attribute not set"; a height of 0 is still applied.
            val height = a.getDimensionPixelSize(R.styleable.FirstTimeOverlayView_first_time_view_place_holder_height, -1)
            if (height != -1) {
                setPlaceHolderHeight(height)
            }
        } catch (e: Exception) {
            Logger.error("FirstTimeOverlayView", "Cant init FirstTimeOverlayView with given attrs, ${e.message}")
        } finally {
            // Recycled in finally, so the TypedArray is released even when reading fails.
            a.recycle()
        }
    }

    private fun setPlaceHolderHeight(height: Int) {
        // Mutates the existing layout params in place rather than assigning new ones.
        bottomSheetPlaceHolder.layoutParams.height = height
        invalidate()
    }

    /**
     * A new set on each call. playSequentially chains only the sheet steps; play(...) with no
     * with/before/after and playTogether add the fade and arrow animators to start with the set,
     * so their own startDelays set their timing.
     */
    fun buildAnimatorSet(bottomSheetScrollView: ViewGroup): AnimatorSet {

        val animatorSet = AnimatorSet().apply {
            playSequentially(createBottomSheetAnimators(bottomSheetScrollView))
            play(createBackgroundFadeAnimator())
            playTogether(createArrowAnimators())
        }

        return animatorSet
    }

    /**
     * The animators start these alphas at 0; this restores full opacity without running them.
     */
    fun resetAlphas() {
        firstTimeText.alpha = 1f
        backgroundGradient.alpha = 1f
        firstTimeArrow.alpha = 1f
    }

    /**
     * Replaces any earlier callback.
     */
    fun setCallbacks(callbacks: FirstTimeOverlayCallbacks) {
        this.callbacks = callbacks
    }

    companion object {
        /**
         * Shared by all instances and all animators.
         */
        private val linearInterpolator = LinearInterpolator()
    }
}
