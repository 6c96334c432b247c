/*
 * LinearLayout that inflates its fixed details layout into itself on construction. JvmOverloads
 * lets both code and XML inflation use the constructor.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.brarilio.driverapp.R

class DasherShopDeliverDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_accept_decline_shop_deliver_details, this)
    }
}
