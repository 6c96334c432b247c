/*
 * Turns a Delivery into an OrderItemsUiModel and publishes it through the LiveData that
 * OrderItemsProvider exposes. populate builds a title from the item count and pickup state, groups
 * items by bundle key, maps them into rows, records an impression, and posts the model. When
 * clearItems is true, it posts a hidden model instead and skips the rest, including telemetry.
 * Because it uses postValue, populate may be called off the main thread, and observers may see
 * only the latest value.
 */
package com.brarilio.driverapp.ui.onDash.common.orderitems

import androidx.lifecycle.MutableLiveData
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.DeliveryItem
import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.util.ResourceProvider

class OrderItemsViewModel(
    private val telemetry: FulfillmentComponentTelemetry,
    private val dasherExperimentHelper: DasherExperimentHelper,
    private val resourceProvider: ResourceProvider
) : OrderItemsProvider {

    /**
     * Picks the title in three cases: an unknown-count string when there are no items, a pickup
     * plural before a pickup time is recorded, and otherwise a drop-off plural that also names the
     * restaurant. The empty check reads items, not itemCount, so a delivery with no item list but
     * a nonzero count still gets the unknown text. itemCount serves as both the plural selector
     * and a format argument.
     */
    private fun buildItemsDescription(delivery: Delivery): String {
        val itemCount = delivery.itemCount
        return if (delivery.items.isEmpty()) {
            resourceProvider.getString(R.string.pickup_unknown_no_of_items)
        } else if (!delivery.hasActualPickupTime) {
            resourceProvider.getQuantityText(R.plurals.pickup_item_description, itemCount, itemCount)
        } else {
            resourceProvider.getQuantityText(R.plurals.dropoff_item_description, itemCount, delivery.restaurantName, itemCount)
        }
    }

    private val uiModelData: MutableLiveData<OrderItemsUiModel> = MutableLiveData()
    /**
     * This is the same instance as uiModelData, exposed under the provider's property.
     */
    override val orderItemsLiveData: MutableLiveData<OrderItemsUiModel> = uiModelData

    /**
     * Populate the ui with a delivery model. The delivery items are grouped by their bundle key;
     * when there is more than one group the rows are mapped per group.
     */
    fun populate(delivery: Delivery, useFullWidthDivider: Boolean = false, clearItems: Boolean = delivery.isAdShadow()) {
        // clearItems defaults to the ad-shadow check. A cleared model hides the whole section, and
        // no impression is tracked.
        if (clearItems) {
            uiModelData.postValue(OrderItemsUiModel(doShowOrderItemsUi = false))
            return
        }

        val title = buildItemsDescription(delivery)

        // mutableMapOf keeps insertion order, so groups stay in the order in which each key first
        // appears.
        val groups = mutableMapOf<String, MutableList<DeliveryItem>>()

        delivery.items.forEach {
            // Items without a bundle key share one group under the localized other-items label.
            // For example, items keyed A, empty, A, empty give two groups: A first, then the
            // label.
            val groupTitle = if (it.bundleKey.isNotEmpty()) {
                it.bundleKey
            } else {
                resourceProvider.getString(R.string.delivery_details_other_items_label)
            }

            groups.getOrPut(groupTitle) { mutableListOf() }.add(it)
        }

        // Rows are built per group only when there are two or more groups. A single group, such as
        // all items sharing one key or none having a key, and an empty item list are both mapped
        // flat from delivery.items.
        val rowsList = if (groups.keys.size > 1) {
            OrderItemRowMapper.mapItemGroups(groups, resourceProvider, useFullWidthDivider)
        } else {
            OrderItemRowMapper.mapOrderItems(delivery.items, resourceProvider, useFullWidthDivider)
        }

        // The telemetry context follows pickup state: at_store before a pickup time is recorded,
        // drop_off after it.
        val location = if (delivery.hasActualPickupTime) "drop_off" else "at_store"

        telemetry.trackViewImpression(
            type = "item_list",
            context = location,
            deliveryUuid = delivery.id,
            state = mapOf("item_count" to delivery.itemCount)
        )

        // The list starts expanded only when the experiment flag is on, there is at least one row,
        // and the driver is still at the store.
        uiModelData.postValue(
            OrderItemsUiModel(
                title = title,
                orderItemList = rowsList,
                doShowContent = rowsList.isNotEmpty(),
                doExpandItemList = dasherExperimentHelper.getCachedBoolean("android_dx_unified_pickup_at_store_expand_items_list", false) &&
                        rowsList.isNotEmpty() &&
                        !delivery.hasActualPickupTime,
                doUseFullWidthDivider = useFullWidthDivider
            )
        )
    }
}
