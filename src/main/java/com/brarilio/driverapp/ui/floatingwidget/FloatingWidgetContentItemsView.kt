/*
 * Shows a delivery's item list, its item count and one money line that alternates between the
 * subtotal and the offered pay. setDelivery stores the delivery, picks between an empty-state view
 * and a RecyclerView that gets a new adapter, sets the pluralized count, then calls
 * updateSubtotal. Each constructor attaches SubtotalToggleClickListener to the subtotal label.
 * That listener flips showSubtotal and calls updateSubtotal again, which reads the stored
 * delivery, so the money line shows real values only after setDelivery has run.
 */
package com.brarilio.driverapp.ui.floatingwidget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.ui.floatingwidget.list.FloatingWidgetItemListAdapter
import com.brarilio.driverapp.ui.floatingwidget.list.buildListItems

/**
 * The three constructors run the same inflate-and-bind sequence, so any change to view setup has
 * to be made in all three.
 */
class FloatingWidgetContentItemsView : ConstraintLayout {

    private val subtotalContentView: TextView
    private val subtotalLabelView: TextView
    private val itemListView: RecyclerView
    private val emptyStateView: View

    /**
     * Kept so that a toggle click can redraw the money line without the caller passing the
     * delivery again; it is null until the first setDelivery.
     */
    private var currentDelivery: Delivery? = null
    /**
     * True shows the subtotal side and false the offered-pay side; setDelivery does not reset it,
     * so the chosen side carries over to the next delivery.
     */
    internal var showSubtotal: Boolean = true

    constructor(context: Context) : super(context) {
        // The view fills its parent and then inflates its layout into itself, so the findViewById
        // calls below search that inflated content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        inflate(context, R.layout.floating_widget_content_item_list, this)

        subtotalContentView = findViewById<TextView>(R.id.delivery_subtotal_content)
        subtotalLabelView = findViewById<TextView>(R.id.delivery_subtotal_label)
        // The listener holds a reference to this view so it can flip showSubtotal and redraw.
        subtotalLabelView.setOnClickListener(SubtotalToggleClickListener(this))

        itemListView = findViewById<RecyclerView>(R.id.item_list)
        itemListView.setLayoutManager(LinearLayoutManager(context))

        emptyStateView = findViewById(R.id.empty_state)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        inflate(context, R.layout.floating_widget_content_item_list, this)

        subtotalContentView = findViewById<TextView>(R.id.delivery_subtotal_content)
        subtotalLabelView = findViewById<TextView>(R.id.delivery_subtotal_label)
        subtotalLabelView.setOnClickListener(SubtotalToggleClickListener(this))

        itemListView = findViewById<RecyclerView>(R.id.item_list)
        itemListView.setLayoutManager(LinearLayoutManager(context))
        emptyStateView = findViewById(R.id.empty_state)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        inflate(context, R.layout.floating_widget_content_item_list, this)

        subtotalContentView = findViewById<TextView>(R.id.delivery_subtotal_content)
        subtotalLabelView = findViewById<TextView>(R.id.delivery_subtotal_label)
        subtotalLabelView.setOnClickListener(SubtotalToggleClickListener(this))

        itemListView = findViewById<RecyclerView>(R.id.item_list)
        itemListView.setLayoutManager(LinearLayoutManager(context))

        emptyStateView = findViewById(R.id.empty_state)
    }

    fun setDelivery(delivery: Delivery) {
        Logger.warn("FloatingWidgetContentItemsView", "setDelivery(%s)", delivery)

        currentDelivery = delivery
        // A null item list is treated like an empty one, so both lead to the empty-state view.
        val deliveryItems = delivery.items ?: emptyList()

        if (deliveryItems.isEmpty()) {
            emptyStateView.visibility = View.VISIBLE
            itemListView.visibility = View.GONE
        } else {
            emptyStateView.visibility = View.GONE
            itemListView.visibility = View.VISIBLE
            // A new adapter is built and set on every call instead of updating the existing one.
            val adapter = FloatingWidgetItemListAdapter()
            val otherItemsLabel = context.getString(R.string.delivery_details_other_items_label)
            // buildListItems also receives the localized label for other items; how the rows are
            // grouped is decided inside that function.
            adapter.setItems(buildListItems(deliveryItems, otherItemsLabel))
            itemListView.setAdapter(adapter)
        }

        // The count comes from delivery.itemCount, not from deliveryItems.size, so the count text
        // is set even while the empty state is shown.
        val itemCountView = findViewById<TextView>(R.id.delivery_item_count)
        // itemCount both selects the plural form and fills the format argument, so 1 picks the
        // singular form and 3 picks the plural form with "3" inserted.
        itemCountView.setText(resources.getQuantityString(R.plurals.items_count_generic_format, delivery.itemCount, delivery.itemCount))

        updateSubtotal()
    }

    // Shows either the subtotal or the DoorDash pay, depending on the toggle state.
    internal fun updateSubtotal() {
        // Before any delivery is set, currentDelivery is null and the safe call yields null, so
        // the subtotal side shows the not-available label with the value hidden.
        if (showSubtotal) {
            if (currentDelivery?.dasherConfirmedTime == null) {
                subtotalLabelView.setText(resources.getString(R.string.floating_widget_delivery_subtotal_not_available))
                subtotalContentView.setText("")
                subtotalContentView.setVisibility(View.GONE)
            } else {
                // This branch runs only when a confirmed time exists, which means currentDelivery
                // is non-null and the let block always executes.
                currentDelivery?.let {
                    subtotalLabelView.setText(resources.getString(R.string.floating_widget_delivery_subtotal))
                    subtotalContentView.setText(it.subtotalMonetaryFields.getDisplayString())
                    subtotalContentView.setVisibility(View.VISIBLE)
                }
            }
        } else {
            // With no delivery, the pay side leaves the label and value as they were.
            currentDelivery?.let { delivery ->
                subtotalLabelView.setText(resources.getString(R.string.floating_widget_delivery_doordash_pay))
                subtotalContentView.setText(delivery.dasherOfferedPayMonetaryFields.getDisplayString())
                subtotalContentView.setVisibility(View.VISIBLE)
            }
        }
    }
}
