/*
 * Maps the torch and off settings to camera Parameters flash-mode strings.
 */
package com.brarilio.android.barcode.barcodedetection.camera

import android.hardware.Camera.Parameters

enum class FlashMode(val value: String) {
    TORCH(Parameters.FLASH_MODE_TORCH),
    OFF(Parameters.FLASH_MODE_OFF)
}
