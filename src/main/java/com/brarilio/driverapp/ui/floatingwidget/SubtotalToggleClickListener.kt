/*
 * Each tap on the subtotal label logs an event, inverts the items view's showSubtotal flag and
 * redraws the money line, so successive taps alternate between the subtotal and the offered pay.
 */
package com.brarilio.driverapp.ui.floatingwidget

import android.view.View
import com.brarilio.driverapp.analytics.AnalyticsEvents

internal class SubtotalToggleClickListener(private val itemsView: FloatingWidgetContentItemsView) :
    View.OnClickListener {
    override fun onClick(view: View) {
        AnalyticsEvents.floatingWidgetTapSubtotal()
        itemsView.showSubtotal = !itemsView.showSubtotal
        itemsView.updateSubtotal()
    }
}
