/*
 * An IllegalStateException with a fixed message reporting that remote-config values have not been
 * activated.
 */
package com.brarilio.android.remoteconfig.errors

class ValuesNotActivatedException : IllegalStateException("RemoteConfig values have not been activated")
