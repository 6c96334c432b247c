/*
 * Retitles the items switch for its new state, logs an analytics event for the pane being opened,
 * then moves the view switcher to its other child.
 */
package com.brarilio.driverapp.ui.floatingwidget

import android.widget.CompoundButton
import android.widget.ViewSwitcher
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents

internal class DeliveryItemsCheckedListener(private val contentView: FloatingWidgetContentView, private val switcher: ViewSwitcher) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            contentView.itemsSwitch.setText(R.string.delivery_details_items_header)
            AnalyticsEvents.floatingWidgetSwitchToItems()
        } else {
            contentView.itemsSwitch.setText(R.string.floating_widget_content_header_delivery_info)
            AnalyticsEvents.floatingWidgetSwitchToDeliveryInfo()
        }

        // showNext just alternates between the two children and ignores isChecked, so the visible
        // pane matches the switch only because each check change reaches this listener exactly
        // once.
        switcher.showNext()
    }
}
