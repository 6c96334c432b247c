/*
 * Categories of scan failure, from unknown to preview or decoding errors.
 */
package com.brarilio.android.barcode.data

enum class ScanErrorCode {
    UNKNOWN,
    CAMERA_PREVIEW_FAILURE,
    BARCODE_SCAN_FAILURE,
}
