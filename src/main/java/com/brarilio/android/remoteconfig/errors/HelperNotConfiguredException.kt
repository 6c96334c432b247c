/*
 * An IllegalStateException with a fixed message reporting that the remote-config helper is not
 * configured.
 */
package com.brarilio.android.remoteconfig.errors

class HelperNotConfiguredException : IllegalStateException("RemoteConfigHelper is not configured!")
