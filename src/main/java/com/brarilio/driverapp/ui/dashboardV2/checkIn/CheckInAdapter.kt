/*
 * Builds and shows the rows of the check-in screen. One form is a delivery summary with an
 * optional on-time bonus alert; the other is a header followed by one checkbox per string resource
 * id, with three kinds of header. Each show method builds a new list and passes it to updateItems,
 * which copies it into the private items list and then into the FlexibleAdapter data set. Every
 * checkbox callback scans that private list, so the listener from the latest show call learns
 * whether all checkboxes now shown are checked. The vehicle-edit and onboard header callbacks
 * always report true.
 */
package com.brarilio.driverapp.ui.dashboardV2.checkIn

import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.delivery.GlobalVariableManager
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.util.ResourceProvider
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * Starts with a null item list, so no rows appear until one of the show methods is called.
 */
class CheckInAdapter(
    private val resourceProvider: ResourceProvider,
    private val globalVariableManager: GlobalVariableManager
) : FlexibleAdapter<IFlexible<out RecyclerView.ViewHolder>>(null) {

    /**
     * Copy of the rows last shown. notifyAllChecked reads this list, not the adapter's data set,
     * so it must be refreshed on every show call.
     */
    private var items: MutableList<IFlexible<out RecyclerView.ViewHolder>> = ArrayList()

    fun showDeliveryChecklist (delivery: Delivery, isLongDistanceOptInDelivery: Boolean) = updateItems(
        buildDeliveryCheckInItems(delivery, isLongDistanceOptInDelivery)
    )

    fun showChecklist (checkInListItems: List<Int>, onCheckListChangeListener: (Boolean) -> Unit) = updateItems(
        buildCheckInItems(checkInListItems, onCheckListChangeListener)
    )

    fun showVehicleChecklist (checkInListItems: List<Int>, onCheckListChangeListener: (Boolean) -> Unit, vehicleInfo:String, onEditVehicleListener: (Boolean) -> Unit) = updateItems(
        buildVehicleCheckInItems(checkInListItems, onCheckListChangeListener, vehicleInfo, onEditVehicleListener)
    )

    fun showOnboardChecklist(checkInListItems: List<Int>, onCheckListChangeListener: (Boolean) -> Unit, onboardVehicleListener: (Boolean) -> Unit) = updateItems(
        buildOnboardCheckInItems(checkInListItems, onCheckListChangeListener, onboardVehicleListener)
    )

    private fun buildDeliveryCheckInItems (
            delivery: Delivery,
            isLongDistanceOptInDelivery: Boolean
    ) : List<IFlexible<out RecyclerView.ViewHolder>>  {
        val header = resourceProvider.getString(R.string.check_in_with_delivery)

        return ArrayList<IFlexible<out RecyclerView.ViewHolder>>().apply {
            add(HeaderItem(header))
            add(DeliveryItem(delivery, showCarat = false))

            // The alert is added only for a positive bonus. A unitAmount of 0 leaves just the
            // header and delivery rows, while any amount above 0 adds a third, alert row.
            if (delivery.dasherConfirmAtConsumerOnTimeBonusMonetaryFields.unitAmount > 0) {
                val moneyString = delivery.dasherConfirmAtConsumerOnTimeBonusMonetaryFields.getDisplayString()
                // Long-distance opt-in deliveries use the fallback delta and all others use the
                // standard one. The minutes fill the message format after the money string.
                val dropOffWindowMinutes = if (isLongDistanceOptInDelivery) {
                    globalVariableManager.getDropoffWindowStartDeltaMinutesFallback()
                } else {
                    globalVariableManager.getDropoffWindowStartDeltaMinutes()
                }
                val title = resourceProvider.getString(R.string.check_in_on_time_bonus_title)
                val message = resourceProvider.getFormattedString(R.string.check_in_on_time_bonus_message_format,
                    moneyString,
                    dropOffWindowMinutes
                )
                add(AlertMessageItem(title, message))
            }
        }
    }

    private fun buildCheckInItems (checkInListItems: List<Int>, onCheckListChangeListener: (Boolean) -> Unit) : List<IFlexible<out RecyclerView.ViewHolder>>  {
        val message = resourceProvider.getString(R.string.check_in_description)

        return ArrayList<IFlexible<out RecyclerView.ViewHolder>>().apply {
            add(HeaderItem(message))
            // Each checkbox starts unchecked, and its callback checks the whole list again. With
            // three items, the listener gets false until the third one is ticked.
            checkInListItems.forEach { textResId -> add(CheckboxItem(resourceProvider.getString(textResId), false
            ) { notifyAllChecked(onCheckListChangeListener) }) }
        }
    }

    private fun buildVehicleCheckInItems (checkInListItems: List<Int>, onCheckListChangeListener: (Boolean) -> Unit, vehicleInfo: String, onEditVehicleListener: (Boolean) -> Unit) : List<IFlexible<out RecyclerView.ViewHolder>>  {
        val message = HeaderItemWithVehicleDetails(vehicleInfo) { notifyVehicleEditRequested(onEditVehicleListener) }

        return ArrayList<IFlexible<out RecyclerView.ViewHolder>>().apply {
            add(message)
            checkInListItems.forEach { textResId -> add(CheckboxItem(resourceProvider.getString(textResId), false
            ) { notifyAllChecked(onCheckListChangeListener) }) }
        }
    }

    private fun buildOnboardCheckInItems (checkInListItems: List<Int>, onCheckListChangeListener: (Boolean) -> Unit, onboardVehicleListener: (Boolean) -> Unit) : List<IFlexible<out RecyclerView.ViewHolder>>  {
        val message = HeaderItemWithoutVehicleDetails { notifyOnboardVehicleRequested(onboardVehicleListener) }

        return ArrayList<IFlexible<out RecyclerView.ViewHolder>>().apply {
            add(message)
            checkInListItems.forEach { textResId -> add(CheckboxItem(resourceProvider.getString(textResId), false
            ) { notifyAllChecked(onCheckListChangeListener) }) }
        }
    }

    private fun notifyAllChecked (checkListListener: (Boolean) -> Unit) {
        // Only CheckboxItem rows count. A list with no checkboxes gives an empty filter and so
        // reports true.
        val unchecked = items.filterIsInstance(CheckboxItem::class.java).filter { !it.isChecked }

        (unchecked.isEmpty()).let(checkListListener)
    }

    private fun notifyVehicleEditRequested (editVehicleListener: (Boolean) -> Unit){
            (true).let(editVehicleListener)
    }

    private fun notifyOnboardVehicleRequested (onboardVehicleListener: (Boolean) -> Unit){
        (true).let(onboardVehicleListener)
    }

    /**
     * The owned list is replaced first, then the same items are passed to updateDataSet.
     */
    private fun updateItems(items: List<IFlexible<out RecyclerView.ViewHolder>>) {
        // The copy is updated first, so a checkbox callback that fires after the update reads the
        // new rows and not the previous checklist.
        replaceItems(items)
        updateDataSet(items)
    }

    private fun replaceItems(items: List<IFlexible<out RecyclerView.ViewHolder>>) {
        // The clear is skipped when the list is already empty. Either way, the list ends up
        // holding exactly the new items.
        if (this.items.isNotEmpty()) {
            this.items.clear()
        }
        this.items.addAll(items)
    }
}
