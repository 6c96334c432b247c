/*
 * A scan failure exception that pairs a ScanErrorCode with the message and cause it passes on.
 */
package com.brarilio.android.barcode.exception

import com.brarilio.android.barcode.data.ScanErrorCode

class ScanException constructor(
    private val code: ScanErrorCode,
    errorText: String?,
    cause: Throwable?
) : IllegalStateException(errorText, cause)
