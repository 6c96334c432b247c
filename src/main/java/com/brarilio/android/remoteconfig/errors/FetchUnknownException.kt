/*
 * An IllegalStateException with a fixed message reporting an unknown failure while fetching remote
 * config.
 */
package com.brarilio.android.remoteconfig.errors

class FetchUnknownException : IllegalStateException("UnknownException while fetching from Firebase RemoteConfig backend")
