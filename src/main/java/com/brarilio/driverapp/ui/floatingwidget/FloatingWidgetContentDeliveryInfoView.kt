/*
 * Shows a delivery's pickup and drop-off addresses in a floating widget panel, with one
 * instructions text area that can be read aloud. setDelivery fills the address labels and picks
 * which instructions to show from the delivery's status. Tapping the customer or restaurant
 * section switches the instructions to that location. Every instruction path ends in
 * setInstructionsText or setInstructionsVisibility, and updateVoiceAlert must run afterwards
 * because setInstructionsVisibility also shows or hides the voice button. The voice button speaks
 * the displayed text through a SpeechPlayer created by setVoiceOptionEnabled, and the
 * SpeechListener callbacks swap the button's icon and label while speech plays.
 */
package com.brarilio.driverapp.ui.floatingwidget

import android.content.Context
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.FormatUtils
import com.brarilio.driverapp.core.models.domain.DeliveryAddress
import com.brarilio.driverapp.deeplink.SpeechListener
import com.brarilio.driverapp.deeplink.SpeechPlayer
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.ui.common.ActionButtonView
import com.brarilio.driverapp.ui.onDash.DashStatusResolver
import com.brarilio.driverapp.util.AddressUtils

/**
 * Registers itself as its player's SpeechListener only while the voice button is shown; see
 * updateVoiceAlert.
 */
class FloatingWidgetContentDeliveryInfoView : ConstraintLayout, SpeechListener {

    private lateinit var customerName: TextView
    private lateinit var customerAddressLine1: TextView
    private lateinit var customerAddressLine2: TextView
    private lateinit var customerAddressSubpremiseLine: TextView
    private lateinit var restaurantName: TextView
    private lateinit var restaurantAddress: TextView
    private lateinit var addressCityState: TextView
    private lateinit var deliveryInstructions: TextView
    private lateinit var voiceAlertButton: ActionButtonView
    private lateinit var sectionCustomerAddress: ViewGroup
    private lateinit var sectionRestaurantAddress: ViewGroup

    /**
     * Last delivery passed to setDelivery. It is null until then, so both instruction sections
     * stay hidden and the voice button passes a null id.
     */
    private var delivery: Delivery? = null
    /**
     * Created and replaced only by setVoiceOptionEnabled. It is null while voice is disabled, so
     * the voice click and the listener updates do nothing.
     */
    private var speechPlayer: SpeechPlayer? = null
    /**
     * Checked only by updateVoiceAlert; setInstructionsVisibility ignores it.
     */
    private var voiceOptionEnabled = false

    /**
     * All three constructors run the same setup: inflate the layout with this view as parent, look
     * up the children, and wire the click listeners. A change to one must be copied to the others.
     */
    constructor(context: Context) : super(context) {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        View.inflate(context, R.layout.floating_widget_content_delivery_info, this)
        sectionCustomerAddress = findViewById(R.id.section_customer_address)
        customerName = findViewById(R.id.customer_name)
        customerAddressLine1 = findViewById(R.id.customer_address_line1)
        customerAddressLine2 = findViewById(R.id.customer_address_line2)
        customerAddressSubpremiseLine = findViewById(R.id.customer_address_subpremise_line)
        sectionRestaurantAddress = findViewById(R.id.section_restaurant_address)
        restaurantName = findViewById(R.id.restaurant_name)
        restaurantAddress = findViewById(R.id.restaurant_address)
        addressCityState = findViewById(R.id.address_city_state)
        deliveryInstructions = findViewById(R.id.delivery_instructions)
        voiceAlertButton = findViewById(R.id.button_instructions_voice_alert)

        sectionCustomerAddress.setOnClickListener { v ->
            AnalyticsEvents.floatingWidgetTapAddressDropoff()
            showDropoffInstructions()
            // Runs after showDropoffInstructions because that call forces the voice button visible
            // or gone. This call hides it again unless voice is enabled and drop-off instructions
            // exist.
            updateVoiceAlert(!isDropoffInstructionsEmpty)
        }
        sectionRestaurantAddress.setOnClickListener { v ->
            AnalyticsEvents.floatingWidgetTapAddressPickup()
            showPickupInstructions()
            updateVoiceAlert(!isPickupInstructionsEmpty)
        }

        voiceAlertButton.setOnClickListener { v ->
            AnalyticsEvents.floatingWidgetTapVoiceInstructions()
            speechPlayer?.let { player ->
                val instructions = deliveryInstructions.text.toString()
                // The delivery id is null if setDelivery has not been called.
                player.speakOrStop(instructions, delivery?.id)
            }
        }
    }

