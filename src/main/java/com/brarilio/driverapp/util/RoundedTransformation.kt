/*
 * A Picasso transformation that redraws a bitmap as a rounded rectangle inset by margin, filled
 * through a clamped bitmap shader. The key includes both parameters, so Picasso caches each
 * combination separately.
 */
package com.brarilio.driverapp.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Facilitates rounded [Bitmap]s for Picasso.
 */
class RoundedTransformation(
  private val radius: Float?,
  private val margin: Float
) : Transformation {

  override fun key(): String {
    return "rounded(radius=$radius, margin=$margin)"
  }

  override fun transform(source: Bitmap): Bitmap {
    val paint = Paint()
    paint.isAntiAlias = true
    paint.shader =
      BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

    val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)

    // A null radius uses half of each side. A 200x100 source gets radii 100 and 50, which draws an
    // ellipse.
    val rXRadius = radius ?: (source.width.toFloat() / 2)
    val rYRadius = radius ?: (source.height.toFloat() / 2)
    val canvas = Canvas(output)
    canvas.drawRoundRect(
      margin,
      margin,
      source.width - margin,
      source.height - margin,
      rXRadius,
      rYRadius,
      paint
    )

    // Picasso expects the input to be recycled when a new bitmap is returned. Here output is
    // always new, so the source is always recycled.
    if (source != output) {
      source.recycle()
    }
    return output
  }
}
