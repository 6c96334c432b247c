/*
 * Classifies a URL as static when the marker text appears anywhere in it.
 */
package com.brarilio.driverapp.api.http

object StaticUrlMatcher {
    private const val SUFFIX = "example-static"

    fun isStaticUrl(url: String): Boolean = url.contains(SUFFIX)
}
