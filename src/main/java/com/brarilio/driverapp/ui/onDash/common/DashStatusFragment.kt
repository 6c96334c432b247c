package com.brarilio.driverapp.ui.onDash.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseFragment

/**
 * Shown in place of the batch once every delivery of a batched pickup is picked up: the dash goes
 * on to the drop-offs.
 */
class DashStatusFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.batch_pickup_all_picked_up) }

    companion object {
        @JvmStatic
        fun newInstance(): DashStatusFragment = DashStatusFragment()
    }
}
