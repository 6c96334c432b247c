package com.brarilio.driverapp.ui.custom.tooltip.text

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.custom.tooltip.ToolTipLifecycleObserver
import com.brarilio.driverapp.ui.custom.tooltip.TooltipCallbacks

/**
 * A helper class for displaying a [PopupWindow] as a tooltip.
 * Based on the properties given by the user, this can be built with the [Builder] class.
 * Call [show] to display it.
 */
class TooltipPresenter private constructor(private val properties: TextToolTipProperties) {

    /**
     * Displays the [PopupWindow]
     *
     * @param xOffset optional offset in the x direction from the specified [View], effectively moving the tooltip
     * @param yOffset optional offset in the y direction from the specified [View], effectively moving the tooltip
     * @param outsideTouchable determines if the tooltip should be dismissed by clicking outside of it
     */
    fun show(xOffset: Int = 0, yOffset: Int = 0, outsideTouchable: Boolean = true) {
        // Only INFO uses positionBelowAnchor. HIGHLIGHT always uses the same layout.
        val resId = when (properties.type) {
            TooltipType.INFO -> if (properties.positionBelowAnchor) {
                R.layout.tooltip_multiline_info_below_anchor_text
            } else R.layout.tooltip_multiline_info_above_anchor_text
            TooltipType.HIGHLIGHT -> R.layout.tooltip_multiline_text
        }

        val inflater = LayoutInflater.from(properties.context)
        // Inflated without a parent, so the window's WRAP_CONTENT size governs instead of the
        // root's layout params.
        val contentView = inflater.inflate(resId, null, false)
        val window = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // When true, a touch outside the window dismisses it.
        window.isOutsideTouchable = outsideTouchable

        // With no lifecycle owner, the tooltip stays until it is tapped or touched outside.
        val observer: ToolTipLifecycleObserver? = properties.lifecycleOwner?.let {
            ToolTipLifecycleObserver(window, it)
        }

        observer?.also { properties.lifecycleOwner?.lifecycle?.addObserver(it) }

        window.setOnDismissListener {
            // Unregisters on any dismissal, so a later stop does not act on a closed window.
            observer?.also { properties.lifecycleOwner?.lifecycle?.removeObserver(it) }
            properties.callbacks?.onDismissed()
        }

        val textView = contentView.findViewById<TextView>(R.id.tooltip_text)
        // text is a string resource id, resolved here at show time.
        textView.text = properties.context.getString(properties.text)

        val content = contentView.findViewById<View>(R.id.tooltip_content)
        // Tapping the tooltip body closes it and triggers the dismiss listener above.
        content.setOnClickListener(DismissClickListener(window))

        // Show after a delay of 200ms, only if the anchor is still attached and visible and the
        // lifecycle, if any, is still started.
        val handler = Handler()
        handler.postDelayed(object : Runnable {
            override fun run() {
                // The anchor may have detached or been hidden during the 200 ms wait. In that case
                // nothing is shown and onShown never fires.
                if (!properties.anchorView.isAttachedToWindow) return
                if (properties.anchorView.visibility != View.VISIBLE) return
                if (properties.lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == false) return
                window.showAsDropDown(properties.anchorView, xOffset, yOffset)
                properties.callbacks?.onShown()
            }
        }, 200L)
    }

    /**
     * Defines the type of [TooltipPresenter] to display
     */
    enum class TooltipType {
        /**
         * Uses the plain multiline tooltip layout
         */
        HIGHLIGHT,

        /**
         * Uses the info tooltip layout, placed above or below the anchor
         */
        INFO
    }

    /**
     * Provides methods to build various properties of the [TooltipPresenter]
     *
     * @param context used for layout inflation and string lookup
     * @param anchorView the [View] that determines where the [TooltipPresenter] should be shown
     * @param text the string resource of the message to be displayed by the [TooltipPresenter]
     * @param type the [TooltipType] of the [TooltipPresenter] to build
     * @param positionBelowAnchor (optional) determines where to show the [TooltipPresenter]. True places it
     * below the anchor view and false places it above. Default is true
     * @param lifecycleOwner (optional) an owner of the current lifecycle which is used to dismiss the
     * [TooltipPresenter] when the lifecycle stops
     * @param callbacks (optional) a [TooltipCallbacks] that includes useful events of the [TooltipPresenter]
     */
    data class Builder(
        private var context: Context,
        private var anchorView: View,
        private var text: Int,
        private var type: TooltipType = TooltipType.HIGHLIGHT,
        private var positionBelowAnchor: Boolean = true,
        private var lifecycleOwner: LifecycleOwner? = null,
        private var callbacks: TooltipCallbacks? = null,
    ) {

        /**
         * Sets the tooltip callbacks to be invoked when the tooltip is shown or hidden
         *
         * @param callbacks The callbacks to be invoked
         *
         * @return The updated builder
         */
        fun setCallbacks(callbacks: TooltipCallbacks): Builder {
            // Returns this for chaining. All other properties are set only through the
            // constructor.
            this.callbacks = callbacks
            return this
        }

        /**
         * Builds the [TooltipPresenter] based on properties
         *
         * @return The [TooltipPresenter]
         */
        fun build(): TooltipPresenter {
            // Each show() creates a new window, so calling show() twice on one presenter gives two
            // tooltips.
            return TooltipPresenter(
                properties = TextToolTipProperties(
                    context = context,
                    anchorView = anchorView,
                    text = text,
                    type = type,
                    positionBelowAnchor = positionBelowAnchor,
                    lifecycleOwner = lifecycleOwner,
                    callbacks = callbacks
                )
            )
        }
    }
}
