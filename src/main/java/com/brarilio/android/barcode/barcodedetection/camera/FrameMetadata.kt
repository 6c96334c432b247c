package com.brarilio.android.barcode.barcodedetection.camera

/**
 * Size of a camera frame and the degrees it must be turned to stand upright.
 */
class FrameMetadata(val width: Int, val height: Int, val rotation: Int)
