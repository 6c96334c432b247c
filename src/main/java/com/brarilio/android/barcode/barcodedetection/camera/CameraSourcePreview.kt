/*
 * Hosts a SurfaceView camera preview and lays out all children to match the camera's preview
 * aspect ratio. The camera starts only once a start request and a live surface both exist. start
 * records the CameraSource and the request. The surface callback and every layout pass retry
 * startIfReady. That method starts the source, sizes the GraphicOverlay from it and clears the
 * request. stop releases the source and forgets it.
 */
package com.brarilio.android.barcode.barcodedetection.camera

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import com.brarilio.android.barcode.R
import com.brarilio.android.barcode.util.camera.CameraUtils
import com.brarilio.android.logging.Logger
import com.google.android.gms.common.images.Size
import java.io.IOException

class CameraSourcePreview(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val surfaceView: SurfaceView =
        SurfaceView(context).apply { holder.addCallback(SurfaceCallback()) }

    /**
     * Both flags must be true for startIfReady to proceed, and either one may become true first.
     */
    private var startRequested = false
    private var surfaceAvailable = false
    private var cameraSource: CameraSource? = null

    private var previewSize: Size? = null
    private var graphicOverlay: GraphicOverlay? = null

    init {
        addView(surfaceView)
    }

    private fun startIfReady() {
        if (!startRequested || !surfaceAvailable) {
            return
        }

        cameraSource?.start(surfaceView.holder)
        requestLayout()

        graphicOverlay?.apply {
            cameraSource?.let { setCameraInfo(it) }
            clear()
        }

        // Clearing the request stops later layouts or surface recreations from restarting the
        // camera until start is called again.
        startRequested = false
    }

    fun start(cameraSource: CameraSource) {
        this.cameraSource = cameraSource
        startRequested = true
        startIfReady()
    }

    fun stop() {
        cameraSource?.let { cameraSource ->
            cameraSource.release()
            this@CameraSourcePreview.cameraSource = null
            startRequested = false

        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        graphicOverlay = findViewById(R.id.camera_preview_graphic_overlay)
    }

    override fun onLayout(changed: Boolean, left: Int,
                          top: Int, right: Int, bottom: Int) {
        val width = right - left
        val height = bottom - top

        cameraSource?.apply {
            // Keeps the last known size when the source reports none.
            previewSize()?.let { previewSize = it }
        }

        val previewAspectRatio = previewSize?.let {
            // Portrait swaps the preview's sides: for 1280x720 the ratio is 720/1280 = 0.5625, so
            // a 1080-wide view gets scaledHeight 1920.
            if (CameraUtils.isPortraitMode(context)) it.height.toFloat() / it.width else it.width.toFloat() / it.height
        } ?: (width.toFloat() / height)

        val scaledHeight = (width / previewAspectRatio).toInt()

        if (scaledHeight <= height) {
            // If the height will fit in the view then simply layout all views at the desired
            // preview height.
            for (i in 0 until childCount) {
                getChildAt(i).layout(0, 0, width, scaledHeight)
            }
        } else {
            // When the preview does not fit the entire available height, shift the view up.
            val offset = (scaledHeight - height) / 2
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // The static overlay container stays at the visible bounds instead of moving with
                // the preview.
                if (child.id == R.id.static_overlay_container) {
                    child.layout(0, 0, width, height)
                } else {
                    // Continuing the example with a view height of 1800: offset is (1920 - 1800) /
                    // 2 = 60, so children span -60 to 1860, cropping evenly at top and bottom.
                    child.layout(0, -offset, width, height + offset)
                }
            }
        }

        try {
            startIfReady()
        } catch (exception: IOException) {
            Logger.verbose("CameraSourcePreview", "Could not start camera source.", exception)
        }
    }

    private inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(surface: SurfaceHolder) {
            surfaceAvailable = true
            try {
                startIfReady()
            } catch (exception: IOException) {
                Logger.verbose("CameraSourcePreview", "Could not start camera source.", exception)
            }
        }

        override fun surfaceDestroyed(surface: SurfaceHolder) {
            // Only the flag is cleared; the camera source keeps running until stop is called.
            surfaceAvailable = false
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        }
    }
}
