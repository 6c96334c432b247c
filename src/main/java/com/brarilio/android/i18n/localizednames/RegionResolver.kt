package com.brarilio.android.i18n.localizednames

import java.util.Locale

/**
 * Convenience class for determining a [Region] based on a [Locale]
 * or a language code in the [Locale].
 */
object RegionResolver {

    /**
     * Compared against Locale.language. Any other code, including an empty one, resolves to
     * WESTERN.
     */
    private val easternLanguages = setOf("ja", "zh", "km", "hu", "mn", "ko", "vi")

    /**
     * Return the region based on the [Locale], defaulting to [Locale.getDefault].
     * The supported eastern region language codes are `ja`, `zh`, `km`, `hu`, `mn`, `ko`, `vi`.
     */
    fun resolve(locale: Locale = Locale.getDefault()): Region {
        return if (easternLanguages.contains(locale.language)) {
            Region.EASTERN
        } else {
            Region.WESTERN
        }
    }
}
