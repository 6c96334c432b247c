/*
 * Records health and analytics telemetry for the shop-and-deliver flow through two signal groups
 * and a fixed set of named signals. Each signal is a private property that is built, tied to one
 * group and registered while the instance is constructed. Callers reach the signals only through
 * the public methods. Each method builds an attribute map, mostly keyed by "delivery_uuid" and
 * "item_id", and hands it to logEvent, or to logError with a throwable. Several methods share one
 * signal and tell their records apart by a constant attribute such as "event_type", "reason",
 * "action_state" or "image_location", and a few methods write to two or three signals from one
 * call.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.ErrorSignal
import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register
import com.brarilio.driverapp.core.models.enums.FulfillmentUnitType
import com.brarilio.driverapp.core.models.enums.ThresholdStatus

/**
 * Passes its own name to TelemetryGroup. Since every signal below is private, a new signal needs
 * both a property here and a public method that logs to it.
 */
class ShopDeliveryTelemetry : TelemetryGroup("ShopDeliveryTelemetry") {

    /**
     * Declared before any signal because the signal initializers below read this property, and
     * Kotlin runs property initializers top to bottom. Every ErrorSignal in this class is attached
     * to this group and no other.
     */
    private val healthGroup =
        SignalGroup<ErrorSignal>(
            "shop-deliver-health",
            "Health events for shop & deliver."
        )

    /**
     * Declared ahead of the EventSignal properties for the same ordering reason as healthGroup.
     * Every EventSignal in this class is attached only to this group.
     */
    private val analyticsGroup =
        SignalGroup<EventSignal>(
            "shop-deliver-analytics",
            "Analytic data for shop & deliver."
        )

    /**
     * Each signal is built and then registered inside its own initializer through also, so
     * registration runs once per constructed instance, in declaration order. The first string is
     * the signal name, and each name in this class is distinct.
     */
    private val refreshItemListResult =
        ErrorSignal(
            "m_refresh_item_list_result",
            "Indicates success/failure of refresh item list",
            setOf(healthGroup)
        ).also { it.register() }

    /**
     * Written by logCheckoutPickItemsError and logCheckoutPickItemsFailure, and each of those also
     * writes a shopCheckoutClick record in the same call.
     */
    private val checkoutPickItemsResult =
        ErrorSignal(
            "m_checkout_pick_items_result",
            "Indicates success/failure of refresh item list",
            setOf(healthGroup)
        ).also { it.register() }

    /**
     * Shared by two methods. logPickItemQuantityError sends only item_id with the throwable, and
     * logSubmitItemQuantityDetails sends the requested and picked quantities as Doubles.
     */
    private val submitItemQuantityResult =
        ErrorSignal(
            "m_submit_item_quantity_result",
            "Indicates success/failure of pick item quantity.",
            setOf(healthGroup)
        ).also { it.register() }

    /**
     * Has an error path in logItemUnavailableError and an event path inside trackItemUnavailable.
     * Both send item_id only, with no delivery id.
     */
    private val itemUnavailableResult =
        ErrorSignal(
            "m_item_unavailable_result",
            "Indicates success/failure of marking an item as unavailable.",
            setOf(healthGroup)
        ).also { it.register() }

    /**
     * Paired writers logFetchShopInstructionsError and logFetchShopInstructionsSuccess both attach
     * only delivery_uuid.
     */
    private val fetchShopInstructionsResult =
        ErrorSignal(
            "m_fetch_shop_instructions_result",
            "Indicates success/failure of fetching shop instructions from service.",
            setOf(healthGroup)
        ).also { it.register() }

    private val prefetchItemPickListResult =
        ErrorSignal(
            "m_prefetch_item_pick_list_result",
            "Indicates success / failure of prefetching item pick list.",
            setOf(healthGroup)
        ).also { it.register() }

    /**
     * Only logBarcodeScanFailure writes here, and that method also adds a reason "unknown" entry
     * to substitutionScanResult.
     */
    private val barcodeScanFailure =
        ErrorSignal(
            "m_barcode_scan_failure",
            "Failure while trying to scan a barcode",
            setOf(healthGroup)
        ).also { it.register() }

    /**
     * Shared by eight methods, one loaded event and one error method for each image_location
     * value: contact_cx, item_details, pick_list and preapproved_subs. A new image location needs
     * a new pair that uses a distinct value.
     */
    private val shopDeliverImageLoadResult =
        ErrorSignal(
            "m_shop_deliver_image_load_result",
            "Indicates success / failure of loading an image for shop & deliver.",
            setOf(healthGroup)
        ).also { it.register() }

