/*
 * Renders one barcode row and lets the driver change the item's status from a popup menu. bind
 * picks one of three looks from scanStatus and wires up the status area. Tapping that area opens
 * one of two menus, depending on whether the item counts as scanned. Each menu choice edits the
 * bound BarcodeItem in place, then passes that same object to the listener saved by the latest
 * bind. The new status reaches the list's owner only through that callback.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.theme.getColorFromAttr
import com.brarilio.driverapp.core.models.domain.BarcodeItem

class BarcodeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val checkMark: ImageView = itemView.findViewById(R.id.iv_check_mark)
    private val barcodeText: TextView = itemView.findViewById(R.id.tv_barcode_string)
    private val notScannedText: TextView = itemView.findViewById(R.id.tv_barcode_not_scanned)
    private val statusMenu: LinearLayout = itemView.findViewById(R.id.barcode_status_menu)
    private val dropdownIcon: ImageView = itemView.findViewById(R.id.status_menu_dropdown)
    private val statusSelection: TextView = itemView.findViewById(R.id.status_menu_selection)
    /**
     * Replaced on every bind. Menu clicks read it at click time, so a recycled holder reports to
     * the listener from its most recent bind.
     */
    private var onClickListener: ((BarcodeItem) -> Unit)? = null

    private fun getItemContext(): Context {
        return itemView.context
    }

    private fun bindDefaultState(barcodeItem: BarcodeItem) {
        barcodeText.text = barcodeItem.barcode
        checkMark.visibility = View.INVISIBLE
        notScannedText.visibility = View.VISIBLE
        barcodeText.setTextColor(
            getItemContext().getColorFromAttr(R.attr.colorControlNormal)
        )

        statusMenu.visibility = View.VISIBLE
        // UNSCANNED rows are highlighted with colorControlActivated on the status text and the
        // dropdown tint. MISSING, MANUALLY_SCANNED and other statuses get grey text and the grey
        // dropdown drawable with its tint cleared.
        if (barcodeItem.scanStatus == BarcodeItem.ScanStatus.UNSCANNED) {
            statusSelection.setTextColor(
                getItemContext().getColorFromAttr(R.attr.colorControlActivated)
            )
            statusSelection.text = getStatusText(barcodeItem)
            dropdownIcon.setColorFilter(
                getItemContext().getColorFromAttr(R.attr.colorControlActivated)
            )
        } else {
            statusSelection.setTextColor(
                getItemContext().getColorFromAttr(R.attr.colorControlNormal)
            )
            statusSelection.text = getStatusText(barcodeItem)
            dropdownIcon.clearColorFilter()
            dropdownIcon.setImageResource(R.drawable.dropdown_grey)
        }
    }

    /**
     * Shared by SCANNED and OVERAGE, so both show the check mark with the not-scanned label
     * removed from layout. Only the status text can differ, through isDamaged.
     */
    private fun bindScannedState(barcodeItem: BarcodeItem) {
        barcodeText.text = barcodeItem.barcode
        checkMark.visibility = View.VISIBLE
        notScannedText.visibility = View.GONE
        barcodeText.setTextColor(
            getItemContext().getColorFromAttr(android.R.attr.textColorPrimary)
        )
        statusMenu.visibility = View.VISIBLE
        statusSelection.setTextColor(
            getItemContext().getColorFromAttr(android.R.attr.textColorSecondary)
        )
        statusSelection.text = getStatusText(barcodeItem)
        dropdownIcon.clearColorFilter()
        dropdownIcon.setImageResource(R.drawable.dropdown_grey)
    }

    /**
     * UNKNOWN rows hide the status area with GONE, so no popup menu can be opened for them.
     */
    private fun bindUnknownState(barcodeItem: BarcodeItem) {
        barcodeText.text = barcodeItem.barcode
        barcodeText.setTextColor(
            getItemContext().getColorFromAttr(R.attr.colorControlNormal)
        )
        checkMark.visibility = View.INVISIBLE
        notScannedText.visibility = View.VISIBLE
        statusMenu.visibility = View.GONE
    }

    /**
     * isDamaged changes the text only for SCANNED, OVERAGE and MANUALLY_SCANNED. For example,
     * MANUALLY_SCANNED shows dropoff_barcode_item_status_cant_scan when isDamaged is false and the
     * damaged string when it is true.
     */
    private fun getStatusText(barcodeItem: BarcodeItem): String {
        // UNSCANNED, like any other unlisted status, falls to the else branch and shows the same
        // report text as UNKNOWN.
        return when (barcodeItem.scanStatus) {
            BarcodeItem.ScanStatus.UNKNOWN -> getItemContext().getString(R.string.dropoff_barcode_item_status_report)
            BarcodeItem.ScanStatus.SCANNED, BarcodeItem.ScanStatus.OVERAGE -> {
                if (barcodeItem.isDamaged) {
                    getItemContext().getString(R.string.dropoff_barcode_item_status_damaged)
                } else {
                    getItemContext().getString(R.string.dropoff_barcode_item_status_good)
                }
            }
            BarcodeItem.ScanStatus.MANUALLY_SCANNED -> {
                if (barcodeItem.isDamaged) {
                    getItemContext().getString(R.string.dropoff_barcode_item_status_damaged)
                } else {
                    getItemContext().getString(R.string.dropoff_barcode_item_status_cant_scan)
                }
            }
            BarcodeItem.ScanStatus.MISSING -> getItemContext().getString(R.string.dropoff_barcode_item_status_missing)
            else -> getItemContext().getString(R.string.dropoff_barcode_item_status_report)
        }
    }

    /**
     * Only isDamaged changes here; the scan status stays SCANNED or OVERAGE. Any menu item, even
     * one not matched below, still triggers the listener.
     */
    private fun showScannedMenu(unscannedMenu: PopupMenu, barcodeItem: BarcodeItem) {
        unscannedMenu.inflate(R.menu.menu_scanned_item_options)
        unscannedMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.item_damaged -> {
                        barcodeItem.isDamaged = true
                    }
                    R.id.item_good_condition -> {
                        barcodeItem.isDamaged = false
                    }
                }
                onClickListener?.invoke(barcodeItem)
                return false
            }
        })
        unscannedMenu.show()
    }

    /**
     * Each option sets both fields, so an earlier damaged flag never carries over to missing or
     * manual entry. Picking item_damaged on an UNSCANNED item gives MANUALLY_SCANNED with
     * isDamaged true. The next bind draws that with the default look and the damaged text.
     */
    private fun showUnscannedMenu(unscannedMenu: PopupMenu, barcodeItem: BarcodeItem) {
        unscannedMenu.inflate(R.menu.menu_unscanned_item_options)
        unscannedMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.item_missing -> {
                        barcodeItem.isDamaged = false
                        barcodeItem.scanStatus = BarcodeItem.ScanStatus.MISSING
                    }
                    R.id.item_manual_entry -> {
                        barcodeItem.isDamaged = false
                        barcodeItem.scanStatus = BarcodeItem.ScanStatus.MANUALLY_SCANNED
                    }
                    R.id.item_damaged -> {
                        barcodeItem.isDamaged = true
                        barcodeItem.scanStatus = BarcodeItem.ScanStatus.MANUALLY_SCANNED
                    }
                }
                onClickListener?.invoke(barcodeItem)
                return false
            }
        })
        unscannedMenu.show()
    }

    fun bind(barcodeItem: BarcodeItem, onClickBarcodeItem: (BarcodeItem) -> Unit) {
        this.onClickListener = onClickBarcodeItem
        // A null scanStatus is treated as UNKNOWN when choosing the look. Every status other than
        // UNKNOWN, SCANNED and OVERAGE uses the default look.
        when (barcodeItem.scanStatus ?: BarcodeItem.ScanStatus.UNKNOWN) {
            BarcodeItem.ScanStatus.UNKNOWN -> bindUnknownState(barcodeItem)
            BarcodeItem.ScanStatus.SCANNED, BarcodeItem.ScanStatus.OVERAGE -> bindScannedState(barcodeItem)
            else -> bindDefaultState(barcodeItem)
        }
        // The click listener captures this bind's item, so it is replaced on each bind along with
        // onClickListener.
        statusMenu.setOnClickListener {
            val unscannedMenu = PopupMenu(getItemContext(), statusMenu)
            // Only SCANNED and OVERAGE open the scanned menu; MISSING, MANUALLY_SCANNED and
            // UNSCANNED open the unscanned one.
            if (barcodeItem.scanStatus != BarcodeItem.ScanStatus.SCANNED &&
                barcodeItem.scanStatus != BarcodeItem.ScanStatus.OVERAGE
            ) {
                showUnscannedMenu(unscannedMenu, barcodeItem)
            } else {
                showScannedMenu(unscannedMenu, barcodeItem)
            }
        }
    }
}
