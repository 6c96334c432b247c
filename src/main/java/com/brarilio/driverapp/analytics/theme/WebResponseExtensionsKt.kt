package com.brarilio.driverapp.analytics.theme

import android.annotation.SuppressLint
import android.webkit.WebResourceResponse

/**
 * Describes a [WebResourceResponse] with its status code and reason phrase, falling back to
 * placeholder text when the response or its phrase is missing.
 */
@SuppressLint("NewApi")
internal fun WebResourceResponse?.getResponseDetails(): String {
    // Only a null phrase gets the placeholder, so an empty one prints as empty. Status code and
    // phrase need API 21.
    return if (this != null) {
        "error response status code: $statusCode, response phrase: ${this.reasonPhrase ?: "unknown error response phrase"}"
    } else "error details are unknown"
}