    private val saveItemWeightHealth =
        ErrorSignal(
            "m_save_item_weight_health",
            "Indicates a failure to save item weights into the database.",
            setOf(healthGroup)
        ).also { it.register() }

    /**
     * Only logItemDetailsMissing writes here, and it passes a null throwable.
     */
    private val itemDetailsMissing =
        ErrorSignal(
            "m_item_details_missing",
            "item details were missing when they should have been already loaded by the view model.",
            setOf(healthGroup)
        ).also { it.register() }

    /**
     * Used both for an error that carries no attributes (logJitFundingPushError) and for an event
     * that carries delivery_uuid (logJitFundingPushReceived).
     */
    private val jitFundingPushReceived =
        ErrorSignal(
            "m_jit_funding_push_received",
            "Red card not funded push received.",
            setOf(healthGroup)
        ).also { it.register() }

    private val shopStart =
        EventSignal(
            "m_shop_start",
            "Fired when user clicks on the start shop button.",
            setOf(analyticsGroup)
        ).also { it.register() }

    private val shopRedCardUnassign =
        EventSignal(
            "m_shop_redcard_unassign",
            "Fired when user clicks on the unassign button.",
            setOf(analyticsGroup)
        ).also { it.register() }

    private val shopItemLoad =
        EventSignal(
            "m_shop_item_load",
            "Indicates that details for an item was loaded.",
            setOf(analyticsGroup)
        ).also { it.register() }

    /**
     * Shared by three methods, told apart by event_type: "add", "different_quantity" and
     * "unavailable".
     */
    private val shopItemPickAction =
        EventSignal(
            "m_shop_item_pick_action",
            "Event triggered when user takes an action on an item.",
            setOf(analyticsGroup)
        ).also { it.register() }

    private val itemUnavailableClick =
        EventSignal(
            "m_item_unavailable_click",
            "Event triggered when user clicks that an item is unavailable from the details page.",
            setOf(analyticsGroup)
        ).also { it.register() }

    /**
     * Written by three methods, each with a different constant action_state.
     */
    private val shopCheckoutClick =
        EventSignal(
            "m_shop_checkout_click",
            "Fired when user clicks on the proceed to checkout button.",
            setOf(analyticsGroup)
        ).also { it.register() }

    /**
     * Shared by trackBarcodeScanEvent, trackBarcodeScanConfirm and trackBarcodeScanAgain, whose
     * event_type values are "scan", "confirm" and "scan_again".
     */
    private val shopBarcodeScanEvent =
        EventSignal(
            "m_shop_barcode_scan_event",
            "Event triggered when user scan's barcode.",
            setOf(analyticsGroup)
        ).also { it.register() }

    private val markAllItemsOutOfStock =
        EventSignal(
            "m_mark_all_items_out_of_stock",
            "Fired when the user confirms all items as out of stock and proceeds to check out.",
            setOf(analyticsGroup)
        ).also { it.register() }

    private val itemShoppingListClick =
        EventSignal(
            "m_item_shopping_list_click",
            "Clicked into any item contained in the shopping list",
            setOf(analyticsGroup)
        ).also { it.register() }

    private val noSubstitutionAvailableClick =
        EventSignal(
            "m_no_substitution_available_click",
            "None of the substitutions are available",
            setOf(analyticsGroup)
        ).also { it.register() }

    private val itemSubstitutionClick =
        EventSignal(
            "m_item_substitution_click",
            "Dx clicked on a pre-approved substitution",
            setOf(analyticsGroup)
        ).also { it.register() }

    private val substitutionCallCxClick =
        EventSignal(
            "m_substitution_call_cx_click",
            "Dx clicked to call the customer about a potential substitution",
            setOf(analyticsGroup)
        ).also { it.register() }

    private val substitutionTextCxClick =
        EventSignal(
            "m_substitution_text_cx_click",
            "Dx clicked to text the customer about a potential substitution",
            setOf(analyticsGroup)
        ).also { it.register() }

    private val substitutionContinueShoppingClick =
        EventSignal(
            "m_substitution_continue_shopping_click",
            "Dx clicked continue shopping from the contact cx about a sub flow.",
            setOf(analyticsGroup)
        ).also { it.register() }

