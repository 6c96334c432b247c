/*
 * Holds the signed-in user's profile and employee flag for callers.
 */
package com.brarilio.android.identity.auth

data class User(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val isEmployee: Boolean
)
