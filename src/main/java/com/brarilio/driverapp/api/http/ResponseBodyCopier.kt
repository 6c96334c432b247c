package com.brarilio.driverapp.api.http

import okhttp3.ResponseBody

/**
 * Returns a new [ResponseBody] with the same content type and length,
 * backed by a clone of this body's buffer. Used by
 * `ApiResultMapper.reportError` to capture `response.errorBody()` for telemetry.
 */
fun ResponseBody.copy(): ResponseBody {
    // Clone the body's buffer so reading the copy leaves the original untouched.
    val bufferedBody = source().buffer

    // Content type and length are carried over, so the copy reports the same metadata as the
    // original.
    return ResponseBody.create(contentType(), contentLength(), bufferedBody.clone())
}
