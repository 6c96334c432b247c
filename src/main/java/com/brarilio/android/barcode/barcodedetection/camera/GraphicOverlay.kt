package com.brarilio.android.barcode.barcodedetection.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.brarilio.android.barcode.util.camera.CameraUtils
import com.google.android.gms.common.images.Size

/**
 * A view which renders a series of custom graphics to be overlaid on top of an associated preview
 * (i.e., the camera preview).
 */
class GraphicOverlay(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    /**
     * Guards graphics, so adds and clears from other threads don't race with onDraw iterating the
     * list.
     */
    private val lock: Any = Any()
    /**
     * Stays 1 until an image size is known, so translation before the first draw returns input
     * coordinates.
     */
    private var scaleX: Float = 1.0f
    private var scaleY: Float = 1.0f
    private val graphics: ArrayList<Graphic> = ArrayList()
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    /**
     * Base class for a graphic drawn on a [GraphicOverlay].
     */
    abstract class Graphic protected constructor(
        overlay: GraphicOverlay
    ) {
        protected val context: Context = overlay.context

        abstract fun draw(canvas: Canvas)
    }

    fun clear() {
        synchronized(lock) { graphics.clear() }
        // postInvalidate is safe to call off the UI thread.
        postInvalidate()
    }

    fun addGraphic(graphic: Graphic) {
        // Adding does not invalidate, so the graphic shows on the next redraw.
        synchronized(lock) { graphics.add(graphic) }
    }

    fun translateRect(rect: Rect): RectF {
        return RectF(
            translateX(rect.left.toFloat()),
            translateY(rect.top.toFloat()),
            translateX(rect.right.toFloat()),
            translateY(rect.bottom.toFloat())
        )
    }

    fun translateX(x: Float): Float {
        return x * scaleX
    }

    fun translateY(y: Float): Float {
        return y * scaleY
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Local copies keep the check and the division on the same values.
        val imageWidth = imageWidth
        val imageHeight = imageHeight
        if (imageWidth > 0 && imageHeight > 0) {
            // E.g. a view 1080 wide over an image 540 wide gives scaleX 2.
            scaleX = width.toFloat() / imageWidth.toFloat()
            scaleY = height.toFloat() / imageHeight.toFloat()
        }

        synchronized(lock) {
            for (graphic in graphics) {
                graphic.draw(canvas)
            }
        }


    }

    /**
     * Sets the camera image size, in order for this view to properly size and scale the overlay
     * graphics given the source image size and position of the preview view.
     */
    fun setCameraInfo(cameraSource: CameraSource) {
        val cameraSize: Size? = cameraSource.previewSize()
        // A null size leaves the previous image size in place.
        if (cameraSize != null) {
            // Side order follows the same portrait rule as CameraSourcePreview.onLayout.
            if (CameraUtils.isPortraitMode(context)) {
                imageWidth = cameraSize.height
                imageHeight = cameraSize.width
            } else {
                imageWidth = cameraSize.width
                imageHeight = cameraSize.height
            }
        }
    }
}
