/*
 * Holds one thumbnail row; the inflated item's root view must itself be an ImageView, since it is
 * cast directly.
 */
package com.brarilio.driverapp.ui.onDash.common.views.addressInstructions

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class AddressImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view as ImageView
}
