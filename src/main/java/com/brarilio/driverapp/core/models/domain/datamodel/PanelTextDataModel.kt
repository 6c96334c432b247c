/*
 * Value type for a header and body text pair, compared and hashed through both strings.
 */
package com.brarilio.driverapp.core.models.domain.datamodel

class PanelTextDataModel(
    val displayHeader: String,
    val displayBody: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PanelTextDataModel) return false

        if (displayHeader != other.displayHeader) return false
        if (displayBody != other.displayBody) return false

        return true
    }

    override fun hashCode(): Int {
        // Swapping the texts usually gives a different hash, for example header "A" and body "B"
        // gives 31*65+66 = 2081, while the swap gives 31*66+65 = 2111.
        var result = displayHeader.hashCode()
        result = 31 * result + displayBody.hashCode()
        return result
    }

    override fun toString(): String {
        return "PanelTextDataModel(displayHeader=$displayHeader, displayBody=$displayBody)"
    }
}
