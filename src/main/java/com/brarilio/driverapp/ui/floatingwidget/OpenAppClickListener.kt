/*
 * On a tap, logs an analytics event, asks the package manager for the launch intent of the app's
 * own package, starts it from the content view's context, then hides the panel.
 */
package com.brarilio.driverapp.ui.floatingwidget

import android.content.pm.PackageManager
import android.view.View
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.analytics.AnalyticsEvents

internal class OpenAppClickListener(private val contentView: FloatingWidgetContentView) : View.OnClickListener {
    override fun onClick(view: View) {
        AnalyticsEvents.floatingWidgetOpenInApp()
        val pm: PackageManager = contentView.context.packageManager
        val launchIntent = pm.getLaunchIntentForPackage(DoorDashApp.getInstance().packageName)
        contentView.context.startActivity(launchIntent)
        contentView.hide()
    }
}
