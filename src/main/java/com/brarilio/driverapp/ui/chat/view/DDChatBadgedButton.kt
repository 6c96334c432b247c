package com.brarilio.driverapp.ui.chat.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.brarilio.driverapp.R

/**
 * A button that displays an icon and an unread messages badge
 */
class DDChatBadgedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // region Views

    private val pulseView: View
    private val chatButton: ImageButton
    private val numericBadge: TextView
    private val dotBadge: ImageView

    private var pulseAnimator: ObjectAnimator? = null

    // endregion

    // region Private attributes

    /**
     * Number of unread messages
     */
    private var unreadCount: Int = 0

    /**
     * 0 selects the numeric badge and 1 the dot badge (see BADGE_NUMERIC and BADGE_DOT). Any other
     * value shows neither badge and no pulse.
     */
    private var badgeStyle: Int = 0

    /**
     * Active values apply while unreadCount is non-zero and inactive values at zero. In
     * updateColors the tint colors fill the button background and the badge colors tint the icon.
     */
    private var activeTintColor: Int = 0
    private var inactiveTintColor: Int = 0
    private var activeBadgeColor: Int = 0
    private var inactiveBadgeColor: Int = 0

    /**
     * These defaults must be declared above the init block. Kotlin runs initializers in order, so
     * readAttributes would otherwise read them as 0.
     */
    private val defaultActiveTintColor =
        ContextCompat.getColor(context, R.color.dls_system_white)
    private val defaultInactiveTintColor =
        ContextCompat.getColor(context, R.color.dls_system_black)

    /**
     * Badge defaults are the reverse of the tint defaults, so the icon contrasts with the
     * background in both states.
     */
    private val defaultActiveBadgeColor =
        ContextCompat.getColor(context, R.color.dls_system_black)
    private val defaultInactiveBadgeColor =
        ContextCompat.getColor(context, R.color.dls_system_white)

    // endregion

    override fun setOnClickListener(l: OnClickListener?) {
        // The inner ImageButton is clickable and takes taps inside its bounds, so it gets the same
        // listener as this layout.
        super.setOnClickListener(l)
        chatButton.setOnClickListener(l)
    }

    /**
     * Order matters: inflate first, then look up the child views, then read attributes (which
     * write to chatButton). The count is set last, once colors and badge style are known.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.ddchat_view_badged_button, this, true)

        pulseView = findViewById(R.id.unread_messages_pulse)
        chatButton = findViewById(R.id.chat_button_internal)
        numericBadge = findViewById(R.id.unread_messages_numeric_badge)
        dotBadge = findViewById(R.id.unread_messages_dot_badge)

        readAttributes(attrs)
        setUnreadMessagesCount(0)
    }

    /**
     * Reads attributes from layout XML or style.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.DDChatBadgedButton, 0, 0)
        try {
            // A missing attribute gives 0, which is the numeric badge.
            badgeStyle = a.getInteger(R.styleable.DDChatBadgedButton_ddchat_badge_style, 0)

            val button = a.getDrawable(R.styleable.DDChatBadgedButton_ddchat_button_icon)
            val buttonPadding =
                a.getDimension(R.styleable.DDChatBadgedButton_ddchat_button_padding, 0f).toInt()

            chatButton.setImageDrawable(button)
            chatButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding)

            activeTintColor = a.getColor(
                R.styleable.DDChatBadgedButton_ddchat_active_tint,
                defaultActiveTintColor
            )
            inactiveTintColor = a.getColor(
                R.styleable.DDChatBadgedButton_ddchat_inactive_tint,
                defaultInactiveTintColor
            )
            activeBadgeColor = a.getColor(
                R.styleable.DDChatBadgedButton_ddchat_active_badge,
                defaultActiveBadgeColor
            )
            inactiveBadgeColor = a.getColor(
                R.styleable.DDChatBadgedButton_ddchat_inactive_badge,
                defaultInactiveBadgeColor
            )

            val elevation =
                a.getDimension(R.styleable.DDChatBadgedButton_ddchat_button_elevation, 0f)
            chatButton.elevation = elevation
            // The numeric badge sits one unit higher so it draws above the button. For example,
            // elevation 4 puts the badge at 5.
            numericBadge.elevation = elevation + 1
            dotBadge.elevation = elevation
        } finally {
            // Runs in finally so the TypedArray is recycled even if reading an attribute throws.
            a.recycle()
        }
    }

    // region Update state

    private fun updateColors() {
        // Only exactly zero counts as inactive, so negative counts get the active colors.
        val backgroundColor = if (unreadCount == 0) inactiveTintColor else activeTintColor
        val buttonColor = if (unreadCount == 0) inactiveBadgeColor else activeBadgeColor
        // ColorStateList matches these entries in order. Enabled views get backgroundColor and
        // disabled views get dls_text_secondary.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_pressed)
        )

        val colors = intArrayOf(
            backgroundColor,
            ContextCompat.getColor(context, R.color.dls_text_secondary),
            backgroundColor
        )

        val csl = ColorStateList(states, colors)
        chatButton.backgroundTintList = csl
        DrawableCompat.setTint(chatButton.drawable, buttonColor)
    }

    private fun startPulse() {
        // A repeat call while the pulse runs does nothing, so count updates do not restart the
        // animation.
        if (pulseAnimator?.isRunning == true) {
            return
        }

        // The animator is built once and reused. With a single value, scale runs from its current
        // value to 0.5 and back, repeating forever.
        if (pulseAnimator == null) {
            val scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.5f)
            val scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.5f)
            pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(pulseView, scaleX, scaleY)
                ?.apply {
                    duration = PULSE_DURATION_MS
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                }
        }

        pulseAnimator?.start()
    }

    private fun stopPulse() {
        // Works when no pulse was ever started, because the animator is still null then.
        pulseAnimator?.end()
    }

    fun setBadgeState(unreadCount: Int) {
        when (unreadCount) {
            0 -> {
                pulseView.visibility = View.GONE
                numericBadge.visibility = View.GONE
                dotBadge.visibility = View.GONE
                // Clears the text so a hidden badge holds no stale count.
                numericBadge.text = ""
                stopPulse()
            }
            else -> {
                // The count is shown uncapped. 120 displays as "120".
                numericBadge.text = "$unreadCount"

                numericBadge.visibility = if (badgeStyle == BADGE_NUMERIC) View.VISIBLE else View.GONE
                dotBadge.visibility = if (badgeStyle == BADGE_DOT) View.VISIBLE else View.GONE

                // Only the dot style pulses.
                if (badgeStyle == BADGE_DOT) {
                    pulseView.visibility = View.VISIBLE
                    startPulse()
                } else {
                    pulseView.visibility = View.GONE
                    stopPulse()
                }
            }
        }
    }

    // endregion

    // Public API

    /**
     * Set a number of unread messages to display.
     */
    fun setUnreadMessagesCount(unreadCount: Int) {
        // Stored before updateColors because that method reads the field, not the parameter.
        this.unreadCount = unreadCount
        updateColors()
        setBadgeState(unreadCount)
    }

    companion object {
        /**
         * These must match the integers that ddchat_badge_style takes in XML.
         */
        private const val BADGE_NUMERIC = 0
        private const val BADGE_DOT = 1

        /**
         * This is one direction of the pulse, so a full shrink-and-grow cycle takes 2000 ms.
         */
        private const val PULSE_DURATION_MS = 1000L
    }
}
