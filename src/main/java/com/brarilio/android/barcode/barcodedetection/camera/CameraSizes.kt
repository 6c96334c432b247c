package com.brarilio.android.barcode.barcodedetection.camera

import android.hardware.Camera
import com.google.android.gms.common.images.Size

/**
 * Immutable object representing camera's preview and picture sizes pair.
 */
class CameraSizes(previewSize: Camera.Size, pictureSize: Camera.Size?) {

    /**
     * Holds only the two int sides. pictureSize is null when none is given.
     */
    val previewSize: Size = Size(previewSize.width, previewSize.height)

    val pictureSize: Size? = pictureSize?.let { Size(it.width, it.height) }
}
