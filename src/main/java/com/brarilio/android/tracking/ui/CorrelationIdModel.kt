package com.brarilio.android.tracking.ui

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A server error that carries the request's correlation id: shown in a bottom sheet with the id,
 * so support can find the failed request.
 */
data class CorrelationIdModel(
    val correlationId: String,
    val title: String,
    val message: String
) {

    fun showBottomSheet(context: Context) {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = title; textSize = 20f })
            addView(TextView(context).apply { text = message })
            addView(TextView(context).apply { text = correlationId; setTextIsSelectable(true) })
        }
        BottomSheetDialog(context).apply { setContentView(content) }.show()
    }
}
