/*
 * Creates a new, empty IntentFilter on each call, with no actions set.
 */
package com.brarilio.driverapp.analytics

import android.content.IntentFilter

class IntentFilterFactory {
    fun createIntentFilter() = IntentFilter()
}
