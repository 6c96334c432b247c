/*
 * Closes the given popup window whenever the view it listens on is clicked.
 */
package com.brarilio.driverapp.ui.custom.tooltip.text

import android.view.View
import android.widget.PopupWindow

internal class DismissClickListener(private val window: PopupWindow) : View.OnClickListener {

    override fun onClick(view: View) {
        window.dismiss()
    }
}
