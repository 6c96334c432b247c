/*
 * Shows a Lottie loading animation that loops forever, at one of three preset sizes picked by an
 * XML attribute. The constructor turns that size into pixels once and starts playback. onMeasure
 * then measures width and height separately through measureDimension, which applies the parent's
 * constraints to that pixel size.
 */
package com.brarilio.android.dls.controls.progress

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.brarilio.android.dls.R
import kotlin.math.min

class LoadingAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    private val sizePx: Int

    init {
        val size = if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.LoadingAnimationView)
            // The attribute value indexes Size.values() directly, so it must be 0, 1 or 2, and
            // each Size.value must equal its position; without attributes the size is SMALL.
            val size = Size.values()[a.getInteger(R.styleable.LoadingAnimationView_progress_size, Size.SMALL.value)]
            a.recycle()
            size
        } else {
            Size.SMALL
        }
        sizePx = resources.getDimensionPixelSize(size.dimenRes)
        setAnimation(R.raw.lottie_loading)
        playAnimation()
        repeatCount = LottieDrawable.INFINITE
    }

    // Uses the configured size unless the parent imposes an exact or maximum size.
    private fun measureDimension(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        var result = MeasureSpec.getSize(measureSpec)

        when (mode) {
            MeasureSpec.EXACTLY -> result
            MeasureSpec.AT_MOST -> {
                // Example: sizePx 96 with an AT_MOST limit of 64 gives 64, and a limit of 200
                // gives 96.
                result = min(sizePx, result)
            }
            else -> {
                result = sizePx
            }
        }

        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = measureDimension(widthMeasureSpec)
        var height = measureDimension(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    private enum class Size(val value: Int, val dimenRes: Int) {
        SMALL(0, R.dimen.dls_large),
        MEDIUM(1, R.dimen.dls_x_large),
        LARGE(2, R.dimen.dls_xx_large)
    }
}
