/*
 * start opens the first camera facing the requested way, picks a preview size, sets rotation and
 * display, and connects the preview callback to frameListener. The AtomicBoolean processing flag
 * and the single-thread executor hand each frame from the camera thread to the processor. release
 * detaches the callback, frees the camera, shuts down the executor and stops the processor. After
 * release the executor cannot take work, so a released source must not be started again.
 */
package com.brarilio.android.barcode.barcodedetection.camera

import android.content.Context
import android.hardware.Camera
import android.view.Surface
import android.view.SurfaceHolder
import android.view.WindowManager
import com.google.android.gms.common.images.Size
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

/**
 * Opens the device camera facing the given way, shows its preview on a surface and hands preview
 * frames to a [FrameProcessor] on a background thread, one at a time; frames that arrive while one
 * is processed are dropped.
 */
class CameraSource(
    private val context: Context,
    private val graphicOverlay: GraphicOverlay,
    private val frameProcessor: FrameProcessor,
    private val frontFacing: Boolean,
    private val highResolution: Boolean
) {

    interface FrameListener {
        fun setNextFrame(data: ByteArray, camera: Camera)
    }

    /**
     * Set only after start fully succeeds; it guards against a second start.
     */
    private var camera: Camera? = null
    private var sizes: CameraSizes? = null
    private var rotationDegrees = 0
    private val executor = Executors.newSingleThreadExecutor()
    private val processing = AtomicBoolean(false)

    private val frameListener = object : FrameListener {
        override fun setNextFrame(data: ByteArray, camera: Camera) {
            val size = sizes?.previewSize ?: return
            // Only one frame is in flight; frames that arrive meanwhile return here unprocessed.
            if (!processing.compareAndSet(false, true)) return
            val metadata = FrameMetadata(size.width, size.height, rotationDegrees)
            executor.execute {
                try {
                    frameProcessor.process(ByteBuffer.wrap(data), metadata, graphicOverlay)
                } finally {
                    // In finally, so a processor exception still lets the next frame through.
                    processing.set(false)
                }
            }
        }
    }

    fun previewSize(): Size? = sizes?.previewSize

    @Throws(IOException::class)
    fun start(surfaceHolder: SurfaceHolder) {
        // A second start is a no-op, and its surfaceHolder is ignored.
        if (camera != null) return
        val facing = if (frontFacing) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
        val info = Camera.CameraInfo()
        // getCameraInfo fills the shared info, and the search stops at the first match, so info
        // afterwards describes the chosen camera and frameRotation reads it.
        val cameraId = (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.getCameraInfo(it, info)
            info.facing == facing
        } ?: throw IOException("No camera facing $facing")
        val camera = try {
            Camera.open(cameraId)
        } catch (e: RuntimeException) {
            // Camera.open reports failure with a RuntimeException, which is turned into
            // IOException here.
            throw IOException("Could not open the camera", e)
        }
        try {
            val parameters = camera.parameters
            // High resolution takes the largest preview, otherwise the one closest to 640 x 480.
            val previewSize = if (highResolution) {
                parameters.supportedPreviewSizes.maxByOrNull { it.width * it.height }
            } else {
                // Distance is the summed width and height gap, for example 640x480 gives 0,
                // 720x480 gives 80 and 640x360 gives 120.
                parameters.supportedPreviewSizes.minByOrNull { abs(it.width - 640) + abs(it.height - 480) }
            }
            previewSize?.let {
                parameters.setPreviewSize(it.width, it.height)
                sizes = CameraSizes(it, null)
            }
            camera.parameters = parameters
            rotationDegrees = frameRotation(info)
            // Front example: orientation 270 with display rotation 90 gives (360 − 0) % 360 = 0.
            // Back example: orientation 90 with display rotation 0 gives 90.
            camera.setDisplayOrientation(rotationDegrees)
            camera.setPreviewDisplay(surfaceHolder)
            camera.setPreviewCallback(PreviewCallbackAdapter(FrameForwarder(frameListener)))
            camera.startPreview()
        } catch (e: Throwable) {
            // Any failure frees the half-set camera and rethrows, leaving this.camera null.
            camera.setPreviewCallback(null)
            camera.release()
            throw e
        }
        this.camera = camera
    }

    private fun frameRotation(info: Camera.CameraInfo): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val degrees = when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (info.orientation + degrees) % 360) % 360
        } else {
            (info.orientation - degrees + 360) % 360
        }
    }

    fun setFlashMode(flashMode: FlashMode) {
        val camera = camera ?: return
        val parameters = camera.parameters
        // supportedFlashModes is null on cameras without a flash; an unsupported mode is ignored.
        if (parameters.supportedFlashModes?.contains(flashMode.value) == true) {
            parameters.flashMode = flashMode.value
            camera.parameters = parameters
        }
    }

    fun release() {
        camera?.apply {
            // The callback is removed before stopping so no new frames are queued.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
        // Lets a frame already running finish but accepts no new work.
        executor.shutdown()
        frameProcessor.stop()
    }
}
