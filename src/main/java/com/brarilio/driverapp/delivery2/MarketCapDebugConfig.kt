/*
 * Reads and writes a single boolean preference under one shared key, and the getter passes false
 * as its default.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.driverapp.util.PreferenceStore

class MarketCapDebugConfig(private val sharedPreferencesHelper: PreferenceStore) {
    fun shouldIgnoreMarketCaps() =
        sharedPreferencesHelper.getBoolean2("debug_config.should_ignore_market_caps", false)

    fun setShouldIgnoreMarketCaps(shouldIgnore: Boolean) =
        sharedPreferencesHelper.putBoolean("debug_config.should_ignore_market_caps", shouldIgnore)
}
