package com.brarilio.driverapp.util.extensions

import android.webkit.WebResourceError
import android.webkit.WebResourceResponse

/** The HTTP status and reason of a failed web view response, for error reports. */
fun WebResourceResponse?.getResponseDetails(): String? = this?.let { "${it.statusCode} ${it.reasonPhrase}" }

/** The error code and description of a failed web view load, for error reports. */
fun WebResourceError?.getErrorDetails(): String? = this?.let { "${it.errorCode} ${it.description}" }
