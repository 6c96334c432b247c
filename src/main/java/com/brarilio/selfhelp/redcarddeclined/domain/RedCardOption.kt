/*
 * One choice with primary and optional secondary text, the inputs it needs, an output string and a
 * selection flag.
 */
package com.brarilio.selfhelp.redcarddeclined.domain

data class RedCardOption(
    val inputs: List<Input>,
    val output: String,
    val primary: String,
    val secondary: String?,
    val isSelected: Boolean
) {
    override fun toString() =
        "Option(inputs=$inputs, output=$output, primary=$primary, secondary=$secondary, isSelected=$isSelected)"
}
