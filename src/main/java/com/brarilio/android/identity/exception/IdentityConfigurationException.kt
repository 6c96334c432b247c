/*
 * Identity error for configuration problems; it never passes a correlation id, so that stays
 * empty.
 */
package com.brarilio.android.identity.exception

class IdentityConfigurationException(message: String) : IdentityException(message)
