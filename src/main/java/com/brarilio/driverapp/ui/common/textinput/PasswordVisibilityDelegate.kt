package com.brarilio.driverapp.ui.common.textinput

import android.text.method.PasswordTransformationMethod
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.WordDrawable

/**
 * Masks and unmasks the text from the end icon. The visibility state lives only in the
 * transformation method.
 */
class PasswordVisibilityDelegate(
    private val textInputView: TextInputView,
    private val editText: AppCompatAutoCompleteTextView,
    private val endIconView: ImageView
) {

    init {
        // Make sure the end icon is visible and clickable
        textInputView.setEndIconVisible(true)
        endIconView.isFocusable = true
        endIconView.isClickable = true

        // Set the initial icon and content description
        endIconView.setImageDrawable(WordDrawable(textInputView.context, R.string.change_password_textInput_a11y_endIconDelegate_passwordHidden))
        // Starts in the hidden state, matching the password transformation set just below.
        endIconView.contentDescription = textInputView.resources.getString(
            R.string.change_password_textInput_a11y_endIconDelegate_passwordHidden
        )

        // Apply initial transformation method
        editText.transformationMethod = PasswordTransformationMethod.getInstance()

        // Set up the end icon click listener
        endIconView.setOnClickListener {
            // Store the current cursor position
            val pos = editText.selectionEnd

            if (isPasswordHidden()) {
                // Show password
                editText.transformationMethod = null
                updateEndIcon(true)
            } else {
                // Hide password
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
                updateEndIcon(false)
            }

            // Restore cursor position
            if (pos >= 0) {
                // Keeps the cursor where it was after the transformation changes. selectionEnd is
                // -1 when there is no selection.
                editText.setSelection(pos)
            }
        }
    }

    /**
     * Checks if the current transformation method is [PasswordTransformationMethod], indicating hidden password.
     */
    private fun isPasswordHidden(): Boolean {
        // Visibility is read from the transformation method instead of a stored flag.
        return editText.transformationMethod is PasswordTransformationMethod
    }

    /**
     * Updates the end icon and its content description based on the current password visibility state.
     */
    private fun updateEndIcon(isPasswordVisible: Boolean) {
        // true means the text is shown unmasked. The icon and description then switch to the
        // visible state.
        if (isPasswordVisible) {
            endIconView.setImageDrawable(WordDrawable(textInputView.context, R.string.change_password_textInput_a11y_endIconDelegate_passwordVisible))
            endIconView.contentDescription = textInputView.resources.getString(
                R.string.change_password_textInput_a11y_endIconDelegate_passwordVisible
            )
        } else {
            endIconView.setImageDrawable(WordDrawable(textInputView.context, R.string.change_password_textInput_a11y_endIconDelegate_passwordHidden))
            endIconView.contentDescription = textInputView.resources.getString(
                R.string.change_password_textInput_a11y_endIconDelegate_passwordHidden
            )
        }
    }
}
