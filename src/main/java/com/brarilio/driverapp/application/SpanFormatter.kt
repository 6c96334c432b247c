/*
 * Builds display text from plain strings in three ways: lines joined by newlines, each item given
 * a bullet span, or the first occurrence of an action phrase styled or underlined. Every method is
 * stateless and returns a new text object, so nothing is shared between calls.
 */
package com.brarilio.driverapp.application

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import androidx.annotation.StyleRes

object SpanFormatter {
    @JvmStatic
    fun joinLines(items: List<String>): CharSequence {
        val result = StringBuilder()
        val size = items.size
        for ((i, item) in items.withIndex()) {
            // every line but the last ends with a line break
            val separator = if (i < size - 1) "\n" else ""
            result.append(item)
            result.append(separator)
        }

        // The StringBuilder itself is returned as the CharSequence; ["a","b"] yields "a\nb" and an
        // empty list yields empty text.
        return result
    }

    fun bulletList(gapWidth: Int, items: List<String>): CharSequence {
        val stringBuilder = SpannableStringBuilder()
        val size = items.size
        for ((i, item) in items.withIndex()) {
            val separator = if (i < size - 1) "\n" else ""
            // The newline sits inside each spanned piece, so every item forms its own paragraph
            // and gets its own bullet; gapWidth is the pixel gap between the bullet and the text.
            val spannableString = SpannableString(item + separator)
            spannableString.setSpan(BulletSpan(gapWidth), 0, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            stringBuilder.append(spannableString)
        }

        return stringBuilder
    }

    fun styleActionText(inputText: String, actionText: String, context: Context, @StyleRes styleId: Int): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(inputText)
        val span = TextAppearanceSpan(context, styleId)
        // Only the first occurrence is styled: for "Tap here" with "here", start is 4 and the span
        // covers 4 to 8.
        val start = inputText.indexOf(actionText)
        spannableStringBuilder.setSpan(
            span,
            start,
            actionText.length + start,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableStringBuilder
    }

    fun underlineAction(inputText: String, actionText: String): SpannableStringBuilder? {
        val stringBuilder = SpannableStringBuilder(inputText)
        val start = inputText.indexOf(actionText)
        val end = actionText.length + start
        stringBuilder.setSpan(
            UnderlineSpan(), start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return stringBuilder
    }
}
