/*
 * Converts localized names from a network response into a stored entity and from that entity into
 * the domain model. The fields stay nullable through the entity and become empty strings only in
 * the model.
 */
package com.brarilio.android.i18n.localizednames

/**
 * A mapper for [LocalizedNames].
 */
object LocalizedNamesMapper {

    /**
     * A null entity or a null field yields an empty string.
     */
    fun toLocalizedNames(entity: LocalizedNamesEntity?): LocalizedNames {
        val informalName = entity?.informalName ?: ""
        val formalName = entity?.formalName ?: ""
        val formalNameAbbreviated = entity?.formalNameAbbreviated ?: ""
        return LocalizedNames(
            informalName,
            formalName,
            formalNameAbbreviated
        )
    }

    /**
     * A null response yields an entity whose fields are all null.
     */
    fun toEntity(response: LocalizedNamesResponse?): LocalizedNamesEntity {
        return LocalizedNamesEntity(
            informalName = response?.informalName,
            formalName = response?.formalName,
            formalNameAbbreviated = response?.formalNameAbbreviated
        )
    }
}
