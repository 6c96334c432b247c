/*
 * Keeps a card-number field grouped and shows a card-brand icon while the user types. A
 * TextWatcher on the edit text runs after each change. It strips whitespace and asks
 * CardNumberFormatter for the card type and the grouped form. It rewrites the text only when the
 * grouping differs, then swaps the start icon. The rewrite goes through TextInputView.text, which
 * fires the same watcher again; that pass finds the text already formatted and stops. Because
 * detectCardType only matches complete numbers, partial input stays INVALID and is grouped four by
 * four until the final digit arrives.
 */
package com.brarilio.driverapp.ui.common.textinput

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import com.brarilio.driverapp.R
import kotlin.math.min

/**
 * A delegate to add the icon of the card type which has been entered into the text field.
 * The class also makes sure that the card number is entered in the valid format.
 * ex: `1234 1234 1234 1234` for Visa, Mastercard and Discover
 * and `1234 123456 12345` for American Express
 */
class CardIconHelper(
    private val textInputView: TextInputView,
    private val editText: AppCompatAutoCompleteTextView,
    private val startIconView: ImageView
) {

    /**
     * Context of the owning view, used to load the icon drawables and the tint list.
     */
    private val context = textInputView.context

    init {
        // Registered once at construction; the edit text holds the watcher, so the helper needs no
        // stored reference to stay in effect.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val enteredNumber: String = CardNumberFormatter.stripWhitespace(editable.toString())
                val cardType: CardType = CardNumberFormatter.detectCardType(enteredNumber)
                val formattedNumber: String = CardNumberFormatter.formatCardNumber(enteredNumber, cardType)
                // Empty text is left alone, and equal strings are skipped so the rewrite does not
                // loop. Example: the 15 digits 378282246310005 match AMEX and become 3782 822463
                // 10005, while at 14 digits the type is INVALID and the same digits read 3782 8224
                // 6310 00.
                if (editable?.isNotEmpty() == true && formattedNumber != editable.toString()) {
                    setTextKeepingCursor(formattedNumber)
                }
                setCardIcon(cardType)
            }

            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    /**
     * Brand drawables keep their own colours, so their tint is cleared; the generic card icon for
     * INVALID is tinted with the textinput colour state list so it follows the field's states.
     */
    private fun setCardIcon(cardType: CardType) {
        when (cardType) {
            CardType.AMEX -> {
                textInputView.setStartIconDrawable(context.getDrawable(R.drawable.ic_card_amex_color_24))
                startIconView.imageTintList = null
            }
            CardType.VISA -> {
                textInputView.setStartIconDrawable(context.getDrawable(R.drawable.ic_card_visa_color_24))
                startIconView.imageTintList = null
            }
            CardType.MASTERCARD -> {
                textInputView.setStartIconDrawable(context.getDrawable(R.drawable.ic_card_mastercard_color_24))
                startIconView.imageTintList = null
            }
            CardType.DISCOVER -> {
                textInputView.setStartIconDrawable(context.getDrawable(R.drawable.ic_card_discover_color_24))
                startIconView.imageTintList = null
            }
            else -> {
                textInputView.setStartIconDrawable(context.getDrawable(R.drawable.ic_card_fill_16))
                startIconView.imageTintList = ContextCompat.getColorStateList(
                    context, R.color.textinput
                )
            }
        }
    }

    private fun setTextKeepingCursor(s: String) {
        // The cursor is measured in non-whitespace characters before it, because inserted or
        // removed spaces shift raw positions; a negative selectionEnd counts as zero.
        val cursorPosition = editText.selectionEnd
        val digitsBeforeCursor = editText.text.take(cursorPosition.coerceAtLeast(0)).count { !it.isWhitespace() }
        textInputView.text = s
        // Places the cursor after the same number of digits as before, capped at the new length.
        // For example, typing a fifth digit turns "12345" (cursor 5) into "1234 5" (cursor 6).
        var nextCursorPosition = 0
        var digitsSeen = 0
        while (nextCursorPosition < s.length && digitsSeen < digitsBeforeCursor) {
            if (!s[nextCursorPosition].isWhitespace()) digitsSeen++
            nextCursorPosition++
        }
        // Clamps to the text actually held by the view, which can be shorter than s if an input
        // filter such as a length filter cut it.
        val max = min(nextCursorPosition, textInputView.text.length)
        editText.setSelection(max)
    }
}
