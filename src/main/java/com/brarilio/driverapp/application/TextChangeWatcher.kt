/*
 * Turns TextWatcher into one callback that receives the text before and after each edit:
 * beforeTextChanged saves the old text and onTextChanged passes both strings. A null sequence
 * becomes the string "null".
 */
package com.brarilio.driverapp.application

import android.text.Editable
import android.text.TextWatcher

abstract class TextChangeWatcher : TextWatcher {
    private var previousText = ""

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        previousText = sequence.toString()
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        onTextValueChanged(previousText, sequence.toString())
    }

    override fun afterTextChanged(s: Editable?) {}

    abstract fun onTextValueChanged(oldText: String, newText: String)
}