    /**
     * Looks at the arriving instructions until dasherConfirmedAtStoreTime is set, then the arrived
     * ones. A null delivery or address counts as empty.
     */
    private val isPickupInstructionsEmpty: Boolean
        get() = if (delivery?.dasherConfirmedAtStoreTime == null) {
            delivery?.pickupAddress?.arrivingAdditionalInstructions.isNullOrEmpty()
        } else {
            delivery?.pickupAddress?.arrivedAdditionalInstructions.isNullOrEmpty()
        }

    private val isDropoffInstructionsEmpty: Boolean
        get() = delivery?.deliveryAddress?.dasherInstructions.isNullOrEmpty()

    /**
     * Same setup as the single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        View.inflate(context, R.layout.floating_widget_content_delivery_info, this)
        sectionCustomerAddress = findViewById(R.id.section_customer_address)
        customerName = findViewById(R.id.customer_name)
        customerAddressLine1 = findViewById(R.id.customer_address_line1)
        customerAddressLine2 = findViewById(R.id.customer_address_line2)
        customerAddressSubpremiseLine = findViewById(R.id.customer_address_subpremise_line)
        sectionRestaurantAddress = findViewById(R.id.section_restaurant_address)
        restaurantName = findViewById(R.id.restaurant_name)
        restaurantAddress = findViewById(R.id.restaurant_address)
        addressCityState = findViewById(R.id.address_city_state)
        deliveryInstructions = findViewById(R.id.delivery_instructions)
        voiceAlertButton = findViewById(R.id.button_instructions_voice_alert)

        sectionCustomerAddress.setOnClickListener { v ->
            AnalyticsEvents.floatingWidgetTapAddressDropoff()
            showDropoffInstructions()
            updateVoiceAlert(!isDropoffInstructionsEmpty)
        }
        sectionRestaurantAddress.setOnClickListener { v ->
            AnalyticsEvents.floatingWidgetTapAddressPickup()
            showPickupInstructions()
            updateVoiceAlert(!isPickupInstructionsEmpty)
        }

        voiceAlertButton.setOnClickListener { v ->
            AnalyticsEvents.floatingWidgetTapVoiceInstructions()
            speechPlayer?.let { player ->
                val instructions = deliveryInstructions.text.toString()
                player.speakOrStop(instructions, delivery?.id)
            }
        }
    }

    /**
     * Same setup as the single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        View.inflate(context, R.layout.floating_widget_content_delivery_info, this)
        sectionCustomerAddress = findViewById(R.id.section_customer_address)
        customerName = findViewById(R.id.customer_name)
        customerAddressLine1 = findViewById(R.id.customer_address_line1)
        customerAddressLine2 = findViewById(R.id.customer_address_line2)
        customerAddressSubpremiseLine = findViewById(R.id.customer_address_subpremise_line)
        sectionRestaurantAddress = findViewById(R.id.section_restaurant_address)
        restaurantName = findViewById(R.id.restaurant_name)
        restaurantAddress = findViewById(R.id.restaurant_address)
        addressCityState = findViewById(R.id.address_city_state)
        deliveryInstructions = findViewById(R.id.delivery_instructions)
        voiceAlertButton = findViewById(R.id.button_instructions_voice_alert)

        sectionCustomerAddress.setOnClickListener { v ->
            AnalyticsEvents.floatingWidgetTapAddressDropoff()
            showDropoffInstructions()
            updateVoiceAlert(!isDropoffInstructionsEmpty)
        }
        sectionRestaurantAddress.setOnClickListener { v ->
            AnalyticsEvents.floatingWidgetTapAddressPickup()
            showPickupInstructions()
            updateVoiceAlert(!isPickupInstructionsEmpty)
        }

        voiceAlertButton.setOnClickListener { v ->
            AnalyticsEvents.floatingWidgetTapVoiceInstructions()
            speechPlayer?.let { player ->
                val instructions = deliveryInstructions.text.toString()
                player.speakOrStop(instructions, delivery?.id)
            }
        }
    }

    /**
     * showPickupInstructions chooses this once dasherConfirmedAtStoreTime is set. Empty
     * instructions hide both the text area and the voice button.
     */
    private fun showArrivedInstructions(deliveryAddress: DeliveryAddress) {
        if (deliveryAddress.arrivedAdditionalInstructions.isEmpty()) {
            setInstructionsVisibility(false)
        } else {
            // Both pickup variants share the pickup template; FormatUtils.formatHtml inserts the
            // instructions into it and yields a Spanned.
            val formatTemplate = context.getString(R.string.floating_widget_delivery_info_pickup_instructions)
            val formatedInstructions = deliveryAddress.arrivedAdditionalInstructions?.let { FormatUtils.formatHtml(formatTemplate, it) }
            setInstructionsText(formatedInstructions!!)
        }
    }

