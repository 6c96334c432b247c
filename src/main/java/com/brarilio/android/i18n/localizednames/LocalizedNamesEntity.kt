package com.brarilio.android.i18n.localizednames

/**
 * A [LocalizedNames] database entity.
 */
data class LocalizedNamesEntity(
    val informalName: String? = null,
    val formalName: String? = null,
    val formalNameAbbreviated: String? = null
)
