/*
 * Bridges a Kotlin (ByteArray, Camera) function to Camera.PreviewCallback, passing each preview
 * frame straight through unchanged.
 */
package com.brarilio.android.barcode.barcodedetection.camera

import android.hardware.Camera

internal class PreviewCallbackAdapter(
    private val callback: (ByteArray, Camera) -> Unit
) : Camera.PreviewCallback {

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        callback(data, camera)
    }
}