    /**
     * showPickupInstructions chooses this while dasherConfirmedAtStoreTime is null.
     */
    private fun showArrivingInstructions(deliveryAddress: DeliveryAddress) {
        if (deliveryAddress.arrivingAdditionalInstructions.isEmpty()) {
            setInstructionsVisibility(false)
        } else {
            val formatTemplate = context.getString(R.string.floating_widget_delivery_info_pickup_instructions)
            val formatedInstructions = deliveryAddress.arrivingAdditionalInstructions?.let { FormatUtils.formatHtml(formatTemplate, it) }
            setInstructionsText(formatedInstructions!!)
        }
    }

    /**
     * Hides the text area when there is no delivery, no delivery address or empty dasher
     * instructions. Otherwise it shows the instructions in the drop-off template.
     */
    private fun showDropoffInstructions() {
        val deliveryAddress = delivery?.deliveryAddress
        if (deliveryAddress != null) {
            if (deliveryAddress.dasherInstructions.isEmpty()) {
                setInstructionsVisibility(false)
            } else {
                val formatTemplate = context.getString(R.string.floating_widget_delivery_info_dropoff_instructions)
                val formatedInstructions = deliveryAddress.dasherInstructions?.let { FormatUtils.formatHtml(formatTemplate, it) }
                setInstructionsText(formatedInstructions!!)
            }
        } else {
            setInstructionsVisibility(false)
        }
    }

    /**
     * Picks the default section for setDelivery. Unlike the tap handlers, it leaves the voice
     * button to its caller.
     */
    private fun showInstructionsForStatus() {
        val currentDelivery = delivery
        if (currentDelivery == null) {
            setInstructionsVisibility(false)
            return
        }
        // Status 8 shows the drop-off instructions, every other status the pickup ones
        val statusCode = DashStatusResolver.resolveStatusCode(currentDelivery)
        if (statusCode != 8) {
            showPickupInstructions()
        } else {
            showDropoffInstructions()
        }
    }

    /**
     * Cross-fades the instructions text. It shows the area first and skips the animation when the
     * visible string is unchanged. If the area was empty, the text fades in from transparent.
     * Otherwise the old text fades out over 100 ms, the end action swaps in the new text, and it
     * fades back in over 100 ms, about 200 ms in all.
     */
    private fun setInstructionsText(text: Spanned) {
        setInstructionsVisibility(true)
        // Compares plain strings, so the same wording with different spans still returns early;
        // the area stays visible from the call above.
        if (text.toString() == deliveryInstructions.text.toString()) {
            return
        }
        if (TextUtils.isEmpty(deliveryInstructions.text)) {
            deliveryInstructions.text = text
            if (!TextUtils.isEmpty(text)) {
                setInstructionsVisibility(true)
                // Starts transparent so the new text fades in rather than appearing at once.
                deliveryInstructions.alpha = 0f
                deliveryInstructions.animate().setDuration(100).alpha(1f)
            } else {
                setInstructionsVisibility(false)
            }
        } else {
            deliveryInstructions.alpha = 1f
            // The text swap waits for the end action, so the old text is replaced only after it
            // has faded out.
            deliveryInstructions.animate().setDuration(100).alpha(0f).withEndAction {
                deliveryInstructions.setText(text)
                if (!TextUtils.isEmpty(text)) {
                    // Sets the visibility directly, so the voice button is left as it is on this
                    // path.
                    deliveryInstructions.visibility = View.VISIBLE
                    deliveryInstructions.animate().setDuration(100).alpha(1f)
                } else {
                    setInstructionsVisibility(false)
                }
            }
        }
    }

