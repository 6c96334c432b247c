/*
 * Shows a titled, collapsible order item list with an expand button, an icon and a divider. The
 * constructor inflates the layout into this view and attaches an OrderItemsAdapter. It also links
 * the button to the ExpandableView's toggle and gives the ExpandableView expand and collapse
 * animators. observeModel passes each emitted OrderItemsUiModel to setViewState. setViewState
 * either hides the whole view, or fills the list and picks a fixed full-width mode or the normal
 * expandable mode.
 */
package com.brarilio.driverapp.ui.onDash.common.orderitems

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.dls.controls.expandableView.ExpandableView
import com.brarilio.android.dls.view.ExpandAnimatorFactory
import com.brarilio.driverapp.R

class OrderItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val expandableView: ExpandableView
    private val itemListView: RecyclerView
    private val iconView: View
    private val dividerView: View

    private val itemsAdapter: OrderItemsAdapter

    private val expandButton: View

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_order_items, this, true)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        titleView = view.findViewById(R.id.items_title)
        expandableView = view.findViewById(R.id.items_content)
        itemListView = view.findViewById(R.id.item_list_expanded)
        iconView = view.findViewById(R.id.ic_items)
        dividerView = view.findViewById(R.id.divider)

        itemsAdapter = OrderItemsAdapter()
        itemListView.adapter = itemsAdapter

        expandButton = view.findViewById(R.id.expand_button)
        expandButton.setOnClickListener { expandableView.toggle() }

        val expandAnimation = ExpandAnimatorFactory.createExpandAnimator(expandButton)
        val collapseAnimation = ExpandAnimatorFactory.createCollapseAnimator(expandButton)
        expandableView.addExpandAnimators(listOf(expandAnimation))
        expandableView.addCollapseAnimators(listOf(collapseAnimation))
    }

    fun observeModel(lifeCycleOwner: LifecycleOwner, model: OrderItemsProvider) {
        model.orderItemsLiveData.observe(lifeCycleOwner, Observer { viewState: OrderItemsUiModel ->
            setViewState(viewState)
        })
    }

    private fun setViewState(viewState: OrderItemsUiModel) {
        // While hidden, the title, list and expand state keep their old values, so the next
        // visible state must set them all again.
        if (!viewState.doShowOrderItemsUi) {
            visibility = View.GONE
            return
        }
        // Show the UI
        visibility = View.VISIBLE

        titleView.text = viewState.title

        itemsAdapter.setItems(viewState.orderItemList, viewState.doUseFullWidthDivider)

        // Full-width mode opens the list at once, with no animation, and removes the expand
        // button, divider and icon, so the user cannot collapse it.
        if (viewState.doUseFullWidthDivider) {
            expandableView.expandInstantly()
            expandButton.visibility = View.GONE
            dividerView.visibility = View.GONE
            iconView.visibility = View.GONE
        } else {
            // doShowContent only controls whether the button appears. The list's open state comes
            // from doExpandItemList alone, so the list can be expanded while the button is hidden.
            expandButton.visibility = if (viewState.doShowContent) View.VISIBLE else View.GONE

            if (viewState.doExpandItemList) {
                expandableView.expand()
            } else {
                expandableView.collapse()
            }

            dividerView.visibility = View.VISIBLE
            iconView.visibility = View.VISIBLE
        }
    }

}
