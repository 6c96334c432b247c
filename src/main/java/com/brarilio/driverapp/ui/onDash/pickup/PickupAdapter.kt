/*
 * Drives a RecyclerView of PickupListItem rows. Each row's integer viewType chooses its layout and
 * holder, and each holder is bound with item data plus listeners stored through the setter
 * methods. setAdapterItems replaces the list, recounts the selectable delivery-item rows, trims
 * the selection, records the first delivery-details row and then redraws everything. Selection is
 * a set of positions: setItemSelected changes it and onBindViewHolder reads it for checkbox state.
 * The three lateinit listeners must be set before a row that uses them is bound, or binding throws
 * UninitializedPropertyAccessException.
 */
package com.brarilio.driverapp.ui.onDash.pickup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FormatUtils
import com.brarilio.driverapp.bypass.BypassType
import com.brarilio.driverapp.ui.common.ItemViewHolder
import com.brarilio.driverapp.ui.common.TextViewHolder
import com.brarilio.driverapp.ui.onDash.pickup.pizzabag.PizzaBagEquipmentItemHolder
import com.brarilio.driverapp.ui.onDash.pickup.pizzabag.PizzaBagEquipmentState

class PickupAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Called when the whole header row is tapped; the click is wired once in onCreateViewHolder
     * and reads this field at click time, so setting it later still takes effect.
     */
    private var headerClickListener: (() -> Unit)? = null
    /**
     * Passed to every delivery-item holder, which reports position, uuid and a new quantity
     * through it.
     */
    private var deliveryItemClickListener: ((position: Int, uuid: String, newQuantity: Int) -> Unit)? = null
    private var contactClickListener: (() -> Unit)? = null
    private var openGooglePayClickListener: (() -> Unit)? = null
    private var viewFullPickupInstructionsClickListener: (() -> Unit)? = null
    private var deliveryRequestClickListener: (() -> Unit)? = null
    /**
     * Read when a parking-details row (type 8) binds; set it through
     * setShowParkingPromptClickListener first.
     */
    private lateinit var onClickShowParkingPromptListener: () -> Unit
    private var callCxButtonClickListener: (() -> Unit)? = null
    private var textCxButtonClickListener: (() -> Unit)? = null
    /**
     * Read when delivery-request (type 7) and parking-details (type 8) rows bind, so it must be
     * set before either appears.
     */
    private lateinit var onClickCommandoModeSupportClickListener: (BypassType) -> Unit
    /**
     * Read when a pizza bag row (type 9) binds.
     */
    private lateinit var onClickPizzaEquipmentStatusChangeListener: (currentState: PizzaBagEquipmentState) -> Unit

    /**
     * Starts at 0; setDisplayMode changes it, and it is passed as unreadCount to the holders of
     * types 2 and 10.
     */
    private var displayMode = 0
    /**
     * Index of the first row with viewType 2 or 10. It is 0 until setAdapterItems first runs.
     */
    private var firstDetailsPosition = 0

    /**
     * Replaced as a whole by setAdapterItems and never edited in place.
     */
    private var adapterItems: List<PickupListItem> = mutableListOf()
    /**
     * Number of DeliveryItemListItem rows, which areAllItemsSelected compares against.
     */
    private var selectableItemCount: Int = 0
    /**
     * Holds adapter positions, not item identities. setAdapterItems keeps a position only while the
     * new list holds an equal row there.
     */
    private val selectedPositions = HashSet<Int>()

    /**
     * Casts the holder by type id, relying on onCreateViewHolder to have built the matching class.
     * Types 1, 2 and 10 also cast the item directly, so an item whose viewType does not match its
     * class throws ClassCastException. The other types check the item with is first and skip
     * binding when it does not match.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        val item = adapterItems[position]
        when (viewType) {
            // header
            1 -> {
                (viewHolder as PickupStatusViewHolder).bind(
                    iconRes = (item as HeaderListItem).statusIconId,
                    statusText = item.statusText,
                    onContactClick = contactClickListener,
                    onGooglePayClick = openGooglePayClickListener,
                    showRedCardBanner = item.showRedBanner,
                    showGooglePayButton = item.showGooglePayButton
                )
            }
            // delivery details
            2 -> {
                (viewHolder as DeliveryDetailsHolder).bind(
                    delivery = (item as DeliveryDetailListItem).delivery,
                    onCustomerCallClick = callCxButtonClickListener,
                    onCustomerTextClick = textCxButtonClickListener,
                    unreadCount = displayMode
                )
            }
            // delivery details of a multi-bag order
            10 -> {
                (viewHolder as DeliveryDetailsHolder).bind(
                    delivery = (item as DeliveryDetailItem).delivery,
                    showWaitSurveyBanner = item.showWaitSurveyBanner,
                    showWaitSurveyReminder = item.showWaitSurveyReminder,
                    onWaitSurveyBannerClick = item.onWaitSurveyBannerClick,
                    onWaitSurveyReminderDismissClick = item.onWaitSurveyReminderDismissClick,
                    shouldShowAlcoholComplianceExperience = item.shouldShowAlcoholComplianceExperience,
                    onCustomerCallClick = callCxButtonClickListener,
                    onCustomerTextClick = textCxButtonClickListener,
                    unreadCount = displayMode
                )
            }
            // delivery item group header
            3 -> {
                (viewHolder as TextViewHolder).let {
                    val context = it.itemView.context
                    if (item is GroupOrderSectionItem) {
                        // sectionItemCount both picks the plural form and fills in the number;
                        // e.g. 3 picks the plural form with "3", which is then placed together
                        // with sectionName into the group-order string.
                        val quantityText = context.resources.getQuantityString(
                            R.plurals.items_count_generic_format, item.sectionItemCount, item.sectionItemCount
                        )
                        val sectionHeader = context.getString(
                            R.string.delivery_details_list_item_group_order, item.sectionName, quantityText
                        )
                        // The header string goes through FormatUtils.formatHtml before it is set,
                        // and the result is applied as spanned text.
                        it.setSpannedText(FormatUtils.formatHtml(sectionHeader))
                    }
                }

            }
            // delivery item
            5 -> {
                val holder = viewHolder as DeliveryItemViewHolder
                if (item is DeliveryItemListItem) {
                    // The checked state comes from the position set, so it follows the row index,
                    // not the DeliveryItem in that row.
                    holder.bind(
                        deliveryItem = item.deliveryItem,
                        shouldShowCheckBox = item.shouldShowCheckBox,
                        isChecked = isItemSelected(position),
                        onItemClick = deliveryItemClickListener,
                        shouldShowAlcoholComplianceExperience = item.shouldShowAlcoholComplianceExperience
                    )
                }
            }
            // delivery instructions
            6 -> {
                val holder = viewHolder as DeliveryInstructionsViewHolder
                if (item is DeliveryInstructionsItem) {
                    holder.bind(
                        instructionsTitle = item.instructionsTitle,
                        instructionsDescription = item.instructionsDetails,
                        doShowCollapsed = item.doShowCollapsed,
                        onClick = viewFullPickupInstructionsClickListener
                    )
                }
            }
            // delivery request
            7 -> {
                val holder = viewHolder as DeliveryRequestViewHolder
                if (item is DeliveryRequestItem) {
                    holder.bind(
                        titleString = item.title,
                        subtitleString = item.subtitle,
                        isFinished = item.isFinished,
                        isBypassed = item.isBypassed,
                        bypassType = item.bypassType,
                        onStartClick = deliveryRequestClickListener,
                        onBypassClick = onClickCommandoModeSupportClickListener
                    )
                }
            }
            // parking details
            8 -> {
                val holder = viewHolder as ParkingDetailsViewHolder
                if (item is ParkingDetailsItem) {
                    // The whole item is passed, so the holder reads the title, description and all
                    // four visibility flags from it.
                    holder.bind(
                        detailsItem = item,
                        onClickShowParkingPromptListener = onClickShowParkingPromptListener,
                        onClickCommandoModeSupportClickListener = onClickCommandoModeSupportClickListener
                    )
                }
            }
            // pizza bag equipment
            9 -> {
                val holder = viewHolder as PizzaBagEquipmentItemHolder
                if (item is PizzaBagEquipmentItem) {
                    holder.bind(
                        item.pizzaEquipmentState, onClickPizzaEquipmentStatusChangeListener
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return adapterItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // Out-of-range positions, e.g. -1 or the list size, report type 0, which
        // onCreateViewHolder turns into a blank row; an item whose viewType was never set also
        // reports 0.
        return if (position < 0 || position >= adapterItems.size) {
            0
        } else adapterItems[position].viewType
    }

    /**
     * Ids 2 and 10 share one layout and holder class and differ only in the arguments
     * onBindViewHolder passes to bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, typeId: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (typeId) {
            1 -> {
                val view = inflater.inflate(R.layout.list_item_list_header, parent, false)
                val holder = PickupStatusViewHolder(view)
                view.setOnClickListener {
                    headerClickListener?.invoke()
                }
                return holder
            }
            2 -> {
                val view = inflater.inflate(R.layout.view_generic_delivery_details, parent, false)
                return DeliveryDetailsHolder(view)

            }
            10 -> {
                val view = inflater.inflate(R.layout.view_generic_delivery_details, parent, false)
                return DeliveryDetailsHolder(view)

            }
            6 -> {
                val view = inflater.inflate(R.layout.list_delivery_instructions, parent, false)
                val holder = DeliveryInstructionsViewHolder(view)
                // The whole row opens the full instructions through this click, and bind also
                // receives the same listener.
                view.setOnClickListener {
                    viewFullPickupInstructionsClickListener?.invoke()
                }
                return holder
            }
            3 -> {
                val view = inflater.inflate(R.layout.list_group_order_consumer, parent, false)
                return TextViewHolder(view)
            }
            5 -> {
                val view = inflater.inflate(R.layout.view_order_item_checkbox, parent, false)
                return DeliveryItemViewHolder(view)
            }
            7 -> {
                val view = inflater.inflate(R.layout.view_delivery_request_view_holder, parent, false)
                return DeliveryRequestViewHolder(view)
            }
            8 -> {
                val view = inflater.inflate(R.layout.view_order_item_parking_details, parent, false)
                return ParkingDetailsViewHolder(view)
            }
            9 -> {
                val rootView = inflater.inflate(R.layout.view_equipment_type_pizza_bag, parent, false)
                return PizzaBagEquipmentItemHolder(rootView)
            }
            else -> {
                // Any id without its own branch, including 0 and 4, gets a blank row.
                val blank = inflater.inflate(R.layout.list_blank_row, parent, false)
                return ItemViewHolder(blank)
            }
        }
    }

    /**
     * Uses >=, so a list with no delivery-item rows counts as all selected even when nothing is
     * selected.
     */
    fun areAllItemsSelected(): Boolean = selectedPositions.size >= selectableItemCount

    fun isItemSelected(position: Int): Boolean = selectedPositions.contains(position)

    fun isSingleItemSelected(): Boolean = selectedPositions.size == 1

    fun setAdapterItems(adapterItems: List<PickupListItem>) {
        this.selectableItemCount = adapterItems.filterIsInstance<DeliveryItemListItem>().size
        // Must run before the field is replaced, because it compares the new list with the old
        // one. A position survives only if it lies inside the new list and the new row there
        // equals the old row by equals; e.g. with old [A, B], new [B, A] and 0 selected, position
        // 0 is dropped.
        selectedPositions.retainAll { it < adapterItems.size && adapterItems[it] == this.adapterItems.getOrNull(it) }
        // Copied into a new list, so later changes to the caller's list do not reach the adapter.
        this.adapterItems = adapterItems.toMutableList()
        // position of the first delivery details row, -1 if there is none
        firstDetailsPosition = this.adapterItems.indexOfFirst {
            it.viewType == 2
                || it.viewType == 10
        }
        // A full refresh, since the set of rows may change in any way and no diffing is done.
        notifyDataSetChanged()
    }

    fun setCallCxButtonClickListener(onClickCallCxButtonListener: () -> Unit) {
        callCxButtonClickListener = onClickCallCxButtonListener
    }

    fun setCommandoModeSupportClickListener(onClickCommandoModeSupportClickListener: (BypassType) -> Unit) {
        this.onClickCommandoModeSupportClickListener = onClickCommandoModeSupportClickListener
    }

    fun setContactClickListener(onClickContactListener: () -> Unit) {
        contactClickListener = onClickContactListener
    }

    fun setDeliveryItemClickListener(onClickDeliveryItemListener: (position: Int, uuid: String, newQuantity: Int) -> Unit) {
        deliveryItemClickListener = onClickDeliveryItemListener
    }

    fun setDeliveryRequestClickListener(onClickDeliveryRequestListener: () -> Unit) {
        deliveryRequestClickListener = onClickDeliveryRequestListener
    }

    /**
     * Does not check that the position holds a delivery-item row; notifyItemChanged rebinds that
     * row so its checkbox shows the new state.
     */
    fun setItemSelected(position: Int, selected: Boolean) {
        if (selected) {
            selectedPositions.add(position)
        } else {
            selectedPositions.remove(position)
        }
        notifyItemChanged(position)
    }

    fun setOpenGooglePayClickListener(onClickOpenGooglePayListener: () -> Unit) {
        openGooglePayClickListener = onClickOpenGooglePayListener
    }

    fun setShowParkingPromptClickListener(onClickShowParkingPromptListener: () -> Unit) {
        this.onClickShowParkingPromptListener = onClickShowParkingPromptListener
    }

    fun setTextCxButtonClickListener(onClickTextCxButtonListener: () -> Unit) {
        textCxButtonClickListener = onClickTextCxButtonListener
    }

    fun setViewFullPickupInstructionsClickListener(onClickViewFullPickupInstructionsListener: () -> Unit) {
        viewFullPickupInstructionsClickListener = onClickViewFullPickupInstructionsListener
    }

    fun setPizzaBagEquipmentStatusClickListener(
        onClickPizzaBagEquipmentStatusListener: (currentState: PizzaBagEquipmentState) -> Unit
    ) {
        onClickPizzaEquipmentStatusChangeListener = onClickPizzaBagEquipmentStatusListener
    }

    fun setDisplayMode(displayMode: Int) {
        this@PickupAdapter.displayMode = displayMode
        // Only the first details row is rebound, so other type 2 or 10 rows keep the old
        // unreadCount until they are rebound for another reason; with no details row, the position
        // is -1.
        notifyItemChanged(firstDetailsPosition)
    }


}