    /**
     * Hides the text area if there is no delivery or no pickup address. Otherwise
     * dasherConfirmedAtStoreTime chooses the arriving instructions (null) or the arrived ones.
     */
    private fun showPickupInstructions() {
        val pickupAddress = delivery?.pickupAddress
        if (pickupAddress != null) {
            if (delivery?.dasherConfirmedAtStoreTime == null) {
                showArrivingInstructions(pickupAddress)
            } else {
                showArrivedInstructions(pickupAddress)
            }
        } else {
            setInstructionsVisibility(false)
        }
    }

    /**
     * This is the only place that sets or clears this view as the player's listener, so icon
     * callbacks reach the button only while it is shown. Example: voice enabled with instructions
     * shown gives a visible button and a registered listener; voice disabled hides the button even
     * when instructions exist.
     */
    private fun updateVoiceAlert(isVisible: Boolean) {
        if (voiceOptionEnabled && isVisible) {
            voiceAlertButton.visibility = View.VISIBLE
            speechPlayer?.listener = this
        } else {
            voiceAlertButton.visibility = View.GONE
            speechPlayer?.listener = null
        }
    }

    /**
     * Switches the text and the voice button together; callers that honour the voice option call
     * updateVoiceAlert after this.
     */
    private fun setInstructionsVisibility(isVisible: Boolean) {
        if (isVisible) {
            deliveryInstructions.visibility = View.VISIBLE
            voiceAlertButton.visibility = View.VISIBLE
        } else {
            deliveryInstructions.visibility = View.GONE
            voiceAlertButton.visibility = View.GONE
        }
    }

    /**
     * post queues the icon and label change on the button's message queue, so it runs on the UI
     * thread whichever thread calls these callbacks.
     */
    override fun onStart() {
        voiceAlertButton.post {
            voiceAlertButton.applyIcon(context.getDrawable(R.drawable.ic_volume_off))
            voiceAlertButton.setActionText(context.getString(R.string.floating_widget_voice_instruction_stop))
        }
    }

    /**
     * Puts back the listen icon and label when speech ends.
     */
    override fun onFinished() {
        voiceAlertButton.post {
            voiceAlertButton.applyIcon(context.getDrawable(R.drawable.ic_volume_up))
            voiceAlertButton.setActionText(context.getString(R.string.floating_widget_voice_instruction_listen))
        }
    }

    /**
     * Fills every address label from the delivery, then shows the instructions for its status. It
     * replaces the stored delivery, so later section taps read this one.
     */
    fun setDelivery(delivery: Delivery) {
        Logger.warn("FloatingWidgetContentDeliveryInfoView", "setDelivery(%s)", delivery)
        this.delivery = delivery
        restaurantName.text = DeliveryLabels.getLocationName(delivery)
        customerName.text = DeliveryLabels.getDisplayName(delivery)
        val pickupAddress = delivery.pickupAddress
        restaurantAddress.text = AddressUtils.getShortName(pickupAddress)
        addressCityState.text = AddressUtils.buildShortAddress(pickupAddress)
        val deliveryAddress = delivery.deliveryAddress
        customerAddressLine1.text = AddressUtils.getShortName(deliveryAddress)
        customerAddressLine2.text = AddressUtils.buildShortAddress(deliveryAddress)
        // Hides the subpremise line when the address has none, rather than leaving it blank.
        if (deliveryAddress.subpremise.isEmpty()) {
            customerAddressSubpremiseLine.visibility = GONE
        } else {
            customerAddressSubpremiseLine.visibility = VISIBLE
            customerAddressSubpremiseLine.text = AddressUtils.getAptSuiteLabel(deliveryAddress, context)
        }
        showInstructionsForStatus()
        // Runs after showInstructionsForStatus because that path also changes the voice button.
        // Voice is offered only when the section shown for the current status has instructions.
        val isVisible = deliveryInstructions.visibility == View.VISIBLE
        updateVoiceAlert(isVisible)
    }

    /**
     * Shuts down the player when the view is detached from its window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        speechPlayer?.shutdown()
    }

    /**
     * Shuts down any existing player before replacing it, so toggling never leaves two players
     * alive. The new player is built on the application context, so it holds no reference to this
     * view's context. The voice button is not refreshed here; that happens on the next setDelivery
     * or section tap.
     */
    fun setVoiceOptionEnabled(voiceEnabled: Boolean) {
        voiceOptionEnabled = voiceEnabled
        speechPlayer?.shutdown()
        speechPlayer = if (voiceEnabled) SpeechPlayer(context.applicationContext) else null
    }
}
