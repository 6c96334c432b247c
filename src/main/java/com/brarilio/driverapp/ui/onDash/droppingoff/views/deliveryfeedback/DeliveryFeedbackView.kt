/*
 * Shows delivery feedback: a rating title, an optional category title and description, positive
 * and negative images, a list of category items, and a progress bar. Nothing is interactive until
 * observeModel is called. That call routes image taps to the model and renders every non-null
 * state. It also shows a toast or toggles the progress bar when a one-time event yields a value.
 * The chosen positions and the comment text are not pushed anywhere; callers read them from the
 * list adapter through the two properties at the end.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.deliveryfeedback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.ui.onDash.postDelivery.FeedbackAdapter

class DeliveryFeedbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val feedbackTitle: View
    private val categoryTitle: TextView
    private val categoryDescription: View
    private val feedbackList: RecyclerView
    private val feedbackListAdapter: FeedbackAdapter
    private val positiveImage: ImageView
    private val negativeImage: ImageView
    private val progressBar: View

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_delivery_feedback, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        feedbackTitle = view.findViewById(R.id.feedback_title)
        categoryTitle = view.findViewById(R.id.feedback_category_title)
        categoryDescription = view.findViewById(R.id.feedback_category_description)
        feedbackList = view.findViewById(R.id.feedback_list)
        // The list needs a layout manager before it can place any items; this one stacks them
        // vertically.
        feedbackList.layoutManager = LinearLayoutManager(context)
        feedbackListAdapter = FeedbackAdapter()
        feedbackList.adapter = feedbackListAdapter
        positiveImage = view.findViewById(R.id.positive_feedback_image)
        negativeImage = view.findViewById(R.id.negative_feedback_image)
        progressBar = view.findViewById(R.id.feedback_progress_bar)
    }

    private fun setViewState(viewState: DeliveryFeedbackViewState) {
        feedbackTitle.visibility = if (viewState.doShowRatingTitle) View.VISIBLE else View.GONE
        if (viewState.doShowCategoryTitleAndDescription) {
            categoryTitle.visibility = View.VISIBLE
            categoryDescription.visibility = View.VISIBLE
            // The text is updated only when the category is shown. Hiding it leaves the old text
            // in place.
            categoryTitle.text = viewState.categoryTitle
        } else {
            categoryTitle.visibility = View.GONE
            categoryDescription.visibility = View.GONE
        }

        // Both images are set on every state, so the model alone decides which one looks selected.
        positiveImage.setImageResource(viewState.positiveImageResId)
        negativeImage.setImageResource(viewState.negativeImageResId)

        // Each state hands the full item list to the adapter.
        feedbackListAdapter.setItems(viewState.categoryItems)
    }

    fun observeModel(viewLifecycleOwner: LifecycleOwner, model: DeliveryFeedbackViewModel) {
        // Calling observeModel again replaces these listeners but adds another set of observers.
        positiveImage.setOnClickListener { model.onPositiveClicked() }
        negativeImage.setOnClickListener { model.onNegativeClicked() }

        model.viewState.observe(viewLifecycleOwner, Observer<DeliveryFeedbackViewState> { viewState ->
            viewState?.let { setViewState(it) }
        })

        model.toastMessage.observe(viewLifecycleOwner, Observer<OneTimeEvent<String>> { event ->
            event.getContentIfNotHandled()?.let { message ->
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        })
        model.progressVisibility.observe(viewLifecycleOwner, Observer<OneTimeEvent<Boolean>> { event ->
            event.getContentIfNotHandled()?.let { visible ->
                progressBar.visibility = if (visible) View.VISIBLE else View.GONE
            }
        })
    }

    /**
     * Read from the adapter at call time, so the value reflects the list as it is at that moment.
     */
    val feedbackChosenItems: Set<Int>
        get() = feedbackListAdapter.selectedPositions

    val feedbackComments: String
        get() = feedbackListAdapter.commentText
}
