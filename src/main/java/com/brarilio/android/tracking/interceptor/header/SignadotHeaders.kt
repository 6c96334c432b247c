/*
 * Adds the dd-sd-workspace header only in STAGING and only with a non-blank workspace name.
 * Production and blank names leave the builder unchanged, and the reason is logged either way.
 */
package com.brarilio.android.tracking.interceptor.header

import com.brarilio.android.core.NetworkEnvironment
import com.brarilio.android.logging.Logger
import okhttp3.Request

internal fun Request.Builder.composeWithSignadotWorkspace(
    networkEnvironment: NetworkEnvironment,
    workspaceName: String
): Request.Builder {
    // This when has no else branch, so a new NetworkEnvironment must be handled here before the
    // code compiles.
    return when (networkEnvironment) {
        NetworkEnvironment.STAGING -> {
            if (workspaceName.isBlank()) {
                Logger.warn("SignadotInterceptor", "Omitting Signadot header, no workspace specified")
                this
            } else {
                Logger.warn("SignadotInterceptor", "dd-sd-workspace = $workspaceName")
                header("dd-sd-workspace", workspaceName)
            }
        }

        NetworkEnvironment.PRODUCTION -> {
            Logger.warn("SignadotInterceptor", "Omitting Signadot header in production")
            this
        }
    }
}