    private val substitutionPendingConfirmationClick =
        EventSignal(
            "m_substitution_pending_confirmation_click",
            "Dx clicked the original item that's pending a substitution from the contact cx about a sub flow.",
            setOf(analyticsGroup)
        ).also { it.register() }

    /**
     * Shared by six methods, each sending a constant event_type that names the refund scenario,
     * together with item_id and delivery_uuid.
     */
    private val itemRefundAction =
        EventSignal(
            "m_item_refund_action",
            "The scenario that the Dx went through to refund an item.",
            setOf(analyticsGroup)
        ).also { it.register() }

    private val substitutionConfirmItemUnavailableClick =
        EventSignal(
            "m_substitution_confirm_item_unavailable_click",
            "The dasher clicked to confirm the items that were marked as pending are out of stock.",
            setOf(analyticsGroup)
        ).also { it.register() }

    /**
     * Has four writers. Three are error paths with reason "network_error", "unknown" or
     * "sku_not_supported", and one is trackSubstitutionScanResult, an event with no reason key.
     */
    private val substitutionScanResult =
        EventSignal(
            "m_substitution_scan_result",
            "The result of a barcode scan during a substitution.",
            setOf(analyticsGroup)
        ).also { it.register() }

    private val weightedItemInputError =
        EventSignal(
            "m_weighted_item_input_error",
            "Dx is given an error due to a weighted item path",
            setOf(analyticsGroup)
        ).also { it.register() }

    private val weightedItemInput =
        EventSignal(
            "m_weighted_item_input",
            "Dx inputs a weight for an item",
            setOf(analyticsGroup)
        ).also { it.register() }

    /**
     * Only trackDifferentQuantityAdded writes here.
     */
    private val differentQuantityAdded =
        EventSignal(
            "m_different_quantity_added",
            "Dx adds a different quantity for a weighted item",
            setOf(analyticsGroup)
        ).also { it.register() }

    private val weightedItemInputDelayed =
        EventSignal(
            "m_weighted_item_input_delayed",
            "Dx clicks 'submit weight later'",
            setOf(analyticsGroup)
        ).also { it.register() }

    private val jitFundingPushNotificationDisplay =
        EventSignal(
            "m_jit_funding_push_notification_display",
            "Fund Red Card Push notification is displayed",
            setOf(analyticsGroup)
        ).also { it.register() }

    private val jitFundingInAppErrorStateView =
        EventSignal(
            "m_jit_funding_in_app_error_state_view",
            "Fund Red Card BottomSheet is displayed",
            setOf(analyticsGroup)
        ).also { it.register() }

    private val jitFundingInAppErrorStateClick =
        EventSignal(
            "m_jit_funding_in_app_error_state_click",
            "Fund Red Card BottomSheet is displayed and Dx tapped on positive button",
            setOf(analyticsGroup)
        ).also { it.register() }

    /**
     * Error path of refreshItemListResult: the throwable plus delivery_uuid.
     * logRefreshItemListFailure below writes to the same signal without a throwable.
     */
    fun logRefreshItemListError(deliveryId: String, error: Throwable) {
        refreshItemListResult.logError(error) {
            mapOf(
                "delivery_uuid" to deliveryId,
            )
        }
    }

