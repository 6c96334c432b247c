/*
 * Focuses a view and shows the soft keyboard for it.
 */
package com.brarilio.driverapp.analytics.theme

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Returns requestFocus's result; the keyboard request is posted regardless of that result.
 */
fun View.showKeyboard() = requestFocus().also {
    post {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}
