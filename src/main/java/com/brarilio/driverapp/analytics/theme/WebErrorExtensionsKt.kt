package com.brarilio.driverapp.analytics.theme

import android.annotation.SuppressLint
import android.webkit.WebResourceError

/**
 * Describes a [WebResourceError] with its code and message, falling back to placeholder text
 * when the error or its description is missing.
 */
@SuppressLint("NewApi")
internal fun WebResourceError?.getErrorDetails(): String {
    // Blank descriptions get the placeholder too, not only null ones. errorCode and description
    // need API 23.
    return if (this != null) {
        "error code: $errorCode, error message: ${if (description.isNullOrBlank()) "unknown WebResourceError message" else "$description"}"
    } else "error details are unknown"
}
