/*
 * Support-section click listener whose chat and call callbacks are left empty.
 */
package com.brarilio.driverapp.ui.chat.holder

import com.brarilio.driverapp.ui.selfHelp.SalesforceSupportSection

class LiveChatEmptyListener : SalesforceSupportSection.SupportClickListener {
    override fun onChatClicked() {
    }

    override fun onCallClicked() {
    }
}
