package com.brarilio.android.barcode.barcodedetection.camera

import java.nio.ByteBuffer

/**
 * Abstraction to allow scanning camera frame with different processors.
 */
interface FrameProcessor {

    /**
     * The overlay is passed with every frame, so results can be drawn onto it.
     */
    fun process(
        data: ByteBuffer,
        frameMetadata: FrameMetadata,
        graphicOverlay: GraphicOverlay
    )

    fun stop()
}
