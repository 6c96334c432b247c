package com.brarilio.android.dls.extensions.view

import android.view.View

/**
 * Shows the view, or removes it from the layout.
 */
fun setShown(view: View, shown: Boolean) {
    view.visibility = if (shown) View.VISIBLE else View.GONE
}
