package com.brarilio.android.i18n.localizednames

/**
 * Localized representations of a name.
 */
data class LocalizedNames(
    /**
     * The informal name.
     */
    val informalName: String,

    /**
     * The formal name.
     */
    val formalName: String,

    /**
     * A shorter form of the formal name.
     */
    val formalNameAbbreviated: String
)
