/*
 * Plays a Lottie animation for a loading, success or error state, tints every layer with one
 * indicator colour, and sizes itself from an indicator size attribute. Assigning state swaps the
 * animation, applies the colour filter again and restarts playback; only LOADING loops. The
 * constructor reads the colour before it sets the state, because the setter uses whatever colour
 * is current.
 */
package com.brarilio.android.dls.loading

import android.content.Context
import android.graphics.Color
import android.graphics.ColorFilter
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.brarilio.android.dls.R
import kotlin.math.min

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.prismLoadingViewStyle,
    defStyleRes: Int = R.style.Widget_Prism_Loading
) : LottieAnimationView(context, attrs, defStyleAttr) {

    private var indicatorColor = Color.BLACK
    private var indicatorSize = 0

    /**
     * The setter does not check for equality, so assigning the same state reloads and replays its
     * animation.
     */
    var state: LoadingView.State = LoadingView.State.LOADING
        set(value) {
            setAnimation(value.rawRes)
            val callback = LottieValueCallback<ColorFilter>(SimpleColorFilter(this.indicatorColor))
            // The "**" key path matches all layers, so the filter recolours the whole animation
            // with the indicatorColor held at this moment.
            addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, callback)
            repeatCount = value.repeatCount
            field = value
            playAnimation()
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingView, defStyleAttr, defStyleRes)
        indicatorColor = typedArray.getColor(R.styleable.LoadingView_indicatorColor, Color.BLACK)
        // An id with no matching State keeps the current state, LOADING at first, but the setter
        // still runs and starts that animation.
        state = State.values().find { it.id == typedArray.getInt(R.styleable.LoadingView_indicatorState, state.id) }
            ?: state
        indicatorSize = typedArray.getDimensionPixelSize(R.styleable.LoadingView_indicatorSize, 0)
        typedArray.recycle()

        if (isInEditMode) {
            // Pins the layout editor preview at a fixed point in the animation.
            progress = 0.2f
        }
    }

    // Uses the indicator size unless the parent imposes an exact or maximum size.
    private fun measureDimension(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        var result = MeasureSpec.getSize(measureSpec)

        when (mode) {
            MeasureSpec.EXACTLY -> result
            MeasureSpec.AT_MOST -> {
                // Example: indicatorSize 48 with an AT_MOST limit of 30 gives 30; without an
                // indicatorSize attribute the size is 0, so an unconstrained parent measures the
                // view at 0.
                result = min(indicatorSize, result)
            }
            else -> {
                result = indicatorSize
            }
        }

        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = measureDimension(widthMeasureSpec)
        var height = measureDimension(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    enum class State(internal val id: Int, internal val rawRes: Int, internal val repeatCount: Int) {
        LOADING(0, R.raw.lottie_loading, LottieDrawable.INFINITE),
        SUCCESS(1, R.raw.lottie_success, 0),
        ERROR(2, R.raw.lottie_error, 0)
    }
}
