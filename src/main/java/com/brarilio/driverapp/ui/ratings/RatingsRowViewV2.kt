/*
 * Custom row view that inflates its layout once, caches four text views and fills them from a
 * RatingRowData. setData writes the texts, shows or hides the new badge, then tints the value and
 * description text and the value's compound drawables with a color chosen from rating level and
 * type. Tinting happens only in setData, so setEndDrawable must come first for its drawable to be
 * tinted.
 */
package com.brarilio.driverapp.ui.ratings

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.brarilio.driverapp.R

class RatingsRowViewV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private val ratingValue: AppCompatTextView
    private val ratingTitle: AppCompatTextView
    private val ratingDescription: AppCompatTextView
    private val ftuNew: AppCompatTextView

    init {
        // With this view as root, inflate attaches the children here and returns this view, so the
        // lookups below search this row.
        val view = LayoutInflater.from(context).inflate(R.layout.rating_row_v1, this)
        ratingValue = view.findViewById(R.id.rating_count)
        ratingTitle = view.findViewById(R.id.rating_title)
        ratingDescription = view.findViewById(R.id.rating_description)
        ftuNew = view.findViewById(R.id.ftu_new)
    }

    private fun setUIColor(data: RatingRowData) {
        val colorRes = data.ratingLevel.ratingColorRes(data.ratingType)
        val color = ContextCompat.getColor(context, colorRes)

        ratingValue.setTextColor(color)
        ratingDescription.setTextColor(color)

        // Each non-null drawable slot gets an SRC_IN filter, which paints it fully in the rating
        // color while keeping its alpha shape.
        for (drawable in ratingValue.compoundDrawables.filterNotNull()) {
            drawable.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN)
        }
    }

    fun setData(data: RatingRowData) {
        this.ratingValue.text = data.ratingValue
        this.ratingTitle.text = data.title
        this.ratingDescription.text = data.description
        // GONE removes the badge from layout entirely, so it takes no space when hidden.
        ftuNew.visibility = if (data.showNew) View.VISIBLE else View.GONE
        setUIColor(data)
    }

    fun setEndDrawable(drawable: Drawable?) {
        // Passing null for start, top and bottom clears any drawables already in those slots.
        ratingValue.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }
}
