/*
 * Feeds a list of BarcodeItem rows to a RecyclerView. It inflates view_barcode_item_holder for
 * each holder and hands every bound row the same status-change listener, so all menu choices in
 * the list end in one callback.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.BarcodeItem

class BarcodeItemAdapter(private val onBarcodeItemStatusChangeListener: (BarcodeItem) -> Unit) : RecyclerView.Adapter<BarcodeItemViewHolder>() {

    private var items: List<BarcodeItem> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BarcodeItemViewHolder, position: Int) {
        holder.bind(items[position], onBarcodeItemStatusChangeListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarcodeItemViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_barcode_item_holder, parent, false)
        return BarcodeItemViewHolder(itemView)
    }

    fun setItems(list: List<BarcodeItem>) {
        // Swaps the reference only; the adapter sends no change notification here.
        this.items = list
    }
}
