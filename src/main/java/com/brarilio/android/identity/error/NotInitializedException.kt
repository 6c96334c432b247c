/*
 * Error with a fixed message for use before the library is initialized.
 */
package com.brarilio.android.identity.error

internal class NotInitializedException : IdentityException("Identity library not initialized.")
