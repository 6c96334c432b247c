package com.brarilio.driverapp.analytics.theme

import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * Call this func on an [AppCompatTextView] to make links clickable.
 * You can attach the listener to the link in [links].
 * <p>
 * Use the [Pair] to specify the link value (piece of text that will be clickable) and attach an
 * onClick listener in the form of an *OnClickListener(view:[View]){}* or [View.OnClickListener]:
 *
 * @param links Pair of: [link text, [View.OnClickListener]]
 */
fun AppCompatTextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Moves the selection to index 0 so the clicked link doesn't stay highlighted.
                Selection.setSelection((view as AppCompatTextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }

            // Skipping super keeps the text's own color, so only the underline marks the link.
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.isUnderlineText = true
            }
        }
        // Matching is case-sensitive and only the first occurrence becomes a link, so each link
        // text must appear in the current text.
        val startIndexOfLink = this.text.toString().indexOf(link.first, 0, false)
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this.movementMethod = LinkMovementMethod.getInstance()
    // SPANNABLE keeps the text a Spannable, which the cast in onClick relies on.
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}
