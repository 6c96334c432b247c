/*
 * Holder for rows with no content; the adapter never binds it.
 */
package com.brarilio.driverapp.ui.floatingwidget.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BlankRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
