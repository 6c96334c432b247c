/*
 * Identity error reporting the library as not initialized; its correlation id is always empty.
 */
package com.brarilio.android.identity.exception

class NotInitializedException :
    IdentityException("Identity library not initialized.")
