package com.brarilio.driverapp.launch.errors

/**
 * An exception we can throw when we receive an error from auth
 */
class LoginFailedException(
    private val uiMessage: String,
    val httpCode: Int
) : RuntimeException("Login failed with httpCode $httpCode and UI message: $uiMessage")
