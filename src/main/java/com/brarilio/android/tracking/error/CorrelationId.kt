/*
 * Reads x-correlation-id from a failed response's headers, or an empty string when it is absent.
 */
package com.brarilio.android.tracking.error

import retrofit2.HttpException

fun HttpException.correlationId(): String {
    return response()?.headers()?.get("x-correlation-id") ?: ""
}
