package com.brarilio.driverapp.analytics.theme

import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.EditText

/**
 * Helper function to set inputtype with setRawInputType and put the keyboard in
 * a multiline mode with a done action by setting imeOptions to IME_ACTION_DONE
 * and inputType to TYPE_TEXT_FLAG_MULTI_LINE. This is required to display a
 * multiline edit text field with a Done button for the soft keyboard. If the
 * imeOptions are IME_ACTION_UNSPECIFIED (the default, i.e. not specifying
 * imeOptions in xml) and passing in TYPE_TEXT_FLAG_MULTI_LINE to setInputType,
 * then a multiline edit text field with a Done button is not displayed.
 */
fun EditText.setMultiLineTextAndDoneAction() {
    imeOptions = EditorInfo.IME_ACTION_DONE
    // setRawInputType only changes what the keyboard is told, leaving the view's input handling
    // alone, so Done from imeOptions stays.
    setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
}
