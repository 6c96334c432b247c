/*
 * Runs after a quote's text view is laid out and, when its last line was cut short with an
 * ellipsis, rewrites the text with a separator_quote string appended.
 */
package com.brarilio.driverapp.ui.ratings

import android.content.Context
import com.brarilio.driverapp.R

class QuoteEllipsisRunnable(
    private val holder: CustomerQuotesAdapter2.QuoteViewHolder?,
    private val context: Context?
) : Runnable {

    override fun run() {
        val layout = holder?.complimentText?.layout

        if (layout != null && context != null) {
            val lines = layout.lineCount
            // Only the last line is checked; earlier lines are never ellipsized in a layout that
            // truncates at its end.
            if (layout.getEllipsisCount(lines - 1) > 0) {
                val text = layout.text.toString() + context.getString(R.string.separator_quote)
                holder?.complimentText?.text = text
            }
        }
    }
}
