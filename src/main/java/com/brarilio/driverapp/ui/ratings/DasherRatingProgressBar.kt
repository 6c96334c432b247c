/*
 * A compound view that inflates its own layout and fills a rating label, a rating-count label and
 * a progress bar from XML attributes once, at construction. After that, setProgress and
 * setRatingCount can update the bar and the count. The rating label has no setter, so it keeps the
 * value it got at inflation.
 */
package com.brarilio.driverapp.ui.ratings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarilio.driverapp.R

/**
 * View class used to display the rating progress bar.
 */
class DasherRatingProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * lateinit is enough here because initViews, called from init, assigns all three fields before
     * any public method can run.
     */
    private lateinit var progressBar: ProgressBar
    private lateinit var ratingView: AppCompatTextView
    private lateinit var ratingCountView: AppCompatTextView

    init {
        // Passing this as the root attaches the inflated layout to this ConstraintLayout, so the
        // lookups below search the view's own children.
        val view = LayoutInflater.from(context).inflate(R.layout.dasher_rating_progress_bar, this)
        initViews(view, attrs)
    }

    private fun initViews(view: View, attrs: AttributeSet?) {
        val styledAttrs =
            context.theme.obtainStyledAttributes(attrs, R.styleable.DasherRatingProgressBar, 0, 0)

        // attribute indices within R.styleable.DasherRatingProgressBar
        val rating = styledAttrs.getInt(2, 0)
        val ratingCount =
            styledAttrs.getInt(1, 0)
        val progress =
            styledAttrs.getInt(0, 0)

        ratingView = view.findViewById(R.id.rating)
        ratingCountView = view.findViewById(R.id.rating_count)
        progressBar = view.findViewById(R.id.progress_bar)

        ratingView.text = rating.toString()
        ratingCountView.text = ratingCount.toString()
        progressBar.progress = progress

        // The typed array is recycled only after all three values have been read, because values
        // cannot be read from it once it is recycled.
        styledAttrs.recycle()
    }

    fun setProgress(progress: Int) {
        progressBar.progress = progress
    }

    /**
     * This takes a preformatted String, unlike the integer count read from XML, so the caller
     * controls its formatting.
     */
    fun setRatingCount(count: String) {
        ratingCountView.text = count
    }
}
