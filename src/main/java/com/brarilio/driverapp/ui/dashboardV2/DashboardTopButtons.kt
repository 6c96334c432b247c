/*
 * A top dashboard button bar holding two alternative button sets, a default group and an
 * experimental group that adds a chat inbox button, all inflated once in init.
 * setChatInboxButtonState decides which group is visible. The listener and promo setters write to
 * both sets, so clicks and promo content match whichever group shows. refreshNotificationIcon
 * styles only the visible group's notification button, so it should be called after the group
 * choice.
 */
package com.brarilio.driverapp.ui.dashboardV2

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.theme.getColorFromAttr
import com.brarilio.driverapp.ui.chat.view.DDChatBadgedButton
import com.brarilio.driverapp.ui.common.ActionButtonView

class DashboardTopButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Once setChatInboxButtonState has run, this group is visible exactly when the experimental
     * group is hidden.
     */
    private val defaultButtonsGroup: Group
    private val notificationsButton: ImageButton
    private val promosButton: ActionButtonView

    private val experimentalButtonsGroup: Group
    private val experimentalNotificationsButton: ImageButton
    private val experimentalPromosButton: ActionButtonView
    private val experimentalChatInboxButton: DDChatBadgedButton

    /**
     * Inflating with this view as an attached parent places the layout's children inside this
     * ConstraintLayout, so the lookups below find them.
     */
    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_top_dashboard_buttons, this, true)
        defaultButtonsGroup = view.findViewById(R.id.default_top_dashboard_buttons_group)
        notificationsButton = view.findViewById(R.id.notifications_button)
        promosButton = view.findViewById(R.id.proactive_incentives_button)

        experimentalButtonsGroup = view.findViewById(R.id.experimental_top_dashboard_buttons_group)
        experimentalNotificationsButton = view.findViewById(R.id.experimental_notifications_button)
        experimentalPromosButton = view.findViewById(R.id.experimental_proactive_incentives_button)
        experimentalChatInboxButton = view.findViewById(R.id.experimental_chat_inbox_button)
    }

    /**
     * Loads the icon with the current theme, clears the background tint, then tints the drawable
     * with the theme's primary text color; a null button is skipped.
     */
    private fun applyNotificationIcon(button: ImageButton?) {
        val notifIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_notification, context.theme)
        button?.apply {
            setImageDrawable(notifIcon)
            backgroundTintList = null
            DrawableCompat.setTint(
                drawable,
                this@DashboardTopButtons.context.getColorFromAttr(android.R.attr.textColorPrimary)
            )
        }
    }

    private fun bindPromosButton(view: ActionButtonView, text: String, icon: Drawable?) {
        view.setActionText(text)
        view.applyIcon(icon)
    }

    /**
     * The default group is checked first; if neither group is visible, nothing is styled.
     */
    fun refreshNotificationIcon() {
        applyNotificationIcon(
            when {
                defaultButtonsGroup.isVisible -> notificationsButton
                experimentalButtonsGroup.isVisible -> experimentalNotificationsButton
                else -> null
            }
        )
    }

    fun setChatInboxButtonOnClickListener(onClickListener: () -> Unit) {
        experimentalChatInboxButton.setOnClickListener { onClickListener() }
    }

    fun setChatInboxButtonState(
        topButtonsState: ChatInboxButtonState
    ) {
        // The two groups always get opposite visibility, so exactly one set shows: true shows the
        // chat inbox set and hides the default one.
        experimentalButtonsGroup.isVisible = topButtonsState.doShowChatInboxButton
        defaultButtonsGroup.isVisible = !topButtonsState.doShowChatInboxButton

        // The badge count is updated even when the experimental group is hidden.
        experimentalChatInboxButton.setBadgeState(topButtonsState.unreadMessagesCount)
    }

    fun setNotificationsButtonOnClickListener(onClickListener: () -> Unit) {
        notificationsButton.setOnClickListener { onClickListener() }
        experimentalNotificationsButton.setOnClickListener { onClickListener() }
        // The notification labels of both sets run the same callback as the buttons.
        findViewById<View>(R.id.notifications_label).setOnClickListener { onClickListener() }
        findViewById<View>(R.id.experimental_notifications_label).setOnClickListener { onClickListener() }
    }

    fun setPromosButtonOnClickListener(onClickListener: () -> Unit) {
        promosButton.setOnClickListener { onClickListener() }
        experimentalPromosButton.setOnClickListener { onClickListener() }
    }

    /**
     * promosText and promosIcon are resource ids; each is resolved once, and the same text and
     * drawable are bound to both promo buttons.
     */
    fun setPromosButtonState(viewState: PromosButtonViewState) {
        val text = context.getString(viewState.promosText)
        val icon = AppCompatResources.getDrawable(context, viewState.promosIcon)
        bindPromosButton(promosButton, text, icon)
        bindPromosButton(experimentalPromosButton, text, icon)
    }
}
