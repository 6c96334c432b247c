/*
 * One step of the declined-card flow, with flags derived from its decision name and options.
 */
package com.brarilio.selfhelp.redcarddeclined.domain

data class RedCardDeclinedModel(
    val description: List<String> = listOf(),
    val title: String? = null,
    val decisionName: String? = null,
    val layout: Layout = Layout.RADIO,
    val options: List<RedCardOption> = listOf()
) {
    /**
     * Computed once at construction; e.g. no options with decisionName null gives true, while no
     * options with contact_support_end gives false.
     */
    val isDismissable: Boolean = options.isEmpty()&& !listOf("contact_support_end","dx_not_at_store_end").contains(decisionName)
    val isContactSupportEnd : Boolean = decisionName == "contact_support_end"
    val isDxNotAtStoreEnd : Boolean = decisionName == "dx_not_at_store_end"

    override fun toString() =
        "RedCardDeclinedDomainModel(description=$description, title=$title, decisionName=$decisionName, layout=$layout, options=$options)"
}
