/*
 * Picks the terms-of-service URL from the response, falling back to the given default when it is
 * null or empty.
 */
package com.brarilio.driverapp.util

import com.brarilio.driverapp.core.models.network.response.DasherTermsOfServiceResponse

object UrlResolver {
    fun resolveUrl(response: DasherTermsOfServiceResponse, defaultToSUrl: String): String {
        return if (response.url.isNullOrEmpty()) defaultToSUrl else response.url
    }
}
