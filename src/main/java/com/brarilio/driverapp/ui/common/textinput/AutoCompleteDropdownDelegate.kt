package com.brarilio.driverapp.ui.common.textinput

import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.view.MotionEvent
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import com.brarilio.driverapp.R

/**
 * AutoCompleteDropdownDelegate
 *
 * A delegate that gives a [TextInputView] a clickable dropdown behavior.
 * Tapping the [AppCompatAutoCompleteTextView] or the end icon toggles the dropdown, and the text
 * cannot be edited by typing.
 *
 * @param textInputView The [TextInputView] instance managed by this delegate.
 * @param editText The [AppCompatAutoCompleteTextView] instance associated with this delegate.
 * @param endIconView The [ImageView] instance representing the end icon (a dropdown arrow) for the dropdown input.
 */
class AutoCompleteDropdownDelegate(
    private val textInputView: TextInputView,
    private val editText: AppCompatAutoCompleteTextView,
    endIconView: ImageView
) {

    /**
     * Tracks whether this delegate thinks the popup is open. The dismiss listener sets it back to
     * false when the popup closes by itself, such as after an outside tap or a selection.
     */
    private var dropdownOpen = false
    /**
     * Set when the popup is dismissed. It makes the tap that caused the dismissal skip one toggle,
     * so the popup does not reopen at once.
     */
    private var suppressNextToggle = false
    /**
     * Long.MAX_VALUE means no dismiss has been recorded yet. now - MAX_VALUE is then negative, so
     * isCooldownElapsed() returns true.
     */
    private var lastDismissTimeMillis: Long = Long.MAX_VALUE

    /**
     * threshold 0 lets the dropdown open with empty text. Removing the key listener means the
     * value changes only by picking an item.
     */
    init {

        // Apply background ripple effect
        applyRippleBackground()

        // Set up touch and focus listeners
        setupTouchListeners()

        // Configure AutoCompleteTextView behavior
        editText.threshold = 0
        endIconView.setImageResource(R.drawable.ic_chevron_down_16)
        // The description is set on the whole input, not on the end icon.
        textInputView.contentDescription = textInputView.resources.getString(R.string.all_a11y_dropdown)
        endIconView.isFocusable = true
        endIconView.isClickable = true

        // Show the end icon and let it toggle the dropdown
        textInputView.setEndIconVisible(true)
        // The icon uses the same toggle as the field, so both share the open state and the
        // cooldown.
        endIconView.setOnClickListener { toggleDropdown() }

        // Prevent manual editing by removing keyListener
        editText.keyListener = null
    }

    /**
     * Apply the ripple background to TextInputView.
     */
    private fun applyRippleBackground() {
        (textInputView.background as? com.google.android.material.shape.MaterialShapeDrawable)?.let { materialShape ->
            val states = arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf() // default state
            )
            materialShape.fillColor?.defaultColor?.let { tintColor ->
                val colors = intArrayOf(
                    ContextCompat.getColor(textInputView.context, R.color.system_grey_20), // pressed state color
                    tintColor // default state color
                )
                val rippleColor = ColorStateList(states, colors)
                // The shape is both content and mask, so the ripple is clipped to the shape's
                // outline.
                val rippleBackground = RippleDrawable(rippleColor, materialShape, materialShape)
                // The background is replaced only when it has that shape type and a tint color.
                // Otherwise it stays as it was.
                textInputView.background = rippleBackground
            }
        }
    }

    /**
     * True when no dismiss has been recorded yet or more than 300 ms have passed since the last one.
     */
    private fun isCooldownElapsed(): Boolean {
        val timeSinceDismissMs = System.currentTimeMillis() - lastDismissTimeMillis
        // Example: a dismiss at 1000 ms and a tap at 1200 ms give 200, still in cooldown. A tap at
        // 1350 ms gives 350, elapsed.
        return timeSinceDismissMs < 0 || timeSinceDismissMs > 300
    }

    /**
     * Set up touch and dismiss listeners to handle interactions with the EditText.
     */
    private fun setupTouchListeners() {
        // Touch listener for the AutoCompleteTextView
        editText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (isCooldownElapsed()) {
                    suppressNextToggle = false
                }
                toggleDropdown()
            }
            // Returning false lets the text view still handle the touch itself.
            false
        }

        // Focus change listener for the AutoCompleteTextView, registering the dismiss listener
        editText.setOnFocusChangeListener { _, _ ->
            editText.setOnDismissListener {
                suppressNextToggle = true
                lastDismissTimeMillis = System.currentTimeMillis()
                dropdownOpen = false
            }
        }
    }

    /**
     * Toggle the dropdown visibility.
     * If the dropdown is open, it will close; if it's closed, it will open.
     */
    private fun toggleDropdown() {
        if (isCooldownElapsed()) {
            suppressNextToggle = false
        }

        // A suppressed tap is used up once and does not change dropdownOpen.
        if (!suppressNextToggle) {
            dropdownOpen = !dropdownOpen
            if (dropdownOpen) {
                // Focus is requested first because the focus listener is what registers the
                // dismiss listener.
                editText.requestFocus()
                editText.showDropDown()
            } else {
                editText.dismissDropDown()
            }
        } else {
            // Reset suppression so next manual click works
            suppressNextToggle = false
        }
    }
}
