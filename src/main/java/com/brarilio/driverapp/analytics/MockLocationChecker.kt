/*
 * Reports whether the secure mock-location setting is enabled. The content resolver is fetched
 * lazily on the first check.
 */
package com.brarilio.driverapp.analytics

import android.content.ContentResolver
import android.provider.Settings

class MockLocationChecker(contextWrapper: ContextHelper) {

    /**
     * Lazy, so contextWrapper is asked for its resolver only once. A missing (null) setting counts
     * as enabled.
     */
    private val contentResolverLazy = lazy { contextWrapper.contentResolver }

    private val contentResolver: ContentResolver
        get() = contentResolverLazy.value

    /**
     * True unless the secure mock location setting reads "0".
     */
    val isMockLocationEnabled: Boolean
        get() = Settings.Secure.getString(contentResolver, Settings.Secure.ALLOW_MOCK_LOCATION) != "0"
}
