/*
 * Signals a barcode scan failure as an IllegalStateException holding a ScanErrorCode, a message
 * and a cause.
 */
package com.brarilio.android.barcode.exception

import com.brarilio.android.barcode.data.ScanErrorCode

class BarcodeScanException(private val code: ScanErrorCode, message: String?, cause: Throwable?) :
    IllegalStateException(message, cause)
