package com.salesforce.android.chat.ui.i.b

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.salesforce.android.chat.ui.R
import com.salesforce.android.service.common.ui.views.SalesforceTextView

/**
 * Binds a [ImageSourceAdapter.ImageSource] to a given view
 */
internal open class d(view: View) {
    private val view: View = view

    /**
     * Populates the [ImageSourceAdapter.ImageSource] drawable, tints it with the secondary contrast color and sets
     * the label text
     */
    open fun a(source: ImageSourceAdapter.ImageSource) {
        // getDrawable may return null, which leaves the icon empty.
        val image = ContextCompat.getDrawable(b().context, source.image)
        val color: Int = ContextCompat.getColor(b().context, R.color.salesforce_contrast_secondary)
        val label = b().context.getString(source.label)

        b().findViewById<AppCompatImageView>(R.id.chat_image_source_icon).setImageDrawable(image)
        // The tint replaces the drawable's own colors.
        b().findViewById<AppCompatImageView>(R.id.chat_image_source_icon).imageTintList = ColorStateList.valueOf(color)
        b().findViewById<SalesforceTextView>(R.id.chat_image_source_label).text = label
    }

    /**
     * Every lookup above goes through this method, so an override changes which view gets bound.
     */
    open fun b(): View = view

    /**
     * Creates a [d] for a given view
     */
    open class a {
        /**
         * Returns a new binder on every call.
         */
        open fun a(view: View): d {
            return d(view)
        }
    }
}
