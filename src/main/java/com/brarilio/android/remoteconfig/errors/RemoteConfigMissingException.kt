/*
 * An IllegalStateException with a fixed message reporting that the remote config does not exist.
 */
package com.brarilio.android.remoteconfig.errors

class RemoteConfigMissingException : IllegalStateException("RemoteConfig does not exist")
