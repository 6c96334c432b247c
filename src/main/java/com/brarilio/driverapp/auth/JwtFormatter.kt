/*
 * Builds an Authorization header value by prefixing the token with "JWT ", so "abc" becomes "JWT
 * abc".
 */
package com.brarilio.driverapp.auth

object JwtFormatter {
    fun formatJwt(authToken: String): String = "JWT $authToken"
}
