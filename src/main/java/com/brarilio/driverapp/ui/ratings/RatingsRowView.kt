/*
 * A reusable rating row that shows a value, a title and a description, plus a "new" marker that
 * can be hidden. setData fills the texts and then colours the value, the description and any
 * compound drawables on the value with one resolved color. Only drawables already attached when
 * setData runs get tinted, so the order of setEndDrawable and setData matters.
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

class RatingsRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val ratingValue: AppCompatTextView
    private val ratingTitle: AppCompatTextView
    private val ratingDescription: AppCompatTextView
    private val ftuNewView: AppCompatTextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.rating_row, this)
        ratingValue = view.findViewById(R.id.rating_count)
        ratingTitle = view.findViewById(R.id.rating_title)
        ratingDescription = view.findViewById(R.id.rating_description)
        ftuNewView = view.findViewById(R.id.ftu_new)
    }

    /**
     * The subtitle field goes into the title view, and isHighlighted decides whether the marker
     * shows.
     */
    fun setData(data: RatingRowData) {
        ratingValue.text = data.ratingValue
        ratingTitle.text = data.subtitle
        ratingDescription.text = data.description

        // GONE, rather than INVISIBLE, lets the constraint layout reclaim the marker's space when
        // the row is not highlighted.
        ftuNewView.visibility = if (data.isHighlighted) View.VISIBLE else View.GONE
        setUIColor(data)
    }

    /**
     * This replaces every compound drawable on the value with one end drawable and does not tint
     * it. Call it before setData if it should take the rating color.
     */
    fun setEndDrawable(drawable: Drawable?) {
        ratingValue.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    private fun setUIColor(data: RatingRowData) {
        // The color resource depends on both the rating level key and whether the row is positive,
        // so the text and the icons share one color per row.
        val colorRes = resolveRatingColor(
            data.ratingLevelKey, data.isPositive
        )
        val ratingColor = ContextCompat.getColor(context, colorRes)
        ratingValue.setTextColor(ratingColor)
        ratingDescription.setTextColor(ratingColor)
        val drawables = ratingValue.compoundDrawables
        // compoundDrawables holds four slots and empty slots are null, so only the drawables
        // actually present get a filter.
        for (drawable in drawables.filterNotNull()) {
            // SRC_IN keeps the drawable's own alpha shape but replaces its colors with the rating
            // color, so the icon matches the text.
            drawable.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(
                    context,
                    colorRes
                ),
                PorterDuff.Mode.SRC_IN
            )
        }
    }
}
