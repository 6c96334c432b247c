/*
 * Sets dd-tenant-id as "primary:sub" when the primary id is non-blank, so "a" and "b" give "a:b",
 * and a blank sub id still yields "a:".
 */
package com.brarilio.android.tracking.interceptor.header

import com.brarilio.android.logging.Logger
import okhttp3.Request

internal fun Request.Builder.composeWithTenantId(primaryTenantId: String, subTenantId: String): Request.Builder {
    return if (primaryTenantId.isNotBlank()) {
        val tenantHeaderValue = "$primaryTenantId:$subTenantId"
        Logger.warn("TenantIdInterceptor", "dd-tenant-id = $tenantHeaderValue")
        header("dd-tenant-id", tenantHeaderValue)
    } else {
        this
    }
}
