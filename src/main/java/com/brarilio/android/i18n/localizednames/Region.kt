package com.brarilio.android.i18n.localizednames

/**
 * Represents a region that can be used to resolve language
 * based details/preferences.
 */
enum class Region {

    /**
     * The eastern region.
     */
    EASTERN,

    /**
     * The western region.
     */
    WESTERN
}
