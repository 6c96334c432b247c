/*
 * Marks that remote config values were not activated, using a fixed IllegalStateException message.
 */
package com.brarilio.android.remoteconfig.expections

class ActivationFailedException : IllegalStateException("RemoteConfig values have not been activated")
