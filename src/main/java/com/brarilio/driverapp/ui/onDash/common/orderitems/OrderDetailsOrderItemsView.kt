/*
 * Shows a titled order item list that is always open. The constructor inflates the layout into
 * this view and gives the RecyclerView a new OrderItemsAdapter. observeModel then subscribes to
 * the provider's LiveData, and each OrderItemsUiModel it emits replaces the title and the whole
 * row list. Unlike OrderItemsView, this view has no expand control and does not use the model's
 * show or expand flags.
 */
package com.brarilio.driverapp.ui.onDash.common.orderitems

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R

class OrderDetailsOrderItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val itemListView: RecyclerView

    private val itemsAdapter: OrderItemsAdapter

    init {
        // Passing true attaches the layout's children to this ConstraintLayout, so the returned
        // view is this view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.view_order_details_order_items, this, true)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        titleView = view.findViewById(R.id.items_title)
        itemListView = view.findViewById(R.id.item_list_view)

        itemsAdapter = OrderItemsAdapter()
        itemListView.adapter = itemsAdapter
    }

    fun observeModel(lifeCycleOwner: LifecycleOwner, model: OrderItemsProvider) {
        model.orderItemsLiveData.observe(lifeCycleOwner, Observer { viewState: OrderItemsUiModel ->
            setViewState(viewState)
        })
    }

    private fun setViewState(viewState: OrderItemsUiModel) {
        titleView.text = viewState.title

        // doUseFullWidthDivider becomes the adapter's fullWidth mode, which changes only dividers
        // and start margins.
        itemsAdapter.setItems(viewState.orderItemList, viewState.doUseFullWidthDivider)
    }
}
