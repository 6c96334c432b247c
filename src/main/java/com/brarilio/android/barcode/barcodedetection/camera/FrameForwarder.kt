/*
 * Adapts a FrameListener to the (ByteArray, Camera) function type, so it can be handed to
 * PreviewCallbackAdapter as a plain frame callback.
 */
package com.brarilio.android.barcode.barcodedetection.camera

import android.hardware.Camera

/**
 * Forwards preview frames to [CameraSource.FrameListener.setNextFrame].
 */
internal class FrameForwarder(
    private val frameListener: CameraSource.FrameListener
) : (ByteArray, Camera) -> Unit {

    override fun invoke(data: ByteArray, camera: Camera) {
        // Both entry points do the same thing; the function form delegates to the named one.
        forwardFrame(data, camera)
    }

    /**
     * @see [CameraSource.FrameListener.setNextFrame]
     */
    fun forwardFrame(data: ByteArray, camera: Camera) {
        frameListener.setNextFrame(data, camera)
    }
}
