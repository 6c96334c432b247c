/*
 * One field the user fills in: name, entered text, prompt, value type, hint and a length cap that
 * defaults to 60.
 */
package com.brarilio.selfhelp.redcarddeclined.domain

import androidx.annotation.Keep

data class Input(
    val name: String,
    val textInput: String = "",
    val prompt: String = "",
    val type: Type = Type.STRING,
    val hint: String? = "",
    val maxLength: Int? = 60
) {
    @Keep
    enum class Type {
        STRING, NUMBER, DECIMAL, BOOLEAN
    }
}
