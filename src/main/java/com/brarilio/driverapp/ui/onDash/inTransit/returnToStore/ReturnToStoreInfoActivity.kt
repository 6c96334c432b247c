package com.brarilio.driverapp.ui.onDash.inTransit.returnToStore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDasherActivity

/**
 * Explains to the dasher how to bring the order of a return delivery back to the store; the
 * drop-off screen opens it once for the delivery.
 */
class ReturnToStoreInfoActivity : BaseDasherActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_to_store_info)
        if (savedInstanceState == null) {
            showFragment(ReturnToStoreFragment.newInstance(intent.getStringExtra(EXTRA_DELIVERY_ID) ?: ""))
        }
    }

    companion object {
        private const val EXTRA_DELIVERY_ID = "EXTRA_DELIVERY_ID"

        @JvmStatic
        fun newIntent(context: Context, deliveryId: String): Intent =
            Intent(context, ReturnToStoreInfoActivity::class.java).putExtra(EXTRA_DELIVERY_ID, deliveryId)
    }
}
