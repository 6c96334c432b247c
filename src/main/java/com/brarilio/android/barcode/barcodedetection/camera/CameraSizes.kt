package com.brarilio.android.barcode.barcodedetection.camera

import android.hardware.Camera
import com.google.android.gms.common.images.a

/**
 * Immutable object representing camera's preview and picture sizes pair.
 */
class CameraSizes(previewSize: Camera.Size, pictureSize: Camera.Size?) {

    /**
     * Holds only the two int sides. pictureSize is null when none is given.
     */
    val previewSize: a = a(previewSize.width, previewSize.height)

    val pictureSize: a? = pictureSize?.let { a(it.width, it.height) }
}