    fun logRefreshItemListFailure(deliveryId: String) {
        refreshItemListResult.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
            )
        }
    }

    /**
     * Emits one shopItemPickAction record with event_type "add". The quantity is a Double, so
     * fractional amounts pass through unchanged, and sub_item_id is present only when a
     * substitution id is given.
     */
    fun trackItemAddedToCart(itemId: String, itemQuantity: Double, deliveryId: String, substitutionItemId: String?) {
        shopItemPickAction.logEvent {
            // The map is mutable and typed <String, Any> so the optional entry can be added after
            // it is built. Both the Double quantity and the String ids fit Any.
            mutableMapOf<String, Any>(
                "item_id" to itemId,
                "event_type" to "add",
                "item_quantity" to itemQuantity,
                "delivery_uuid" to deliveryId
            ).apply {
                // isNullOrEmpty smart-casts substitutionItemId to a non-null String inside this
                // branch, which put needs because the values are Any, not Any?. A null or empty id
                // leaves the sub_item_id key out entirely rather than sending it blank.
                if(!substitutionItemId.isNullOrEmpty()) {
                    put("sub_item_id", substitutionItemId)
                }
            }
        }
    }

    /**
     * First of three barcode-scan events on one signal. Only event_type separates scan, confirm
     * and scan_again, so those strings must stay distinct.
     */
    fun trackBarcodeScanEvent(deliveryId: String) {
        shopBarcodeScanEvent.logEvent {
            mapOf(
                "event_type" to "scan",
                "delivery_uuid" to deliveryId
            )
        }
    }

    fun trackMarkAllItemsOutOfStock(deliveryId: String) {
        markAllItemsOutOfStock.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId
            )
        }
    }

    /**
     * Same signal and shape as trackBarcodeScanEvent, with event_type "confirm".
     */
    fun trackBarcodeScanConfirm(deliveryId: String) {
        shopBarcodeScanEvent.logEvent {
            mapOf(
                "event_type" to "confirm",
                "delivery_uuid" to deliveryId
            )
        }
    }

    /**
     * Takes Int quantities, unlike the Double quantities of the pick-action methods. request_type
     * is a constant string here rather than a value from resolveUnitType.
     */
    fun trackDifferentQuantityAdded(itemId: String, deliveryId: String, itemQuantity: Int, quantityPicked: Int) {
        differentQuantityAdded.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "requested_item_quantity" to itemQuantity,
                "quantity_picked" to quantityPicked,
                "request_type" to "unit_to_measurement_fixed"
                )
        }
    }

    /**
     * Same map shape and sub_item_id rule as trackItemAddedToCart, differing only in event_type.
     * Keys added to one of the two methods are not added to the other automatically.
     */
    fun trackItemDifferentQuantity(itemId: String, itemQuantity: Double, deliveryId: String, substitutionItemId: String?) {
        shopItemPickAction.logEvent {
            mutableMapOf<String, Any>(
                "item_id" to itemId,
                "event_type" to "different_quantity",
                "item_quantity" to itemQuantity,
                "delivery_uuid" to deliveryId
            ).apply {
                if(!substitutionItemId.isNullOrEmpty()) {
                    put("sub_item_id", substitutionItemId)
                }
            }
        }
    }

    /**
     * Third event_type on shopBarcodeScanEvent, sent with delivery_uuid only.
     */
    fun trackBarcodeScanAgain(deliveryId: String) {
        shopBarcodeScanEvent.logEvent {
            mapOf(
                "event_type" to "scan_again",
                "delivery_uuid" to deliveryId
            )
        }
    }

    fun trackShopStart(deliveryId: String) {
        shopStart.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
            )
        }
    }

    /**
     * Error path of submitItemQuantityResult. It sends only item_id, so failed submits cannot be
     * grouped by delivery from this record.
     */
    fun logPickItemQuantityError(itemId: String, error: Throwable) {
        submitItemQuantityResult.logError(error) {
            mapOf(
                "item_id" to itemId
            )
        }
    }

    /**
     * Writes two records from one call. barcodeScanFailure gets delivery_uuid only, then
     * logUnknownSubstitutionScanError adds a substitutionScanResult entry with reason "unknown".
     * itemId reaches only the second record, and a null error is passed unchanged to both.
     */
    fun logBarcodeScanFailure(error: Throwable?, itemId: String, deliveryId: String) {
        barcodeScanFailure.logError(error) {
            mapOf(
                "delivery_uuid" to deliveryId,
            )
        }
        logUnknownSubstitutionScanError(itemId, deliveryId, error)
    }

    /**
     * Event on a health signal that carries both quantities, so a shortfall can be read from one
     * record. For example, 2.0 requested and 1.5 picked are sent side by side. No delivery id is
     * attached.
     */
    fun logSubmitItemQuantityDetails(itemId: String, itemQuantity: Double, quantityPicked: Double,) {
        submitItemQuantityResult.logEvent {
            mapOf(
                "item_id" to itemId,
                "item_quantity" to itemQuantity,
                "quantity_picked" to quantityPicked,
            )
        }
    }

    fun trackSubstitutionCallCx(itemId: String, deliveryId: String) {
        substitutionCallCxClick.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId
            )
        }
    }

    /**
     * Error path of itemUnavailableResult, keyed by item_id alone, matching the event written by
     * trackItemUnavailable.
     */
    fun logItemUnavailableError(itemId: String, error: Throwable) {
        itemUnavailableResult.logError(error) {
            mapOf(
                "item_id" to itemId,
            )
        }
    }

    /**
     * Writes two records per call: the health error first, then a shopCheckoutClick event with
     * action_state "error". A single failed checkout therefore shows on both signals.
     */
    fun logCheckoutPickItemsError(deliveryId: String, error: Throwable) {
        checkoutPickItemsResult.logError(error) {
            mapOf(
                "delivery_uuid" to deliveryId,
            )
        }

        shopCheckoutClick.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "action_state" to "error",
            )
        }
    }
    /**
     * Error path of prefetchItemPickListResult, with the throwable and delivery_uuid.
     */
    fun logPrefetchItemPickListError(deliveryId: String, error: Throwable) {
        prefetchItemPickListResult.logError(error) {
            mapOf(
                "delivery_uuid" to deliveryId,
            )
        }
    }

    /**
     * Writes to the same signal as logPrefetchItemPickListError but without a throwable, keyed by
     * delivery_uuid only.
     */
    fun logPrefetchItemPickListFailure(deliveryId: String) {
        prefetchItemPickListResult.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
            )
        }
    }

    /**
     * Writes three records for one user action, in this order: the itemUnavailableResult event
     * with item_id only, a shopItemPickAction event with event_type "unavailable", and an
     * itemUnavailableClick event. Removing any one of them drops that action from that signal's
     * counts.
     */
    fun trackItemUnavailable(itemId: String, deliveryId: String) {
        itemUnavailableResult.logEvent {
            mapOf(
                "item_id" to itemId
            )
        }

        shopItemPickAction.logEvent {
            mapOf(
                "item_id" to itemId,
                "event_type" to "unavailable",
                "delivery_uuid" to deliveryId
            )
        }

        itemUnavailableClick.logEvent {
            mapOf(
                "item_id" to itemId,
                "delivery_uuid" to deliveryId
            )
        }
    }

    /**
     * Sends action_state "unpicked_items", which separates it from the "error" value that
     * logCheckoutPickItemsError sends on the same signal.
     */
    fun trackCheckoutClick(deliveryId: String) {
        shopCheckoutClick.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "action_state" to "unpicked_items",
            )
        }
    }

    fun trackRedCardUnassign(deliveryId: String) {
        shopRedCardUnassign.logEvent {
            mapOf("delivery_uuid" to deliveryId)
        }
    }

    fun logCheckoutPickItemsFailure(deliveryId: String) {
        checkoutPickItemsResult.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
            )
        }

        shopCheckoutClick.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "action_state" to "succeeded",
            )
        }
    }
    /**
     * Unlike most methods here, this one takes deliveryId before itemId, so positional callers
     * must follow this order.
     */
    fun trackItemShoppingListClick(deliveryId: String, itemId: String) {
        itemShoppingListClick.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
            )
        }
    }

    fun trackItemSubstitutionClick(itemId: String, deliveryId: String) {
        itemSubstitutionClick.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId
            )
        }
    }

    /**
     * Error with reason "network_error". attempted_upc carries the raw barcode value and
     * barcode_format carries the type string exactly as the caller passes them.
     */
    fun logBarcodeScanSubstitutionError(
        itemId: String,
        deliveryId: String,
        error: Throwable?,
        barcodeValue: String,
        barcodeType: String
    ) {
        substitutionScanResult.logError(error) {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "reason" to "network_error",
                "attempted_upc" to barcodeValue,
                "barcode_format" to barcodeType
            )
        }
    }

    /**
     * Its only caller is logBarcodeScanFailure. It sends no barcode value or format because that
     * caller has neither.
     */
    private fun logUnknownSubstitutionScanError(
        itemId: String,
        deliveryId: String,
        error: Throwable?
    ) {
        substitutionScanResult.logError(error) {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "reason" to "unknown"
            )
        }
    }

    /**
     * Error half of a pair with logFetchShopInstructionsSuccess, and both send delivery_uuid only.
     */
    fun logFetchShopInstructionsError(deliveryId: String, error: Throwable) {
        fetchShopInstructionsResult.logError(error) {
            mapOf("delivery_uuid" to deliveryId)
        }
    }

    /**
     * Same signal and map shape as logBarcodeScanSubstitutionError, except reason is
     * "sku_not_supported". These two differ only in that string.
     */
    fun logBarcodeScanError(
        itemId: String,
        deliveryId: String,
        error: Throwable?,
        barcodeValue: String,
        barcodeType: String
    ) {
        substitutionScanResult.logError(error) {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "reason" to "sku_not_supported",
                "attempted_upc" to barcodeValue,
                "barcode_format" to barcodeType
            )
        }
    }

    fun logFetchShopInstructionsSuccess(deliveryId: String) {
        fetchShopInstructionsResult.logEvent {
            mapOf("delivery_uuid" to deliveryId)
        }
    }

    /**
     * Logs an event, not an error, on substitutionScanResult, with no reason key. Records without
     * a reason are therefore the ones written here.
     */
    fun trackSubstitutionScanResult(
        itemId: String,
        deliveryId: String,
        barcodeValue: String,
        barcodeType: String
    ) {
        substitutionScanResult.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "attempted_upc" to barcodeValue,
                "barcode_format" to barcodeType
            )
        }
    }

    fun trackNoSubstitutionAvailableClick(itemId: String, deliveryId: String) {
        noSubstitutionAvailableClick.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId
            )
        }
    }

    fun trackSubstitutionTextCxClick(itemId: String, deliveryId: String) {
        substitutionTextCxClick.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId
            )
        }
    }

    fun trackSubstitutionConfirmItemUnavailableClick(itemId: String, deliveryId: String) {
        substitutionConfirmItemUnavailableClick.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId
            )
        }
    }

    /**
     * Loaded half of the contact_cx image pair. The matching error method sends the same three
     * keys.
     */
    fun trackShopDeliverImageLoaded(itemId: String, deliveryId: String) {
        shopDeliverImageLoadResult.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "image_location" to "contact_cx"
            )
        }
    }

    fun logShopDeliverImageLoadError(error: Throwable?, itemId: String, deliveryId: String) {
        shopDeliverImageLoadResult.logError(error) {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "image_location" to "contact_cx"
            )
        }
    }

    fun trackSubstitutionContinueShoppingClick(itemId: String, deliveryId: String) {
        substitutionContinueShoppingClick.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId
            )
        }
    }

    /**
     * Error half of the item_details pair, with the same keys as trackItemDetailsImageLoaded. The
     * error may be null.
     */
    fun logItemDetailsImageError(error: Throwable?, itemId: String, deliveryId: String) {
        shopDeliverImageLoadResult.logError(error) {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "image_location" to "item_details"
            )
        }
    }

    fun trackItemDetailsImageLoaded(itemId: String, deliveryId: String) {
        shopDeliverImageLoadResult.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "image_location" to "item_details"
            )
        }
    }

    /**
     * Sends item_quantity as a Double, in the same form that the pick-action events use.
     */
    fun trackShopItemLoad(deliveryId: String, itemId: String, itemQuantity: Double) {
        shopItemLoad.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "item_quantity" to itemQuantity,
            )
        }
    }

    /**
     * Passes a null throwable, since no exception is involved, and tags the record with the
     * constant dsd_scenario "enter_item_weight".
     */
    fun logItemDetailsMissing(itemId: String, deliveryId: String) {
        itemDetailsMissing.logError(null) {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "dsd_scenario" to "enter_item_weight",
            )
        }
    }

    /**
     * Loaded half of the pick_list image pair.
     */
    fun trackPickListImageLoaded(itemId: String, deliveryId: String) {
        shopDeliverImageLoadResult.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "image_location" to "pick_list"
            )
        }
    }

    fun logPickListImageError(error: Throwable?, itemId: String, deliveryId: String) {
        shopDeliverImageLoadResult.logError(error) {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "image_location" to "pick_list"
            )
        }
    }

    /**
     * Loaded half of the preapproved_subs image pair. The error half follows, with identical keys.
     */
    fun trackPreapprovedSubsImageLoaded(itemId: String, deliveryId: String) {
        shopDeliverImageLoadResult.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "image_location" to "preapproved_subs"
            )
        }
    }

    fun logPreapprovedSubsImageError(error: Throwable?, itemId: String, deliveryId: String) {
        shopDeliverImageLoadResult.logError(error) {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "image_location" to "preapproved_subs"
            )
        }
    }


    /**
     * Error on saveItemWeightHealth keyed by delivery and item. The error may be null.
     */
    fun logSaveItemWeightError(itemId: String, deliveryId: String, error: Throwable?) {
        saveItemWeightHealth.logError(error) {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId
            )
        }
    }

    /**
     * First of six itemRefundAction methods. Each differs only in its event_type constant, so each
     * refund scenario needs its own distinct string.
     */
    fun trackCxInitiatedRefund(itemId: String, deliveryId: String) {
        itemRefundAction.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "event_type" to "cx_initiated_refund"
            )
        }
    }

    /**
     * Refund scenario "error_scanning_barcode", logged on itemRefundAction and not on the scan
     * signals.
     */
    fun trackErrorScanningBarcode(itemId: String, deliveryId: String) {
        itemRefundAction.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "event_type" to "error_scanning_barcode"
            )
        }
    }

    fun trackPendingConfirmationCloseout(itemId: String, deliveryId: String) {
        itemRefundAction.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "event_type" to "pending_confirmation_closeout"
            )
        }
    }

    fun trackNoApprovedSubsAvailable(itemId: String, deliveryId: String) {
        itemRefundAction.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "event_type" to "no_approved_subs_available"
            )
        }
    }

    /**
     * Refund scenario "no_camera", sent with the same keys as the other refund methods.
     */
    fun trackNoCamera(itemId: String, deliveryId: String) {
        itemRefundAction.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "event_type" to "no_camera"
            )
        }
    }

    fun trackRefundAtOrder(itemId: String, deliveryId: String) {
        itemRefundAction.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "event_type" to "refund_at_order"
            )
        }
    }

    /**
     * Refund scenario "item_sku_not_supported". This is an event on itemRefundAction, separate
     * from the "sku_not_supported" reason that logBarcodeScanError sends.
     */
    fun trackItemSkuNotSupported(itemId: String, deliveryId: String) {
        itemRefundAction.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "event_type" to "item_sku_not_supported"
            )
        }
    }

    /**
     * Writes to substitutionPendingConfirmationClick with delivery_uuid and item_id.
     */
    fun trackPendingSubstitutionClick(itemId: String, deliveryId: String) {
        substitutionPendingConfirmationClick.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId
            )
        }
    }

    /**
     * Sends every threshold number beside the status so that each record shows why the weight was
     * rejected. For example, target 1.0, min 0.9, max 1.1 and OVER_MAX_THRESHOLD give error_state
     * "over_threshold". The parameters put max before min, so positional callers must follow that
     * order.
     */
    fun trackWeightedItemInputError(
        itemId: String,
        deliveryId: String,
        thresholdQuantity: Double,
        targetQuantity: Double,
        thresholdQuantityMax: Double,
        thresholdQuantityMin: Double,
        thresholdStatus: ThresholdStatus,
    ) {
        // Used as an expression with no else branch, so adding a ThresholdStatus constant stops
        // this from compiling until that constant is mapped.
        val errorState =
            when (thresholdStatus) {
                ThresholdStatus.UNKNOWN -> "unknown"
                ThresholdStatus.BLANK -> "blank"
                // The sent strings drop the min and max wording, so BELOW_MIN_THRESHOLD becomes
                // "below_threshold".
                ThresholdStatus.BELOW_MIN_THRESHOLD -> "below_threshold"
                ThresholdStatus.OVER_MAX_THRESHOLD -> "over_threshold"
            }

        weightedItemInputError.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "error_state" to errorState,
                "target_quantity" to targetQuantity,
                "threshold_quantity" to thresholdQuantity,
                "threshold_quantity_min" to thresholdQuantityMin,
                "threshold_quantity_max" to thresholdQuantityMax
            )
        }
    }

    // Classifies the requested/fulfilled unit pair for the "request_type" attribute.
    private fun resolveUnitType(
        fulfillmentUnitTypeRequested: FulfillmentUnitType,
        fulfillmentUnitTypeFulfilled: FulfillmentUnitType,
    ) : String {
        // Starts at "unit", so any pairing that matches no branch below is reported as "unit". For
        // example, a measurement type requested but FIXED_PACKAGE_EACH fulfilled falls through to
        // "unit".
        var unitType = "unit"
        if (fulfillmentUnitTypeRequested == FulfillmentUnitType.FIXED_PACKAGE_EACH &&
            fulfillmentUnitTypeFulfilled == FulfillmentUnitType.FIXED_PACKAGE_EACH
        ) {
            // Both sides FIXED_PACKAGE_EACH gives "unit", the same value as the default.
            unitType = "unit"
        } else if (
            fulfillmentUnitTypeRequested == FulfillmentUnitType.FIXED_PACKAGE_EACH &&
            FulfillmentUnitType.isFixedMeasurement(fulfillmentUnitTypeFulfilled)
        ) {
            // Checked before the loose case, so a fulfilled type for which both isFixedMeasurement
            // and isMeasurement return true is reported as "unit_to_measurement_fixed".
            unitType = "unit_to_measurement_fixed"
        } else if (
            fulfillmentUnitTypeRequested == FulfillmentUnitType.FIXED_PACKAGE_EACH &&
            FulfillmentUnitType.isMeasurement(fulfillmentUnitTypeFulfilled)
        ) {
            // Reached only when the requested type is FIXED_PACKAGE_EACH and the fulfilled type is
            // a measurement that the fixed check above rejected.
            unitType = "unit_to_measurement_loose"
        } else if (
            FulfillmentUnitType.isMeasurement(fulfillmentUnitTypeRequested) &&
            FulfillmentUnitType.isMeasurement(fulfillmentUnitTypeFulfilled)
        ) {
            // Both sides are measurements, whether fixed or not, since only isMeasurement is
            // tested here.
            unitType = "measurement"
        }

        return unitType
    }

    /**
     * Sends only the derived request_type with the ids, and no weights or thresholds.
     */
    fun trackWeightedItemInput(
        itemId: String,
        deliveryId: String,
        fulfillmentUnitTypeRequested: FulfillmentUnitType,
        fulfillmentUnitTypeFulfilled: FulfillmentUnitType,
    ) {
        // Uses the same classification as trackWeightedItemInputDelayed, so both methods report
        // matching request_type strings for the same unit pair.
        val unitType = resolveUnitType(fulfillmentUnitTypeRequested, fulfillmentUnitTypeFulfilled)

        weightedItemInputDelayed.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "request_type" to unitType
            )
        }
    }

    /**
     * Derives request_type through resolveUnitType and flattens weightList into one string
     * attribute. Picked and requested counts are Ints, while the target and thresholds are
     * Doubles.
     */
    fun trackWeightedItemInputDelayed(
        itemId: String,
        deliveryId: String,
        weightList: List<Double>,
        targetQuantity: Double,
        thresholdQuantityMin: Double,
        thresholdQuantityMax: Double,
        weightUnit: String,
        quantityPicked: Int,
        requestedQuantity: Int,
        fulfillmentUnitTypeRequested: FulfillmentUnitType,
        fulfillmentUnitTypeFulfilled: FulfillmentUnitType,
    ) {
        val unitType = resolveUnitType(fulfillmentUnitTypeRequested, fulfillmentUnitTypeFulfilled)

        // Flattens the weights into one brace-wrapped string because each attribute holds a single
        // value. For example, [1.5, 2.0] becomes "{1.5,2.0}", and an empty list becomes "{}".
        val serializedList =
            weightList.joinToString(
                separator = ",",
                prefix = "{",
                postfix = "}"
            ) { it.toString() }

        weightedItemInput.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
                "item_id" to itemId,
                "request_type" to unitType,
                "measurement_type" to weightUnit,
                "target_quantity" to targetQuantity,
                "threshold_quantity_min" to thresholdQuantityMin,
                "threshold_quantity_max" to thresholdQuantityMax,
                "picked_item_quantity" to quantityPicked,
                "requested_item_quantity" to requestedQuantity,
                "weights" to serializedList
            )
        }
    }

    /**
     * Sends only delivery_uuid, on the analytics side of the push flow.
     */
    fun trackPushNotificationDisplayEvent(deliveryId: String) {
        jitFundingPushNotificationDisplay.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
            )
        }
    }

    /**
     * Expression body, so this returns whatever logError returns. No attribute map is passed, so
     * the record carries no delivery id.
     */
    fun logJitFundingPushError(
        error: Throwable
    ) = jitFundingPushReceived.logError(error)

    /**
     * Shares jitFundingPushReceived with logJitFundingPushError, but as an event keyed by
     * delivery_uuid.
     */
    fun logJitFundingPushReceived(deliveryId: String) {
        jitFundingPushReceived.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
            )
        }
    }

    /**
     * Click half of a view and click pair. Each half has its own signal and sends delivery_uuid
     * only.
     */
    fun trackJitFundingInAppErrorStateClick(deliveryId: String) {
        jitFundingInAppErrorStateClick.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
            )
        }
    }

    /**
     * View half of the pair, logged on jitFundingInAppErrorStateView.
     */
    fun trackJitFundingInAppErrorStateView(deliveryId: String) {
        jitFundingInAppErrorStateView.logEvent {
            mapOf(
                "delivery_uuid" to deliveryId,
            )
        }
    }
}
