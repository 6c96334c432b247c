/*
 * Callbacks the option list uses to report a tapped option and each edit to an input's text.
 */
package com.brarilio.selfhelp.redcarddeclined.ui.options

import com.brarilio.selfhelp.redcarddeclined.domain.Input
import com.brarilio.selfhelp.redcarddeclined.domain.RedCardOption

internal interface OptionListener {

    fun onOptionSelected(option: RedCardOption?)

    fun onInputChanged(input: Input, value: String)
}
