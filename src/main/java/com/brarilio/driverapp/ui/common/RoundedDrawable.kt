package com.brarilio.driverapp.ui.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.brarilio.android.logging.Logger

/**
 * Draw a rounded drawable with the given bitmap and size. This is helpful when trying to
 * draw drawables as "dummy thumbnails"
 *
 * @param context the context used to resolve the logo bitmap
 * @param res the logo resource id
 * @param size the drawable size... width equals height
 * @param borderWidth the width of the border
 * @param fillColor the background color
 * @param mode the [ScaleMode] defines how the provided bitmap is scaled to fit within the bounds of this rounded drawable
 */
class RoundedDrawable(
    context: Context,
    @DrawableRes
    res: Int,
    private val size: Int,
    private val borderWidth: Int,
    fillColor: Int,
    private val mode: ScaleMode
) : Drawable() {

    private val imagePaint = Paint()
    private val fillPaint = Paint()

    init {
        renderIconShader(context, res)
        with(imagePaint) {
            isAntiAlias = true
            isDither = true
        }
        with(fillPaint) {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = fillColor
        }
    }

    /** Render an image shader from the given icon within the provided size parameters */
    private fun renderIconShader(context: Context, @DrawableRes icon: Int) {
        val drawable = ContextCompat.getDrawable(context, icon)
        // Pixels outside dst stay transparent, so the fill circle shows through them.
        val dummyThumb = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(dummyThumb)

        if (drawable != null) {
            // Bitmap.createBitmap throws for a non-positive intrinsic size, which drawables
            // without one report.
            val logoBitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val bmCanvas = Canvas(logoBitmap)
            drawable.setBounds(0, 0, bmCanvas.width, bmCanvas.height)
            drawable.draw(bmCanvas)
            val dst: RectF
            if (mode == ScaleMode.FIT) {
                if (logoBitmap.width != logoBitmap.height) {
                    if (logoBitmap.width > logoBitmap.height) {
                        // Example with size 100, border 10 and a 200x50 bitmap: scale 0.4,
                        // resizeDimen 20, y 40, giving dst (10, 40, 90, 60).
                        val targetDimension = size - (borderWidth * 2)
                        val scale = targetDimension.toFloat() / logoBitmap.width.toFloat()
                        val resizeDimen: Float = logoBitmap.height * scale
                        val x: Float = borderWidth + 0f
                        val y: Float = (size - resizeDimen) / 2f
                        dst = RectF(x, y, x + targetDimension, y + resizeDimen)
                    } else {
                        val scale = (size - (borderWidth * 2)).toFloat() / logoBitmap.height.toFloat()
                        val resizeDimen: Float = logoBitmap.width * scale
                        val x: Float = (size - resizeDimen) / 2f
                        val y: Float = borderWidth + 0f
                        dst = RectF(x, y, x + resizeDimen, y + (size - (borderWidth * 2)))
                    }
                } else {
                    // Square icon: inset by borderWidth on every side, e.g. size 100 and border 10
                    // give (10, 10, 90, 90).
                    dst = RectF(
                        borderWidth + 0f,
                        borderWidth + 0f,
                        (size - 2 * borderWidth) + borderWidth + 0f,
                        (size - 2 * borderWidth) + borderWidth + 0f
                    )
                }
            } else {
                // NONE keeps the bitmap's own size less the border and centres it. Anything larger
                // than size is cut off.
                val width = logoBitmap.width.toFloat() - (borderWidth * 2f)
                val height = logoBitmap.height.toFloat() - (borderWidth * 2f)
                // center the unscaled icon within the drawable bounds
                val x = (size - width) / 2f
                val y = (size - height) / 2f
                dst = RectF(x, y, x + width, y + height)
            }
            canvas.drawBitmap(logoBitmap, null, dst, imagePaint)
            // Safe to free here because the pixels were already copied into dummyThumb.
            logoBitmap.recycle()
        } else {
            Logger.logException(IllegalStateException("RoundedDrawable: Failed to get drawable from resource id: $icon"))
        }
        // The shader is set even when the drawable failed to load, so only the fill circle is
        // visible then.
        with(imagePaint) {
            this.shader =
                BitmapShader(dummyThumb, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
    }

    /** {@inheritDoc} */
    override fun draw(canvas: Canvas) {
        Logger.warn("RoundedDrawable", "draw(_) -> size=%d", size)
        // Draws from (0,0) using size rather than bounds. Size 48 gives radius 24 centred at (24,
        // 24).
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, fillPaint)
        // Fill first, so the image circle is drawn over it.
        canvas.drawCircle(radius, radius, radius, imagePaint)
    }

    /** {@inheritDoc} */
    override fun getIntrinsicHeight(): Int {
        return size
    }

    /** {@inheritDoc} */
    override fun getIntrinsicWidth(): Int {
        return size
    }

    /** {@inheritDoc} */
    override fun setAlpha(alpha: Int) {
        // Both paints always share one alpha. Invalidates only on a change.
        if (imagePaint.alpha != alpha || fillPaint.alpha != alpha) {
            imagePaint.alpha = alpha
            fillPaint.alpha = alpha
            invalidateSelf()
        }
    }

    /** {@inheritDoc} */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        // The filter applies to the image only, never to the fill colour.
        imagePaint.colorFilter = colorFilter
    }

    /** {@inheritDoc} */
    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    enum class ScaleMode {
        FIT, NONE
    }
}
