package com.brarilio.driverapp.analytics

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.brarilio.driverapp.R
import java.util.Locale

object FormatUtils {

    /**
     * Formats a string by adding given bullet and separator
     * Then, appending that to the top of given original string.
     *
     * @param bullet string to prepend original string with.
     * @param separator string you'd like to separate original string from bullet.
     * @param originalString string you'd like to prepend with given bullet and separator.
     * @return formatted string with given bullet and separator prepended to given originalString.
     *
     *
     * By default a space is added after the bullet.
     */
    @JvmStatic
    fun formatBulletLine(bullet: String, separator: String = " ", originalString: String): String {
        // Nothing is trimmed. An empty separator joins the bullet and the text directly.
        return "$bullet$separator$originalString"
    }

    /**
     * Formats a html string by adding given url and text,
     * then adding anchor tags around the given text.
     *
     * @param url given url that should be used.
     * @param text given text that should be wrapped in anchor tag.
     * @return formatted html string with anchor tags.
     */
    @JvmStatic
    fun formatHtmlLink(url: String, text: String): String {
        // Locale.US keeps the output independent of the device locale.
        return formatUs("<a href=\"%s\">%s</a>", // NOPMD
      url,
      text)
    }

    @JvmStatic
    fun firstNonBlank(default: String, vararg strings: String?): String {
        // Null, empty and whitespace-only entries are skipped. Returns default when no entry
        // qualifies.
        return strings.firstOrNull { s -> !s.isNullOrBlank() } ?: default
    }

    @JvmStatic
    fun formatPercent(context: Context, value: Float): String {
        val percentFormat = context.getString(R.string.number_format_decimal_percent)
        // Example: 0.256 becomes 25.6, which rounds to 26 before the resource pattern is applied.
        return String.format(percentFormat, Math.round(value * 100))
    }

    @JvmStatic
    fun formatLocalized(str: String, vararg args: Any): String {
        // The device locale affects digits and separators, e.g. "%.1f" of 1.5 may become "1,5".
        // formatUs avoids this.
        return String.format(Locale.getDefault(), str, *args)
    }

    @JvmStatic
    fun formatUs(str: String, vararg args: Any): String {
        return String.format(Locale.US, str, *args)
    }

    /**
     * Replaces templates given the format string a varargs of arguments to format the string with.
     * @param html html to replace templates.
     * @param args given arguments to used against the format string.
     * @return spanned html with replaced templates.
     *
     * Note: the string is formatted using the user's locale for text inserted into html.
     */
    @JvmStatic
    fun formatHtml(html: String, vararg args: Any): Spanned {
        // FROM_HTML_MODE_LEGACY on N and later matches the single-argument fromHtml used on older
        // releases.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(formatLocalized(html, *args), Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(formatLocalized(html, *args))
        }
    }

    @JvmStatic
    fun isNullOrEmpty(s: String?): Boolean {
        return s == null || s.isEmpty()
    }

    /**
     * Bolds substring in a string.
     */
    @JvmStatic
    fun boldSubstring(fullString: String, boldPart: String): CharSequence {
        // Only the first occurrence is bolded. If boldPart is absent, indexOf gives -1 and setSpan
        // throws.
        val startBoldIndex = fullString.indexOf(boldPart)
        val endBoldIndex = startBoldIndex + boldPart.length
        /** if there's text prior in the string => move start index to account for whitespace*/
        val startBoldIndexAdjusted = if (startBoldIndex > 0) startBoldIndex - 1 else startBoldIndex
        val spannableString = SpannableStringBuilder(fullString)
        spannableString.setSpan(StyleSpan(Typeface.BOLD),
          startBoldIndexAdjusted,
          endBoldIndex,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    fun replaceWithLineBreak(oldValue: String, source: String): String {
        // Every occurrence is replaced. An empty oldValue would insert the tag between every
        // character.
        return source.replace(oldValue, "<br />")
    }
}
