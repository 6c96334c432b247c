/*
 * An IllegalStateException with a fixed message for an unknown failure while fetching remote
 * config.
 */
package com.brarilio.android.remoteconfig.expections

class UnknownRefreshException : IllegalStateException("UnknownException while fetching from Firebase RemoteConfig backend")
