/*
 * A custom ConstraintLayout that shows a drop-off address, an optional subpremise and pin message,
 * address photo thumbnails, and additional instructions with a rotating expand button. The init
 * block inflates the layout into this view and wires the lists and animators once. bind then
 * connects a view model: its uiState drives setViewState, and its events open the drop-off images
 * screen. Both instruction adapters receive the same list, and the expanded flag decides whether
 * the horizontal collapsed list or the vertical expanded one is shown.
 */
package com.brarilio.driverapp.ui.onDash.common.views.addressInstructions

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.core.Event
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.RotationAnimator
import com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view.DropoffImagesActivity
import com.brarilio.driverapp.ui.onDash.droppingoff.callbacks.DropoffCallbackHost

/**
 * Thumbnail images are in a horizontal scrollable list view.
 * Additional instructions show as a text and a horizontal list when collapsed, and as a vertical list when expanded.
 * The expand icon is animated with rotation as it expands and collapse.
 */
class AddressInstructionsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Starts collapsed and changes only in showExpanded and showCollapsed. setViewState reads it
     * so that a state update does not reshow the collapsed list while expanded.
     */
    private var expanded: Boolean = false

    /**
     * Holds the most recently started rotation so the next toggle can cancel it mid-animation. It
     * is null until the first toggle.
     */
    private var currentAnimatorSet: AnimatorSet? = null

    private val thumbnailAdapter = AddressImagesAdapter()

    /**
     * Both adapters get identical instructions in setViewState; only list visibility decides which
     * one the user sees.
     */
    private val instructionsExpandedAdapter = AddressInstructionsAdapter(expanded = true)
    private val instructionsCollapsedAdapter = AddressInstructionsAdapter(expanded = false)

    /**
     * These views are assigned once in init from the inflated layout, which lets them be non-null
     * vals.
     */
    private val pinMessageGroup: View
    private val addressLine1: TextView
    private val addressLine2: TextView
    private val addressSubpremiseLine: TextView
    private val directionsButton: View
    private val thumbnailImagesList: RecyclerView
    private val expandButton: View
    private val additionalInfoText: View
    private val instructionsListExpanded: RecyclerView
    private val instructionsListCollapsed: RecyclerView

    /**
     * Animators for rotating the expand button
     */
    private val expandAnimator: Animator
    /**
     * Built once and reused by every toggle; each toggle wraps one of them in a fresh AnimatorSet.
     */
    private val collapseAnimator: Animator

    init {
        // With attachToRoot set to true, the inflated views are added under this layout, and the
        // returned view is this layout itself.
        val view = LayoutInflater.from(context).inflate(R.layout.view_address_instructions, this, true)

        // Replaces any layout params from the constructor, so the view fills its parent's width
        // and wraps its content's height.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        pinMessageGroup = view.findViewById(R.id.pin_message_group)
        addressLine1 = view.findViewById(R.id.address_line_1)
        addressLine2 = view.findViewById(R.id.address_line_2)
        addressSubpremiseLine = view.findViewById(R.id.address_subpremise_line)
        directionsButton = view.findViewById(R.id.directions_button)

        /**
         * list for the thumbnail images
         */
        thumbnailImagesList = view.findViewById(R.id.thumbnail_images_list)
        thumbnailImagesList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        thumbnailImagesList.adapter = thumbnailAdapter

        /**
         * expandables for the address instructions
         */
        expandButton = view.findViewById(R.id.expand_button)
        // The toggle is wired here rather than in bind, so expanding works even before a model is
        // attached.
        expandButton.setOnClickListener { toggleInstructions() }
        additionalInfoText = view.findViewById(R.id.additional_info_text)

        instructionsListExpanded = view.findViewById(R.id.instructions_list_expanded)
        instructionsListCollapsed = view.findViewById(R.id.instructions_list_collapsed)
        instructionsListExpanded.adapter = instructionsExpandedAdapter
        instructionsListExpanded.layoutManager = LinearLayoutManager(context)
        instructionsListCollapsed.adapter = instructionsCollapsedAdapter
        // The collapsed list scrolls horizontally as a preview, while the expanded list uses the
        // default vertical orientation.
        instructionsListCollapsed.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // create the animators to use for rotating the expand icon
        expandAnimator = RotationAnimator.rotateForward(expandButton)
        collapseAnimator = RotationAnimator.rotateBack(expandButton)
    }

    fun bind(viewcallbackHost: DropoffCallbackHost, viewLifecycleOwner: LifecycleOwner, model: AddressInstructionsViewModel) {

        // Each bind call adds new observers tied to viewLifecycleOwner, so they stop when that
        // lifecycle ends. Null states are ignored.
        model.uiState.observe(viewLifecycleOwner, Observer<AddressInstructionsViewState> { state ->
            if (state != null) {
                setViewState(state)
            }
        })
        model.events.observe(viewLifecycleOwner, DropoffImagesObserver(viewcallbackHost))

        // Thumbnail taps and direction button taps are forwarded to the model.
        thumbnailAdapter.setListener(OrderItemClickListener(model))
        directionsButton.setOnClickListener(DirectionsClickListener(model))
    }

    private fun showCollapsed() {
        expanded = false

        // A new set per toggle gives toggleInstructions a reference it can cancel.
        val animatorSet = AnimatorSet()
        animatorSet.play(collapseAnimator)
        animatorSet.start()
        currentAnimatorSet = animatorSet

        // Collapsed mode hides the vertical list and shows the label with the horizontal preview.
        instructionsListExpanded.visibility = View.GONE
        additionalInfoText.visibility = View.VISIBLE
        instructionsListCollapsed.visibility = View.VISIBLE
    }

    private fun showExpanded() {
        expanded = true

        val animatorSet = AnimatorSet()
        animatorSet.play(expandAnimator)
        animatorSet.start()
        currentAnimatorSet = animatorSet

        // Expanded mode shows only the vertical list and hides both the label and the preview.
        instructionsListExpanded.visibility = View.VISIBLE
        additionalInfoText.visibility = View.GONE
        instructionsListCollapsed.visibility = View.GONE
    }

    /**
     * Toggle between the [showCollapsed] and [showExpanded] states.
     */
    private fun toggleInstructions() {
        // Cancelling first stops a half-finished rotation, so two rotations never run on the
        // button at the same time.
        currentAnimatorSet?.cancel()
        if (expanded) {
            showCollapsed()
        } else {
            showExpanded()
        }
    }

    /**
     * Address text is always updated. When addressAdditionalInstructionsUiModel is null, the pin
     * message, thumbnails, expand button and instruction lists keep their previous state.
     */
    private fun setViewState(state: AddressInstructionsViewState) {
        addressLine1.text = state.addressLine1
        addressLine2.text = state.addressLine2
        addressSubpremiseLine.text = state.subpremise
        addressSubpremiseLine.visibility = if (state.doShowSubpremise) View.VISIBLE else View.GONE

        val uiModel = state.addressAdditionalInstructionsUiModel
        uiModel?.let {
            pinMessageGroup.visibility = if (it.doShowPinMessage) View.VISIBLE else View.GONE

            thumbnailImagesList.visibility = if (it.doShowAddressImages) View.VISIBLE else View.GONE
            // Images are pushed to the adapter only when they are shown, so hiding them leaves the
            // adapter's previous list in place.
            if (it.doShowAddressImages) {
                thumbnailAdapter.setImages(it.images)
            }

            expandButton.visibility = if (state.doShowExpandButton) View.VISIBLE else View.GONE
            instructionsCollapsedAdapter.setInstructions(it.instructions)
            instructionsExpandedAdapter.setInstructions(it.instructions)

            // doShowAddressInstructions sets the final visibility of the expand button, the label
            // and the collapsed list.
            if (it.doShowAddressInstructions) {
                expandButton.visibility = View.VISIBLE
                additionalInfoText.visibility = View.VISIBLE
                // Keeps the collapsed preview hidden while the expanded list is open.
                if (!expanded) {
                    instructionsListCollapsed.visibility = View.VISIBLE
                }
            } else {
                expandButton.visibility = View.GONE
                additionalInfoText.visibility = View.GONE
                instructionsListCollapsed.visibility = View.GONE
            }
        }
    }

    /**
     * Forwards a thumbnail tap, with its ImageItemState, to the model.
     */
    private class OrderItemClickListener(private val viewModel: AddressInstructionsViewModel) : AddressImagesAdapter.ImageClickListener {
        override fun onImageClicked(item: ImageItemState) {
            viewModel.onImageClicked(item)
        }
    }

    /**
     * Every tap on the directions button goes to the model's pin-adjust handler; the clicked view
     * is not used.
     */
    private class DirectionsClickListener(private val viewModel: AddressInstructionsViewModel) : View.OnClickListener {
        override fun onClick(view: View?) {
            viewModel.onPinAdjustClicked()
        }
    }

    private class DropoffImagesObserver(private val callbackHost: DropoffCallbackHost) : Observer<Event<DropOffImage>> {
        override fun onChanged(event: Event<DropOffImage>) {
            // DropoffImagesActivity starts only for content that getContentIfNotHandled returns,
            // and nothing happens when the host has no activity.
            event.getContentIfNotHandled()?.let { dropOffImage ->
                callbackHost.hostActivity?.let { activity ->
                    activity.startActivity(
                        DropoffImagesActivity.newIntent(activity, dropOffImage.deliveryId, dropOffImage.imageId)
                    )
                }
            }
        }
    }
}
