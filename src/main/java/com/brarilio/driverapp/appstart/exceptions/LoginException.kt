/*
 * RuntimeException that exposes httpCode publicly, while the private uiMessage is seen only inside
 * the built exception message.
 */
package com.brarilio.driverapp.appstart.exceptions

class LoginException(
    private val uiMessage: String,
    val httpCode: Int
) : RuntimeException("Login failed with httpCode $httpCode and UI message: $uiMessage")
